/*
 * Endpoints of the server replacement for child users, schemes and wallets (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

class UserRoutes {
    static void register(StubServer s) {
    }
}
