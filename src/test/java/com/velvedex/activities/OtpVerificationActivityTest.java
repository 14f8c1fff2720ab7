/*
 * Drives a login that stops at the OTP screen through an empty submit, a wrong code and the stored
 * code, checking whether each stays or moves on. Driver.reset before each test gives a fresh stub
 * server, whose otps map supplies the right code.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtpVerificationActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void loginOtpRefusesEmptyAndWrongThenLetsTheLoginThrough() {
        Driver d = LoginDialogsTest.login("OTP7007", "otp@123");
        assertEquals(OtpVerificationActivity.class, d.current().getClass());
        d.click("btn_submit_otp");
        assertEquals("Enter OTP", ((EditText) d.view("edit_otp")).getError().toString());

        d.type("edit_otp", "000000");
        d.click("btn_submit_otp");
        assertTrue(d.screen().contains("Invalid or expired OTP"));
        assertEquals(OtpVerificationActivity.class, d.current().getClass());
        // Closes the invalid-OTP dialog with its positive button so the OTP field can be typed
        // into again.
        d.click("button1");

        // OTP keys hold the user name in lower case, so OTP7007 is looked up as
        // verification:otp7007.
        d.type("edit_otp", Driver.server.store.otps.get("verification:otp7007"));
        d.click("btn_submit_otp");
        // A correct OTP returns to the login screen rather than the dashboard; the next btn_login
        // click then gets through.
        assertEquals(LoginActivity.class, d.current().getClass());
        d.click("btn_login");
        assertEquals(DashboardActivity.class, d.current().getClass());
    }
}
