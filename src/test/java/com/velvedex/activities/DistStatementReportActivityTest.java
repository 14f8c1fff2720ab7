/*
 * Checks the distributor statement, for its own account and for a named child, after process
 * approves a 500 payment request that leaves the distributor at 49500 and the child at 5500.
 * Searching for an unknown child gives a message that names it.
 */
package com.velvedex.activities;

import static com.velvedex.activities.ViewPaymentRequestActivityTest.process;
import static org.junit.Assert.assertTrue;

import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistStatementReportActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void showsTheOwnOrAChildsStatementWithClosingBalances() {
        process("btn_approve");
        Driver d = Driver.launch(DistStatementReportActivity.class);
        String s = d.screen();
        assertTrue(s, s.contains("TxnType: Debit") && s.contains("New Bal:  Rs 49500.00") && s.contains("RET3003"));
        d.type("edit_search", "RET3003");
        d.click("btn_search");
        s = d.screen();
        assertTrue(s, s.contains("TxnType: Credit") && s.contains("New Bal:  Rs 5500.00") && s.contains("DIST1001"));
        d.type("edit_search", "NOBODY");
        d.click("btn_search");
        assertTrue(d.screen().contains("No such child user: NOBODY"));
    }

    @Test
    public void anErrorStatusOrALostConnectionIsShown() {
        // The report fails with 500 at launch and then with status 0 on search, and both show the
        // same Server problem dialog.
        Driver.server().failing.put("reports/diststatementreport", 500);
        Driver d = Driver.launch(DistStatementReportActivity.class);
        assertTrue(d.screen().contains("Server problem"));
        d.click("button1");
        Driver.server.failing.put("reports/diststatementreport", 0);
        d.click("btn_search");
        assertTrue(d.screen().contains("Server problem"));
    }
}
