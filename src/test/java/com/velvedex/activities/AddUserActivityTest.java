/*
 * Drives the distributor's add-user screen against the stub server: log in, fill the form, pick
 * state, city and bank from pop-up lists, then check the screen and the account the server stored.
 * The static helpers here are reused by other test classes. The click and select helpers wait out
 * the progress dialog, so the next assertion sees the server's answer rather than the dialog.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.Store.Account;
import com.velvedex.stubserver.StubServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddUserActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    /** Logs in from the start (permissions denied) and opens a dashboard tile. */
    static Driver login(String user, String password, String tile) {
        Driver d = Driver.launch(LoginActivity.class);
        d.click("button2");
        d.type("edit_username", user);
        d.type("edit_password", password);
        click(d, "btn_login");
        if (tile != null) {
            click(d, tile);
        }
        return d;
    }

    /** Waits out the progress dialog of a call on its way (the machine may be slow). */
    static void await(Driver d) {
        // Settles at most 100 times. If the dialog is still up after that, the loop gives up and
        // the caller's next assertion fails on the dialog's screen text instead of the test
        // hanging.
        for (int i = 0; i < 100 && d.screen().startsWith("dialog CustomProgressDialog"); i++) {
            d.settle();
        }
    }

    static void click(Driver d, String id) {
        d.click(id);
        await(d);
    }

    static void select(Driver d, String id, int pos) {
        d.select(id, pos);
        await(d);
    }

    static Driver distributor(String tile) {
        return login("DIST1001", "dist@123", tile);
    }

    private static void fillForm(Driver d) {
        d.type("edit_first", "Asha");
        d.type("edit_last", "Verma");
        d.type("edit_firm_name", "Verma Telecom");
        d.type("edit_mobile", "9876511111");
        d.type("edit_pancard", "DEFGH4567J");
        d.type("edit_emailid", "asha@example.com");
        d.type("edit_aadhar", "456745674567");
        d.type("edit_shop_address", "9 Hill Road");
        d.type("edit_permenent_address", "9 Hill Road");
        d.type("edit_pincode", "411005");
        d.type("edit_account_no", "30009999999");
    }

    @Test
    public void addedUserLogsInAndIsListed() {
        Driver d = distributor("linear_add_user");
        assertTrue(d.screen(), d.screen().contains("[1] Retailer Gold"));
        // Position 1 of the sub-type spinner is the Retailer Gold entry checked above; it decides
        // the UserType and SchemeID checked further down.
        select(d, "name_sub_type", 1);
        fillForm(d);
        click(d, "text_state");
        d.item("list", 0);
        click(d, "text_city");
        d.item("list", 2);
        click(d, "text_bank");
        d.item("list", 0);
        // Choosing the first bank in the list fills the IFSC field with that bank's code.
        assertEquals("SBIN0000123", ((EditText) d.view("edit_ifsc")).getText().toString());
        d.type("edit_ifsc", "SBIN0000999"); // typed by hand: it is the one sent
        click(d, "btn_add_user");
        assertTrue(d.screen(), d.screen().contains("User registered"));
        d.click("button1");
        fillForm(d);
        click(d, "btn_add_user");
        // Submitting the same details again is refused for want of a city, so the city picked
        // earlier no longer counts after a successful registration.
        assertTrue(d.screen(), d.screen().contains("select city name"));

        Account a = null;
        for (Account x : Driver.server.store.accounts.values()) {
            // Keeps the last account with the typed mobile number; if none matches, a stays null
            // and the next assertion throws.
            a = "9876511111".equals(x.MobileNo) ? x : a;
        }
        assertEquals("DIST1001", a.ParentID);
        assertEquals("FRC|4|Maharashtra|Pune|State Bank|SBIN0000999", a.UserType + "|" + a.SchemeID + "|" + a.StateName
                + "|" + a.CityName + "|" + a.BankName + "|" + a.IFSCCode);

        // A freshly registered user who logs in lands on the verification screen rather than a
        // dashboard.
        assertEquals(UserVerificationScreenActivity.class, login(a.UserName, a.Password, null).current().getClass());
        String users = distributor("linear_view_users").screen();
        assertTrue(users, users.contains("User: " + a.UserName + " | Full Name: Asha Verma | Rs 0.0 | Type: Retailer Gold"));
    }

    @Test
    public void missingFieldsAreRefused() {
        Driver d = distributor("linear_add_user");
        click(d, "btn_add_user");
        // With every field empty, the first check to fail is the first name, and it is reported as
        // the field's error text rather than as a dialog.
        assertEquals("enter first name", ((EditText) d.view("edit_first")).getError().toString());
        fillForm(d);
        click(d, "btn_add_user");
        assertTrue(d.screen().contains("select state first"));
        d.click("button1");
        click(d, "text_state");
        d.item("list", 0);
        click(d, "text_city");
        d.item("list", 0);
        click(d, "btn_add_user");
        assertTrue(d.screen().contains("select bank name"));
        // None of the refusals above may reach the server: no recorded request path ends with
        // UserRegistration.
        for (StubServer.Req call : Driver.server.calls) {
            assertFalse(call.path.endsWith("UserRegistration"));
        }
    }

    @Test
    public void serverErrorsAreShown() {
        java.util.Map<String, Integer> failing = Driver.server().failing;
        failing.put("profileservices/userpatterns", 500);
        Driver d = distributor("linear_add_user");
        String[][] steps = {{"profileservices/statesname", "text_state"}, {"profileservices/bankandifsc", "text_bank"}, {"profileservices/citiesname", "text_city"}};
        // Each round checks the error left by the previous step, clears all failures, then fails
        // only the next list's request and opens that list: states, then banks, then cities. The
        // final city error is checked after the loop.
        for (String[] step : steps) {
            assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
            d.click("button1");
            failing.clear();
            // The city list needs a state picked first, and the failures were just cleared, so the
            // state list loads normally.
            if (step[1].equals("text_city")) {
                click(d, "text_state");
                d.item("list", 0);
            }
            failing.put(step[0], 500);
            click(d, step[1]);
        }
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
    }

    @Test
    public void createdSchemeIsOfferedForItsType() {
        Driver d = distributor("linear_add_user");
        click(d, "btn_create_scheme");
        d.select("spinner_schemes_form", 1);
        d.type("edit_scheme_name", "Field Plus");
        d.type("edit_scheme_description", "Extra margin for field staff");
        click(d, "btn_create_scheme");
        assertTrue(d.screen(), d.screen().contains("Scheme Field Plus created for FOS"));
        d.click("button1");
        // The new scheme is not offered until the matching type is chosen in the scheme spinner,
        // where it becomes entry 1.
        assertFalse(d.screen().contains("Field Plus"));
        select(d, "spinner_schemes", 1);
        assertTrue(d.screen(), d.screen().contains("[1] Field Plus"));
    }
}
