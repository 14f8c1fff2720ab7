/*
 * Endpoints of the server replacement for AEPS and bank accounts (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

class AepsRoutes {
    static void register(StubServer s) {
    }
}
