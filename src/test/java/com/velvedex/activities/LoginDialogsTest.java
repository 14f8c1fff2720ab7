/*
 * Tests the dialogs and side flows reachable from the login screen. Permissions: Deny requests
 * nothing, Allow requests the app's permissions. Forgot password: an OTP from the server's Store
 * sets a new password. Terms: they must be ticked before the account is marked as accepted. Each
 * test builds its screens through Driver and asserts on the dialog text and on the Store.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The login screen's dialogs: permissions, forgot password, terms. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogsTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    /** The login screen with its permissions dialog denied, the user id and password typed and sent. */
    static Driver login(String user, String password) {
        // Same steps as LoginActivityTest.login, but without asserting that the permissions dialog
        // appeared.
        Driver d = Driver.launch(LoginActivity.class);
        d.click("button2");
        d.type("edit_username", user);
        d.type("edit_password", password);
        d.click("btn_login");
        return d;
    }

    @Test
    public void permissionsDialogAllowAsksDenyCloses() {
        Driver d = Driver.launch(LoginActivity.class);
        assertTrue(d.screen().contains("Permissions Needed"));
        d.click("button2");
        assertFalse(d.screen().contains("Permissions Needed"));
        assertNull(shadowOf(d.current()).getLastRequestedPermission());

        d = Driver.launch(LoginActivity.class);
        d.click("button1");
        assertFalse(d.screen().contains("Permissions Needed"));
        PermissionsRequest asked = shadowOf(d.current()).getLastRequestedPermission();
        // Allow requests code 20 with storage, camera and phone-state permissions, in that order.
        assertEquals(20, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);

        // Granting only the camera still shows the dialog on the next launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(Driver.launch(LoginActivity.class).screen().contains("Permissions Needed"));
    }

    @Test
    public void forgotPasswordSetsANewPasswordByOtp() {
        Driver d = Driver.launch(LoginActivity.class);
        d.click("button2");
        d.click("text_forgot_password");
        // The user name is checked locally first; an unknown id then gets a server message in a
        // dialog, which button1 closes.
        d.click("btn_send_password");
        assertEquals("Enter UserName", ((EditText) d.view("edit_user_name")).getError().toString());
        d.type("edit_user_name", "NOBODY1");
        d.click("btn_send_password");
        assertTrue(d.screen().contains("No user with this user id"));
        d.click("button1");

        d.type("edit_user_name", "RET3003");
        d.click("btn_send_password");
        assertTrue(d.screen().contains("toast: OTP sent to your registered mobile number"));
        assertEquals(OtpVerificationActivity.class, d.current().getClass());
        assertEquals("forgot_password", d.current().getIntent().getStringExtra("control"));
        // The OTP is looked up in the Store under the control name and the lower-cased user id.
        d.type("edit_otp", Driver.server.store.otps.get("forgot_password:ret3003"));
        d.type("edit_new_password", "new@456");
        d.type("edit_confirm_password", "new@456");
        d.click("btn_submit_otp");
        assertEquals(LoginActivity.class, d.current().getClass());
        assertEquals("new@456", Driver.server.store.account("RET3003").Password);

        // The old password no longer works and the new one reaches the retailer home.
        assertTrue(login("RET3003", "ret@123").screen().contains("Invalid user id or password"));
        assertEquals(DashboardActivity.class, login("RET3003", "new@456").current().getClass());
    }

    @Test
    public void termsMustBeTickedThenTheNextLoginGoesThrough() {
        Driver d = login("TRM8008", "trm@123");
        // The screen dump includes view ids, so check_terms in it shows the terms form is
        // displayed.
        assertTrue(d.screen().contains("check_terms"));
        d.click("button_terms_proceed");
        assertTrue(d.screen().contains("Agree to terms and conditions first"));
        assertFalse(Driver.server.store.account("TRM8008").IsTerms);
        d.click("button1");

        d.click("check_terms");
        d.click("button_terms_proceed");
        assertTrue(d.screen().contains("Terms and conditions accepted"));
        d.click("button1");
        assertFalse(d.screen().contains("check_terms"));
        // The newest request carries Accept as the string true, and the Store's IsTerms flag is
        // set, so the next login skips the form.
        assertEquals("true", Driver.server.calls.get(Driver.server.calls.size() - 1).s("Accept"));
        assertTrue(Driver.server.store.account("TRM8008").IsTerms);
        assertEquals(DashboardActivity.class, login("TRM8008", "trm@123").current().getClass());
    }
}
