/*
 * Checks the bank list screen for a logged-in distributor: each row shows a bank with its IFSC,
 * and a failing bank request shows the server's error. Setup stores the user name and plain
 * password in preferences, so the screen launches without going through login.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertTrue;

import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankListDetilsActivityTest {

    @Before
    public void loggedInDistributor() {
        Driver.reset();
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "username", "DIST1001");
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "password", "dist@123");
    }

    @Test
    public void eachRowShowsItsBank() {
        String screen = Driver.launch(BankListDetilsActivity.class).screen();
        assertTrue(screen, screen.contains("[0] State Bank | SBIN0000123"));
        assertTrue(screen, screen.contains("[2] Punjab National Bank | PUNB0000789"));
    }

    @Test
    public void serverErrorIsShown() {
        // Making the bank request answer 500 puts that status text on screen.
        Driver.server().failing.put("profileservices/bankandifsc", 500);
        assertTrue(Driver.launch(BankListDetilsActivity.class).screen().contains("Internal Server Error"));
    }
}
