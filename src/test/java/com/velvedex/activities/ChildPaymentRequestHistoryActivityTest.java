/*
 * Checks the history of payment requests the distributor has processed for users below it, using
 * the sign-in and request helpers of ViewPaymentRequestActivityTest. Before any request is
 * handled, the list is empty. After one request is approved and another rejected, both appear with
 * their outcome and neither is shown as pending.
 */
package com.velvedex.activities;

import static com.velvedex.activities.ViewPaymentRequestActivityTest.pick;
import static com.velvedex.activities.ViewPaymentRequestActivityTest.process;
import static com.velvedex.activities.ViewPaymentRequestActivityTest.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChildPaymentRequestHistoryActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void listsTheRequestsProcessedInTheDateRange() {
        signIn("DIST1001", "dist@123");
        assertTrue(Driver.launch(ChildPaymentRequestHistoryActivity.class).screen().contains("Not Available"));

        Driver d = process("btn_approve");
        d.back();
        d.click("btn_reject");
        d.click("button1");

        d = Driver.launch(ChildPaymentRequestHistoryActivity.class);
        String s = d.screen();
        assertTrue(s.contains("User: RET3003") && s.contains("Approved"));
        assertTrue(s.contains("User: FOS2002") && s.contains("Rejected"));
        assertFalse(s.contains("Pending"));
        // An early from date keeps the rows, and an early to date then leaves none, so the range
        // filters at both ends.
        pick(d, "text_fromdate", 2020, 0, 1);
        assertTrue(d.screen().contains("User: RET3003"));
        pick(d, "text_todate", 2020, 0, 2);
        assertTrue(d.screen().contains("Not Available"));
    }
}
