/*
 * Covers the domestic money-transfer flow for a retailer signed in through preferences. The sender
 * check on a mobile number routes to the beneficiary screen, to registration or to an OTP step,
 * depending on the sender in the stub store. The beneficiary screen then adds payees and sends
 * money within the sender's limit. Helpers read the stub store's OTPs and money_senders JSON so
 * the tests can check what the screens wrote.
 */
package com.velvedex.money_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.velvedex.activities.BeneficieryActivity;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.Store;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoneyTransferActivityTest {

    /**
     * Every test starts from a reset store and the RET3003 credentials, so the screens act as that
     * retailer.
     */
    @Before
    public void loggedInRetailer() {
        Driver.reset();
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "username", "RET3003");
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "password", "ret@123");
    }

    /**
     * Opens the transfer screen and submits the mobile number; the returned driver follows
     * whatever screen the check opens.
     */
    private static Driver proceed(String mobile) {
        Driver d = Driver.launch(MoneyTransferActivity.class);
        d.type("edit_mobile_number", mobile);
        d.click("btn_transfer_proceed");
        return d;
    }

    private static String text(Driver d, String id) {
        return ((TextView) d.view(id)).getText().toString();
    }

    /**
     * OTPs for senders are stored under sender: plus the mobile number.
     */
    private static String otp(String mobile) {
        return Driver.server.store.otps.get("sender:" + mobile);
    }

    /**
     * The index follows the order in money_senders: 0 is the verified 9000000001, 1 the unverified
     * 9000000002, and a newly registered sender is read at 2.
     */
    private static JsonObject sender(int i) {
        return Driver.server.store.data.getAsJsonArray("money_senders").get(i).getAsJsonObject();
    }

    @Test
    public void banksThatAreDownAreListed() {
        Driver d = Driver.launch(MoneyTransferActivity.class);
        String downs = text(d, "text_bank_downs");
        assertTrue(downs.contains("Punjab National Bank") && downs.contains("Bank of Baroda"));
        assertFalse(downs.contains("HDFC"));
    }

    @Test
    public void senderCheckRoutesBySenderState() {
        // A five-digit number fails the number check and marks the field.
        Driver d = proceed("90000");
        assertEquals("enter correct mobile number", ((EditText) d.view("edit_mobile_number")).getError().toString());

        // A known verified sender goes straight to the beneficiary screen, passing the remitter
        // name and saving the sender id in preferences.
        d = proceed("9000000001");
        assertEquals(BeneficieryActivity.class, d.current().getClass());
        assertEquals("Amit Verma", d.current().getIntent().getStringExtra("REMITTER"));
        assertEquals("RM501", PrefUtils.getFromPrefs(d.current(), "senderId", ""));

        // An unknown number opens registration.
        assertEquals(RemitterRegistrationActivity.class, proceed("9111111111").current().getClass());

        // A known but unverified sender gets an OTP step on the same screen. A wrong code shows
        // Invalid OTP, and back closes that dialog so the right code can be entered.
        d = proceed("9000000002");
        assertTrue(d.screen().contains("otpVerificationTV"));
        d.type("otpET", "000000");
        d.click("verifyOtpBtn");
        assertTrue(d.screen().contains("Invalid OTP"));
        d.back();
        d.type("otpET", otp("9000000002"));
        d.click("verifyOtpBtn");
        assertEquals(BeneficieryActivity.class, d.current().getClass());
        assertEquals("9000000002", d.current().getIntent().getStringExtra("Mob"));
        // Verifying sets the sender's verified flag in the store.
        assertTrue(sender(1).get("verified").getAsBoolean());
    }

    @Test
    public void newSenderRegistersWithOtp() {
        Driver d = proceed("9111111111");
        d.click("btn_register_sender");
        assertEquals("Enter sender name", ((EditText) d.view("edit_sender_name")).getError().toString());
        d.type("edit_sender_name", "Ravi Kumar");
        // A named registration sends an OTP; back closes the dialog it shows before the code is
        // typed.
        d.click("btn_register_sender");
        d.back();
        d.type("edit_sender_otp", otp("9111111111"));
        d.click("btn_verify_sender");
        assertEquals(BeneficieryActivity.class, d.current().getClass());
        assertTrue(text(d, "text_remitter").contains("Ravi Kumar"));
        // A new sender starts with a limit of 25000.00.
        assertTrue(text(d, "text_limit").contains("25000.00"));
        assertEquals(sender(2).get("id").getAsString(), PrefUtils.getFromPrefs(d.current(), "senderId", ""));
    }

    @Test
    public void beneficiaryIsAddedAndPaidWithinTheLimit() {
        Driver d = proceed("9000000001");
        assertTrue(d.screen().contains("Neha Verma"));
        // The existing sender's remaining limit starts at 20000.00.
        assertTrue(text(d, "text_limit").contains("20000.00"));

        d.click("btn_add_beneficiary");
        // Spinner position 2 is HDFC Bank, as the stored beneficiary below confirms.
        d.select("spinner_bank", 2);
        d.type("edit_bene_account", "55556666777");
        d.type("edit_bene_ifsc", "HDFC0000123");
        d.type("edit_bene_name", "Kavita Rao");
        d.click("btn_add_bene");
        assertTrue(d.screen().contains("Beneficiary Kavita Rao added"));
        d.back();
        // The new beneficiary is appended after the one already stored, at index 1.
        JsonObject added = sender(0).getAsJsonArray("beneficiaries").get(1).getAsJsonObject();
        assertEquals("HDFC Bank", added.get("bank").getAsString());
        assertEquals("55556666777", added.get("account").getAsString());

        d.item("list_beneficiary", 1);
        d.type("edit_send_amount", "1500");
        d.click("radio_neft");
        d.click("btn_send_money");
        assertTrue(d.screen().contains("sent by NEFT to Kavita Rao"));
        d.back();
        Store.Account retailer = Driver.server.store.account("RET3003");
        // The NEFT payment of 1500 takes the retailer from 5000 to 3500 and the limit from
        // 20000.00 to 18500.00.
        assertEquals(3500, retailer.Balance, 0.001);
        assertTrue(text(d, "text_limit").contains("18500.00"));

        d.item("list_beneficiary", 0);
        // 18501 is one more than the 18500 left, so it is refused, and neither the balance nor the
        // sender's one-entry transfer list changes.
        d.type("edit_send_amount", "18501");
        d.click("btn_send_money");
        assertTrue(d.screen().contains("exceeds the sender's remaining limit"));
        assertEquals(3500, retailer.Balance, 0.001);
        assertEquals(1, sender(0).getAsJsonArray("transfers").size());
    }

    @Test
    public void senderCheckShowsAFailedConnection() {
        Driver d = Driver.launch(MoneyTransferActivity.class);
        // A failing value of 0 rather than an HTTP status stands for a failed connection; the
        // screen shows the same Server problem text as for an error status.
        Driver.server.failing.put("moneyinpayservices/sendervalidate", 0);
        d.type("edit_mobile_number", "9000000001");
        d.click("btn_transfer_proceed");
        assertTrue(d.screen().contains("Server problem"));
    }
}
