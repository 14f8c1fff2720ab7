/*
 * Checks the distributor's user list, reached through the linear_view_users tile, by filtering
 * children by type and search text while watching the total. It then credits a listed child
 * through the credit form and checks the wallet movement in the store. The helpers distributor,
 * select and click come from AddUserActivityTest.
 */
package com.velvedex.activities;

import static com.velvedex.activities.AddUserActivityTest.click;
import static com.velvedex.activities.AddUserActivityTest.distributor;
import static com.velvedex.activities.AddUserActivityTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.Store;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewUsersActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    /**
     * Reads the footer that sums the balances of the rows currently shown.
     */
    private static String total(Driver d) {
        return d.<TextView>view("text_total_price").getText().toString();
    }

    @Test
    public void listsChildrenOfTheTypeWithTotalAndSearch() {
        Driver d = distributor("linear_view_users");
        String s = d.screen();
        assertTrue(s, s.contains("[0] User Id: 3003 | User: RET3003 | Full Name: Sunita Joshi | Rs 5000.0 | Type: Retailer Standard"));
        assertTrue(s, s.contains("User: TRM8008"));
        assertFalse(s, s.contains("FOS2002"));
        // The default type lists RET3003, TRM8008 and OTP7007 but not the FOS user; the total is
        // the sum of the shown balances.
        assertEquals("TOTAL: 7000.0", total(d));

        // Search matches name and user id regardless of case: joshi finds Sunita Joshi and otp7
        // finds OTP7007. The total follows the filtered rows, 5000.0 and then 1000.0.
        d.type("edit_searchuser", "joshi");
        assertTrue(d.screen().contains("RET3003"));
        assertFalse(d.screen().contains("OTP7007"));
        assertEquals("TOTAL: 5000.0", total(d));
        d.type("edit_searchuser", "otp7");
        assertTrue(d.screen().contains("OTP7007"));
        assertFalse(d.screen().contains("RET3003"));
        assertEquals("TOTAL: 1000.0", total(d));

        // Clearing the search before switching type keeps the FOS list unfiltered, so its total is
        // FOS2002's 8000.0.
        d.type("edit_searchuser", "");
        select(d, "spinner_user_type", 1);
        assertTrue(d.screen().contains("User: FOS2002 | Full Name: Anil Patil | Rs 8000.0 | Type: FOS Standard"));
        assertEquals("TOTAL: 8000.0", total(d));
    }

    @Test
    public void creditFromARowMovesTheMoney() {
        Driver d = distributor("linear_view_users");
        // Tapping the first row opens the credit form with that row's user name filled in.
        d.item("recycle_userlist", 0);
        assertEquals("RET3003", d.<EditText>view("edit_current_username").getText().toString());
        // check_user looks the child up and shows user name, mobile and full name in a dialog;
        // confirming fills the owner name.
        click(d, "check_user");
        assertTrue(d.screen().contains("RET3003-9876500003-Sunita Joshi"));
        d.click("button1");
        assertEquals("Sunita Joshi", d.<EditText>view("edit_ownername").getText().toString());
        d.type("edit_amount", "500");
        d.type("edit_remark", "float for June");
        click(d, "btn_add_money");
        assertTrue(d.screen(), d.screen().contains("Rs 500.00 credited to RET3003"));

        Store st = Driver.server.store;
        assertEquals(5500, st.account("RET3003").Balance, 0.001);
        assertEquals(49500, st.account("DIST1001").Balance, 0.001);
        // The last ledger entry must be this credit: 500 from DIST1001 to RET3003, typed Wallet
        // Credit, carrying the typed remark.
        Store.Entry e = st.ledger.get(st.ledger.size() - 1);
        assertEquals("DIST1001>RET3003 500.0 Wallet Credit float for June", e.From + ">" + e.To + " " + e.Amount + " " + e.Type + " " + e.Remark);
    }

    @Test
    public void creditFromARowShowsServerErrors() {
        Driver d = distributor("linear_view_users");
        // Both the lookup and the credit endpoints fail with 500, so each step shows the error
        // dialog; the owner name is typed by hand because the lookup filled nothing.
        Driver.server.failing.put("apisupportservices/findchildusername", 500);
        Driver.server.failing.put("userservice/getwallettowalletcr", 500);
        d.item("recycle_userlist", 0);
        click(d, "check_user");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
        d.click("button1");
        d.type("edit_ownername", "Sunita Joshi");
        d.type("edit_amount", "500");
        click(d, "btn_add_money");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
    }
}
