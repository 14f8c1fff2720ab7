/*
 * Checks that a retailer's commission screen lists each operator's margin from its scheme. Typing
 * in the search box narrows the list by operator name, matching regardless of case.
 */
package com.velvedex.activities;

import static com.velvedex.activities.ViewPaymentRequestActivityTest.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvedex.start.Driver;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommissionActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void listsTheMarginsOfTheSchemeAndFiltersThem() {
        signIn("RET3003", "ret@123");
        Driver d = Driver.launch(CommissionActivity.class);
        d.click("layout_commission");
        String s = d.screen();
        // The DTH row carries more text after its percentage, so only the start of that row is
        // matched.
        assertTrue(s, s.contains("Airtel | Prepaid | 2.5 %") && s.contains("Tata Play | DTH | 3.5 % + "));
        d.type("search_operator", "jio");
        s = d.screen();
        assertTrue(s, s.contains("Jio | Prepaid | 1.8 %"));
        assertFalse(s, s.contains("Airtel"));
    }
}
