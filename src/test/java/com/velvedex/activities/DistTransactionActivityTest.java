/*
 * Checks the distributor's list of its children's transactions and the detail screen each row
 * opens. Every test first approves a 500 payment request through process, so the ledger holds one
 * entry for RET3003. The list can be filtered by child id, and the detail screen shares a
 * plain-text summary and can return to the distributor home.
 */
package com.velvedex.activities;

import static com.velvedex.activities.ViewPaymentRequestActivityTest.process;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistTransactionActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void listsTheChildrensTransactionsFilteredByChild() {
        process("btn_approve");
        Driver d = Driver.launch(DistTransactionActivity.class);
        String s = d.screen();
        assertTrue(s.contains("RET3003") && s.contains("Rs 500.00") && s.contains("Payment Request"));
        // FOS2002 has no entries from the approval, so filtering by it gives the empty message,
        // while RET3003 brings back its 500 row.
        d.type("edit_search", "FOS2002");
        d.click("btn_search");
        assertTrue(d.screen().contains("No transactions found"));
        d.type("edit_search", "RET3003");
        d.click("btn_search");
        assertTrue(d.screen().contains("Rs 500.00"));
    }

    @Test
    public void aRowOpensItsDetailsWhichShareAsText() {
        process("btn_approve");
        Driver d = Driver.launch(DistTransactionActivity.class);
        d.item("recycle_transactions", 0);
        assertEquals(DistTransactionDetailsActivity.class, d.current().getClass());
        assertEquals("500.00", ((TextView) d.view("TxtAmount")).getText().toString());
        // The closing balance is the child's, 5000 plus the approved 500.
        assertEquals("New Balance Rs 5500.00", ((TextView) d.view("TxtClosingBalance")).getText().toString());
        assertFalse(d.screen().contains("Ac/No"));

        d.view("ImageShare").performClick();
        // The share click is not followed, and the started Intent is read from the shadow instead.
        Intent share = shadowOf(d.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The ledger entry's generated Id is read from the Store, since the test cannot know it in
        // advance.
        assertTrue(text, text.contains("TxtId : " + Driver.server.store.ledger.get(0).Id) && text.contains("Amount : 500.00"));
        d.click("ButtonRetryPayment");
        assertEquals(DashBoardDistributorActivity.class, d.current().getClass());
    }

    @Test
    public void anErrorStatusIsShown() {
        // A failed report call shows the Server problem dialog as soon as the screen opens.
        Driver.server().failing.put("reports/disttransactionreport", 500);
        assertTrue(Driver.launch(DistTransactionActivity.class).screen().contains("Server problem"));
    }
}
