/*
 * Tests the distributor's wallet debit from a child account, which takes a lookup, a requested OTP
 * and then the OTP entry that makes the move. The server's Store is read directly, both for the
 * OTP it issued and for the balances and ledger afterwards.
 */
package com.velvedex.activities;

import static com.velvedex.activities.AddUserActivityTest.click;
import static com.velvedex.activities.AddUserActivityTest.distributor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvedex.start.Driver;
import com.velvedex.stubserver.Store;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebitBalanceActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void debitNeedsTheRightOtp() {
        // The lookup is confirmed by closing its dialog with button1, and only then are the amount
        // and remark entered and an OTP requested.
        Driver d = distributor("linear_debit");
        d.type("edit_current_username", "RET3003");
        click(d, "check_user");
        d.click("button1");
        d.type("edit_amount", "300");
        d.type("edit_remark", "excess float");
        click(d, "btn_add_money");
        Store st = Driver.server.store;
        // Exactly one OTP is issued, so the only value in the map is the one to type.
        assertEquals(1, st.otps.size());
        String otp = st.otps.values().iterator().next();

        // An OTP of all zeros is refused, and the balance and the empty ledger show that nothing
        // moved.
        d.type("edit_user_name", "000000");
        click(d, "btn_send_password");
        assertTrue(d.screen(), d.screen().contains("Invalid OTP"));
        d.click("button1");
        assertEquals(5000, st.account("RET3003").Balance, 0.001);
        assertEquals(0, st.ledger.size());

        d.type("edit_user_name", otp);
        click(d, "btn_send_password");
        assertTrue(d.screen(), d.screen().contains("Rs 300.00 debited from RET3003"));
        // 300 leaves RET3003 at 4700 and DIST1001 at 50300, and the single ledger entry records
        // the child as payer, the distributor as payee, and the type and remark.
        assertEquals(4700, st.account("RET3003").Balance, 0.001);
        assertEquals(50300, st.account("DIST1001").Balance, 0.001);
        Store.Entry e = st.ledger.get(0);
        assertEquals("RET3003>DIST1001 300.0 Wallet Debit excess float", e.From + ">" + e.To + " " + e.Amount + " " + e.Type + " " + e.Remark);
    }

    @Test
    public void serverErrorsAreShown() {
        // Each server step is failed in turn; the owner name is typed by hand because the failed
        // lookup filled nothing in.
        Driver d = distributor("linear_debit");
        java.util.Map<String, Integer> failing = Driver.server.failing;
        failing.put("apisupportservices/findchildusername", 500);
        failing.put("userservice/walletdebitotp", 500);
        d.type("edit_current_username", "RET3003");
        click(d, "check_user");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
        d.click("button1");
        d.type("edit_ownername", "Sunita Joshi");
        d.type("edit_amount", "300");
        click(d, "btn_add_money");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
        d.click("button1");
        failing.clear();
        // clear drops the earlier failures, so the OTP request succeeds and only the final debit
        // call returns 500.
        failing.put("userservice/getwallettowalletdr", 500);
        click(d, "btn_add_money");
        d.type("edit_user_name", "000000");
        click(d, "btn_send_password");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
    }
}
