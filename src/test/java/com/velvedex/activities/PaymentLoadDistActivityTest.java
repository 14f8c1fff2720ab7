/*
 * Checks the report of loads credited into the signed-in user's own wallet. The distributor's
 * reject and approve flow creates one load first, and a failing endpoint covers the error path.
 */
package com.velvedex.activities;

import static com.velvedex.activities.ViewPaymentRequestActivityTest.process;
import static com.velvedex.activities.ViewPaymentRequestActivityTest.signIn;
import static org.junit.Assert.assertTrue;

import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentLoadDistActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void listsTheLoadsIntoTheOwnWallet() {
        // Rejecting the first pending request moves no money; going back and approving the next
        // one credits FOS2002 from DIST1001.
        Driver d = process("btn_reject");
        d.back();
        d.click("btn_approve");
        d.click("button1");
        // Still signed in as the distributor, who received no load, the report is empty.
        assertTrue(Driver.launch(PaymentLoadDistActivity.class).screen().contains("No payment loads found"));

        signIn("FOS2002", "fos@123");
        String s = Driver.launch(PaymentLoadDistActivity.class).screen();
        assertTrue(s, s.contains("Credit: FOS2002") && s.contains("Debit: DIST1001"));
        // Old 8000.00 to new 9200.00 is the 1200 that the approved request moved.
        assertTrue(s, s.contains("Old Bal: Rs 8000.00") && s.contains("New Bal: Rs 9200.00"));
    }

    @Test
    public void anErrorStatusIsShown() {
        Driver.server().failing.put("reports/paymentloadreport", 500);
        assertTrue(Driver.launch(PaymentLoadDistActivity.class).screen().contains("Server problem"));
    }
}
