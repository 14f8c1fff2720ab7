/*
 * Robolectric tests that drive AEPSActivity through Driver against StubServer. They check form
 * validation, bank search, customer lookup and registration, balance enquiry, and cash withdrawal.
 * They also check how server failures surface. Each test reads the recorded requests and the stub
 * store to confirm what was sent and how balances changed.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.StubServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AEPSActivityTest {

    /**
     * Runs before every test: Driver.reset() first, then the RET3003 credentials are saved. The
     * hash request later checks Password "ret@123", which shows these saved values are sent with
     * requests.
     */
    @Before
    public void loggedInRetailer() {
        Driver.reset();
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "username", "RET3003");
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "password", "ret@123");
    }

    private static String text(Driver d, String id) {
        return ((TextView) d.view(id)).getText().toString();
    }

    /**
     * Scans every recorded call without stopping, so the latest call whose path matches exactly
     * wins. Returns null when none matches.
     */
    private static StubServer.Req last(String path) {
        StubServer.Req found = null;
        for (StubServer.Req r : Driver.server.calls) {
            if (r.path.equals(path)) found = r;
        }
        return found;
    }

    /** Device, customer and bank (HDFC, by search) chosen; Aadhaar typed. */
    private static Driver ready(String device) {
        Driver d = Driver.launch(AEPSActivity.class);
        d.click("text_biometric");
        d.click(device);
        // Typing a known mobile number fills edit_customer with the customer's name, which the
        // next line checks.
        d.type("edit_mobile", "9800000001");
        assertEquals("Lakshmi Devi", text(d, "edit_customer"));
        d.click("select_bank");
        // The search "hdfc" narrows the list so that item 0 is HDFC Bank.
        d.type("edit_searchbank", "hdfc");
        d.item("view_bank_list", 0);
        assertEquals("HDFC Bank", text(d, "select_bank"));
        d.type("edit_aadhar", "234567890123");
        return d;
    }

    @Test
    public void balanceEnquiryThroughTheRdService() {
        Driver d = Driver.launch(AEPSActivity.class);
        d.click("btn_thumb");
        // Pressing btn_thumb with no mobile number sets an error on that field.
        assertEquals("Enter mobile number", ((EditText) d.view("edit_mobile")).getError().toString());
        d.click("select_bank");
        // The search filters the bank list: "of" leaves 2 of the 4 banks, and an empty query
        // brings back all 4.
        d.type("edit_searchbank", "of");
        assertEquals(2, ((RecyclerView) d.view("view_bank_list")).getAdapter().getItemCount());
        d.type("edit_searchbank", "");
        assertEquals(4, ((RecyclerView) d.view("view_bank_list")).getAdapter().getItemCount());
        d.click("image_delete");

        d = ready("morpho");
        assertEquals("Morpho", text(d, "text_biometric"));
        d.click("btn_thumb");
        // The balance enquiry shows 12000.00, the customer balance that the withdrawal test also
        // relies on.
        assertEquals("12000.00", text(d, "text_balance"));
        StubServer.Req enquiry = last("DmtWDServices/BalanceInformation");
        assertEquals("607152", enquiry.s("IIN"));
        // The enquiry must carry the IIN and biometric XML containing a P-typed Data element.
        assertTrue(enquiry.s("BiometricData").contains("<Data type=\"P\">"));
    }

    @Test
    public void newCustomerIsRegistered() {
        Driver d = Driver.launch(AEPSActivity.class);
        d.type("edit_mobile", "9800000009");
        // Registering without a full name is refused with an error on edit_fullname.
        d.click("btn_register");
        assertEquals("enter full name", ((EditText) d.view("edit_fullname")).getError().toString());
        d.type("edit_fullname", "Ramesh Yadav");
        d.click("btn_register");
        assertTrue(d.screen().contains("Customer Ramesh Yadav registered"));
        assertEquals("Ramesh Yadav", text(d, "edit_customer"));
        // Expects the new customer as the second entry of the store's aeps_customers array.
        JsonObject added = Driver.server.store.data.getAsJsonArray("aeps_customers").get(1).getAsJsonObject();
        assertEquals("9800000009", added.get("mobile").getAsString());
    }

    @Test
    public void cashWithdrawalCreditsTheRetailerAndShowsTheReceipt() {
        Driver d = ready("mantra");
        // Choosing the device already sent a hash request, carrying the stored password and the
        // device string.
        StubServer.Req hash = last("DmtWDServices/HashGeneration");
        assertEquals("ret@123", hash.s("Password"));
        assertEquals("MANTRA_PROTOBUF", hash.s("Device"));

        d.type("edit_amount_", "12500");
        d.click("btn_thumb");
        // 12500 is more than the customer's 12000.00, so the stub refuses it and the error screen
        // must be dismissed.
        assertTrue(d.screen().contains("Insufficient balance in the customer's account"));
        d.back();
        d.type("edit_amount_", "2500");
        d.click("btn_thumb");
        assertEquals(WithdrawCashStatus.class, d.current().getClass());
        assertEquals("Cash withdrawal successful", text(d, "message"));
        // 2500 is accepted: the customer's 12000 − 2500 = 9500.00, and the retailer's 5000 + 2500
        // = 7500.
        assertTrue(text(d, "AmountTransfer").endsWith("2500.00"));
        assertTrue(text(d, "CurrentBalance").endsWith("9500.00"));
        assertEquals(7500, Driver.server.store.account("RET3003").Balance, 0.001);
        assertTrue(last("DmtWDServices/WithdrawalBalance").s("BiometricData").contains("<PidData"));

        d.menu("home"); // the Up arrow
        // The home menu item finishes the activity, leaving no current screen.
        assertNull(d.current());
    }

    @Test
    public void errorStatusesAreShownAndNoCashIsWithdrawn() {
        // Makes both the hash and the withdrawal paths answer 500; the keys are given in lower
        // case.
        Driver.server().failing.put("dmtwdservices/hashgeneration", 500);
        Driver.server.failing.put("dmtwdservices/withdrawalbalance", 500);
        Driver d = Driver.launch(AEPSActivity.class);
        d.type("edit_mobile", "9800000001");
        // The hash failure appears on entering a mobile number, and back dismisses it.
        assertTrue(d.screen().contains("Internal Server Error"));
        d.back();
        // Only the hash failure is lifted, so the flow can move on while the withdrawal still
        // fails.
        Driver.server.failing.remove("dmtwdservices/hashgeneration");
        d.click("select_bank");
        d.item("view_bank_list", 2);
        d.type("edit_aadhar", "234567890123");
        d.type("edit_amount_", "2500");
        d.click("btn_thumb");
        d.click("btn_thumb");
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals(AEPSActivity.class, d.current().getClass());
        // The failed withdrawal shows a toast, keeps AEPSActivity open and leaves RET3003 at 5000
        // instead of 7500.
        assertEquals(5000, Driver.server.store.account("RET3003").Balance, 0.001);
    }
}
