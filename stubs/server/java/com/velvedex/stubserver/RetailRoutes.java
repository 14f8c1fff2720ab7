/*
 * Endpoints of the server replacement for the retailer home, recharges, plans, history and complaints (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

class RetailRoutes {
    static void register(StubServer s) {
    }
}
