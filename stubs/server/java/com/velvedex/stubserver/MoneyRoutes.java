/*
 * Endpoints of the server replacement for money transfer, first flavour (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

class MoneyRoutes {
    static void register(StubServer s) {
    }
}
