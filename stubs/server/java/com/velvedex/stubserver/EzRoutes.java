/*
 * Endpoints of the server replacement for money transfer, second flavour (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

class EzRoutes {
    static void register(StubServer s) {
    }
}
