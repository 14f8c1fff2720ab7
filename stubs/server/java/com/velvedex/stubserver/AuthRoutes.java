/*
 * Endpoints of the server replacement for the login-side screens: forgot password, OTP, terms, verification, KYC (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

class AuthRoutes {
    static void register(StubServer s) {
    }
}
