/*
 * Exercises the distributor's list of pending child payment requests: approving credits the child
 * and debits the distributor, rejecting moves no money, and either removes the row. The report
 * tests import the static helpers signIn, process and pick, so those steps and the seeded requests
 * PR501 and PR502 are shared ground they rely on.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.Store;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewPaymentRequestActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    /** What login keeps for the next screens. */
    static void signIn(String user, String password) {
        // Writes the credentials into shared preferences directly, so screens launched afterwards
        // act as this user without passing through the login screen.
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "username", user);
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "password", password);
    }

    /** The distributor approves or rejects (button) the first pending request and confirms. */
    static Driver process(String button) {
        signIn("DIST1001", "dist@123");
        Driver d = Driver.launch(ViewPaymentRequestActivity.class);
        d.screen(); // lays the rows out
        d.click(button);
        d.click("button1");
        return d;
    }

    /** Picks a date in the date picker that the field opens. */
    static void pick(Driver d, String field, int year, int month, int day) {
        d.click(field);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
        d.click("button1");
    }

    @Test
    public void approveCreditsTheChildRejectMovesNoMoneyBothLeaveTheList() {
        signIn("DIST1001", "dist@123");
        Driver d = Driver.launch(ViewPaymentRequestActivity.class);
        String s = d.screen();
        assertTrue(s.contains("User: RET3003") && s.contains("Rs 500") && s.contains("User: FOS2002"));
        Store st = Driver.server.store;
        // Dropping the distributor to 100 makes the 500 approval fail with Insufficient balance,
        // and going back shows the row still listed.
        st.account("DIST1001").Balance = 100;
        d.click("btn_approve");
        d.click("button1");
        assertTrue(d.screen().contains("Insufficient balance"));
        d.back();
        assertTrue(d.screen().contains("User: RET3003"));
        // Restored to 50000 so the approval goes through: 50000 - 500 = 49500 for the distributor
        // and 5000 + 500 = 5500 for RET3003.
        st.account("DIST1001").Balance = 50000;

        d.click("btn_approve");
        d.click("button1");
        assertTrue(d.screen().contains("Request PR501 approved"));
        assertEquals(49500, st.account("DIST1001").Balance, 0.001);
        assertEquals(5500, st.account("RET3003").Balance, 0.001);
        d.back();
        s = d.screen();
        assertFalse(s.contains("User: RET3003"));
        assertTrue(s.contains("User: FOS2002"));

        d.click("btn_reject");
        d.click("button1");
        assertTrue(d.screen().contains("Request PR502 rejected"));
        // Rejecting PR502 leaves the distributor's 49500 and FOS2002's 8000 unchanged; only the
        // stored status changes.
        assertEquals(49500, st.account("DIST1001").Balance, 0.001);
        assertEquals(8000, st.account("FOS2002").Balance, 0.001);
        // Index 1 of paymentRequests is the second seeded request, the one just rejected.
        assertEquals("Rejected", st.paymentRequests.get(1).get("Status"));

        // A fresh launch reloads from the store and finds no pending rows left.
        assertFalse(Driver.launch(ViewPaymentRequestActivity.class).screen().contains("User:"));
    }

    @Test
    public void anErrorStatusOnApprovalIsShownAndTheRowStays() {
        // The failing approval leaves the store untouched, so the row is still listed after going
        // back.
        Driver.server().failing.put("reports/updatechildpaymentrequest", 500);
        Driver d = process("btn_approve");
        assertTrue(d.screen().contains("Server problem"));
        d.back();
        assertTrue(d.screen().contains("User: RET3003"));
    }
}
