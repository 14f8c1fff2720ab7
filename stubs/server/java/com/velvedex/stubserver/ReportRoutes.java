/*
 * Endpoints of the server replacement for the reports and child payment requests (see StubServer). Stand-in for the app's server,
 * written for this project.
 */
package com.velvedex.stubserver;

class ReportRoutes {
    static void register(StubServer s) {
    }
}
