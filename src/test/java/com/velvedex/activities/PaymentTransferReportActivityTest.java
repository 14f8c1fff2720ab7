/*
 * Checks the report of transfers from the distributor to its children. One approval creates a row,
 * a date range outside it empties the list, and a failing endpoint shows the error text.
 */
package com.velvedex.activities;

import static com.velvedex.activities.ViewPaymentRequestActivityTest.pick;
import static com.velvedex.activities.ViewPaymentRequestActivityTest.process;
import static org.junit.Assert.assertTrue;

import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTransferReportActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void listsTheTransfersToChildrenInTheDateRange() {
        process("btn_approve");
        Driver d = Driver.launch(PaymentTransferReportActivity.class);
        String s = d.screen();
        assertTrue(s, s.contains("Credit: RET3003") && s.contains("Debit: DIST1001"));
        // The distributor's balance falls from 50000.00 by the 500 of the approved request.
        assertTrue(s, s.contains("Old Bal: Rs 50000.00") && s.contains("New Bal: Rs 49500.00"));
        // The month is zero-based as in DatePickerDialog.updateDate, so this picks 1 to 2 January
        // 2020, a range that holds no transfer.
        pick(d, "text_fromdate", 2020, 0, 1);
        pick(d, "text_todate", 2020, 0, 2);
        assertTrue(d.screen().contains("No payment transfers found"));
    }

    @Test
    public void anErrorStatusIsShown() {
        Driver.server().failing.put("reports/paymenttransferreport", 500);
        assertTrue(Driver.launch(PaymentTransferReportActivity.class).screen().contains("Server problem"));
    }
}
