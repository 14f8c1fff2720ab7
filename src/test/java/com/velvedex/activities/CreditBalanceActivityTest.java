/*
 * Checks the distributor's credit transfer. The user ID is looked up among the distributor's own
 * users, the owner name is filled from the answer, and the amount moves from the distributor's
 * wallet to the user's with one ledger entry. A second test fails both the lookup and the transfer
 * and expects the server's status text each time.
 */
package com.velvedex.activities;

import static com.velvedex.activities.AddUserActivityTest.click;
import static com.velvedex.activities.AddUserActivityTest.distributor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.Store;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditBalanceActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void creditByUserIdAndUnknownId() {
        Driver d = distributor("linear_credit_transfer");
        d.type("edit_current_username", "NOBODY9");
        click(d, "check_user");
        assertTrue(d.screen(), d.screen().contains("No user NOBODY9 found under you"));
        d.click("button1");
        // An unknown ID leaves the owner name empty.
        assertEquals("", d.<EditText>view("edit_ownername").getText().toString());

        d.type("edit_current_username", "FOS2002");
        click(d, "check_user");
        d.click("button1");
        assertEquals("Anil Patil", d.<EditText>view("edit_ownername").getText().toString());
        d.type("edit_amount", "250");
        click(d, "btn_add_money");
        assertTrue(d.screen(), d.screen().contains("Rs 250.00 credited to FOS2002"));

        Store st = Driver.server.store;
        // Crediting 250 takes the FOS user from 8000 to 8250 and the distributor from 50000 to
        // 49750.
        assertEquals(8250, st.account("FOS2002").Balance, 0.001);
        assertEquals(49750, st.account("DIST1001").Balance, 0.001);
        assertEquals(1, st.ledger.size());
        assertEquals("DIST1001>FOS2002 Wallet Credit", st.ledger.get(0).From + ">" + st.ledger.get(0).To + " " + st.ledger.get(0).Type);
    }

    @Test
    public void serverErrorsAreShown() {
        Driver d = distributor("linear_credit_transfer");
        // Failures are set after login, so the dashboard itself still loads.
        Driver.server.failing.put("apisupportservices/findchildusername", 500);
        Driver.server.failing.put("userservice/getwallettowalletcr", 500);
        d.type("edit_current_username", "FOS2002");
        click(d, "check_user");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
        d.click("button1");
        // The owner name is typed by hand because the failed lookup did not fill it.
        d.type("edit_ownername", "Anil Patil");
        d.type("edit_amount", "250");
        click(d, "btn_add_money");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
    }
}
