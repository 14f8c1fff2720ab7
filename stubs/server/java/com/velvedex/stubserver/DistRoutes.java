/*
 * Endpoints of the server replacement for the distributor dashboard (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

class DistRoutes {
    static void register(StubServer s) {
    }
}
