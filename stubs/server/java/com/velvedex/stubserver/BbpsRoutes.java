/*
 * Endpoints of the server replacement for bill payment (BBPS) (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

class BbpsRoutes {
    static void register(StubServer s) {
    }
}
