/*
 * Tests the login screen itself: routing by user type and KYC state, field validation, the
 * remember-me preference and the password mask. start() opens the screen and denies the
 * permissions dialog, and login() types and submits on top of it. Routing is also checked through
 * the user type kept in ConstantClass.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import com.velvedex.ConstantClass;
import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    /** The start: the login screen under its permissions dialog; Deny closes it. */
    private static Driver start() {
        Driver d = Driver.launch(LoginActivity.class);
        String screen = d.screen();
        assertTrue(screen, screen.contains("Permissions Needed"));
        d.click("button2");
        return d;
    }

    /**
     * Returns whichever screen the login led to, so callers assert on current() or screen()
     * afterwards.
     */
    static Driver login(String user, String password) {
        Driver d = start();
        d.type("edit_username", user);
        d.type("edit_password", password);
        d.click("btn_login");
        return d;
    }

    @Test
    public void eachUserTypeLandsOnItsHome() {
        Driver d = login("DIST1001", "dist@123");
        assertEquals(DashBoardDistributorActivity.class, d.current().getClass());
        // ConstantClass.userType is set per role: distributer, fos and FRC, with the retailer
        // going to the other home screen.
        assertEquals("distributer", ConstantClass.userType);
        d = login("FOS2002", "fos@123");
        assertEquals(DashBoardDistributorActivity.class, d.current().getClass());
        assertEquals("fos", ConstantClass.userType);
        d = login("RET3003", "ret@123");
        assertEquals(DashboardActivity.class, d.current().getClass());
        assertEquals("FRC", ConstantClass.userType);
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        Driver d = login("DIST1001", "wrong");
        assertEquals(LoginActivity.class, d.current().getClass());
        assertTrue(d.screen().contains("Invalid user id or password"));

        // The server's call count is taken before the empty-field attempts; it must not change,
        // because both errors are raised in the app without any request.
        int calls = Driver.server.calls.size();
        d = start();
        d.click("btn_login");
        assertEquals("Enter username", ((EditText) d.view("edit_username")).getError().toString());
        d.type("edit_username", "DIST1001");
        d.click("btn_login");
        assertEquals("Enter Password", ((EditText) d.view("edit_password")).getError().toString());
        assertEquals(calls, Driver.server.calls.size());
    }

    @Test
    public void kycStatusAndOtpRouteTheLogin() {
        // The KYC state decides the route: submitted stays on login with a queue message, rejected
        // opens document upload, pending opens user verification, and the OTP account opens OTP
        // verification with control set to verification.
        assertTrue(login("SUB4004", "sub@123").screen().contains("You are in queue, wait for verification"));
        assertEquals(DocUploadForKycActivity.class, login("REJ5005", "rej@123").current().getClass());
        assertEquals(UserVerificationScreenActivity.class, login("PEN6006", "pen@123").current().getClass());
        Driver d = login("OTP7007", "otp@123");
        assertEquals(OtpVerificationActivity.class, d.current().getClass());
        assertEquals("verification", d.current().getIntent().getStringExtra("control"));
    }

    @Test
    public void rememberMeFillsTheNextStartOnlyWhenChecked() {
        Driver d = start();
        d.type("edit_username", "DIST1001");
        d.type("edit_password", "dist@123");
        d.click("checkbox_remember");
        d.click("btn_login");
        d = start();
        assertEquals("DIST1001", ((EditText) d.view("edit_username")).getText().toString());
        assertEquals("dist@123", ((EditText) d.view("edit_password")).getText().toString());
        assertTrue(((CheckBox) d.view("checkbox_remember")).isChecked());

        d.click("checkbox_remember");
        assertFalse(prefs().containsValue("dist@123"));
        d = start();
        assertEquals("", ((EditText) d.view("edit_username")).getText().toString());
        assertFalse(((CheckBox) d.view("checkbox_remember")).isChecked());
        login("DIST1001", "dist@123");
        assertFalse(prefs().containsValue("dist@123"));
    }

    private static java.util.Map<String, ?> prefs() {
        // Reads every entry in the default shared preferences, so the check finds the password
        // under any key.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll();
    }

    @Test
    public void showPasswordTogglesMasking() {
        // Each click on show_password swaps the transformation method, and two clicks return to
        // masked input.
        Driver d = start();
        EditText password = d.view("edit_password");
        d.click("show_password");
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        d.click("show_password");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
