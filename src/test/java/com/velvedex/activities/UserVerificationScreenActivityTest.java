/*
 * Walks a not-yet-verified login through both OTP channels on the verification screen, reading the
 * last recorded stub call to check the request sent. It then makes one channel fail, and finally
 * completes the Mail OTP into the KYC upload. The loop goes back after each channel so the next
 * one starts from the same screen.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvedex.start.Driver;
import com.velvedex.stubserver.StubServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserVerificationScreenActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    /** One OTP screen for each request, with control "kyc" and the channel; the OTP leads to the KYC upload. */
    @Test
    public void mobileOrMailOtpVerifiesTheAccount() {
        Driver d = LoginDialogsTest.login("PEN6006", "pen@123");
        assertEquals(UserVerificationScreenActivity.class, d.current().getClass());
        for (String channel : new String[]{"Mobile", "Mail"}) {
            d.click(channel.equals("Mobile") ? "btn_mobileOTP" : "btn_mailOTP");
            // The newest entry in calls is the request the click just sent.
            StubServer.Req sent = Driver.server.calls.get(Driver.server.calls.size() - 1);
            assertEquals("Authentication/VerificationRequest", sent.path);
            assertEquals(channel, sent.s("Type"));
            assertEquals(OtpVerificationActivity.class, d.current().getClass());
            assertEquals("kyc", d.current().getIntent().getStringExtra("control"));
            assertEquals(channel, d.current().getIntent().getStringExtra("verify_trough"));
            d.back();
            assertEquals(UserVerificationScreenActivity.class, d.current().getClass());
        }
        // Failing keys are the call path in lower case; a 500 here surfaces as the Internal Server
        // Error dialog.
        Driver.server.failing.put("authentication/verificationrequest", 500);
        d.click("btn_mobileOTP");
        assertTrue(d.screen().contains("Internal Server Error"));
        d.click("button1");
        // Cleared so the Mail request below reaches the store and an OTP is issued.
        Driver.server.failing.clear();
        d.click("btn_mailOTP");
        // The stored OTP key combines the channel and the lower-cased user name.
        d.type("edit_otp", Driver.server.store.otps.get("Mail:pen6006"));
        d.click("btn_submit_otp");
        assertEquals(DocUploadForKycActivity.class, d.current().getClass());
        // VerifiedBy records the channel whose OTP was accepted.
        assertEquals("Mail", Driver.server.store.account("PEN6006").VerifiedBy);
    }
}
