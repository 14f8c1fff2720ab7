/*
 * Covers the second money-transfer flow against the EasyPay endpoints of the stub server. A
 * retailer logs in, and the typed sender mobile opens either the beneficiary list or registration.
 * From the list the tests delete, add and pay beneficiaries, and they search, check and refund
 * history rows. Money is checked in the RET3003 wallet of the stub store and in the sender's
 * available limit. Each error test puts entries in the failing map, keyed by lower-cased path, and
 * expects the Server problem dialog, closing it before the next step.
 */
package com.velvedex.money_transfer_ez;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.velvedex.activities.LoginActivity;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.start.Driver;
import java.util.Locale;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoneyEzMoneyLoginActivityTest {

    @Before
    public void fresh() {
        Driver.reset();
    }

    /** Logs the retailer in, saves the wallet balance as the home does, and opens the sender screen. */
    private static Driver start() {
        // The dialog's negative button is clicked first, before the credentials are typed.
        Driver login = Driver.launch(LoginActivity.class);
        login.click("button2");
        login.type("edit_username", "RET3003");
        login.type("edit_password", "ret@123");
        login.click("btn_login");
        // The sender screen reads the wallet balance from preferences, so it is written here as
        // 5000.00, matching RET3003's balance in the store.
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "Wallet_Main_Balance", "5000.00");
        return Driver.launch(MoneyEzMoneyLoginActivity.class);
    }

    /** Opens the beneficiary list of the sender of the starting data. */
    private static Driver list() {
        Driver d = start();
        // Typing the full number is enough to start the sender check; no button is clicked.
        d.type("EditMoneyArt", "9811100001");
        return d;
    }

    private static String text(Driver d, String id) {
        return d.<TextView>view(id).getText().toString();
    }

    /**
     * Returns the stub server's map of lower-cased path to forced status, which the tests fill and
     * clear.
     */
    private static Map<String, Integer> failing() {
        return Driver.server().failing;
    }

    /** The server-problem dialog shows; it is closed. */
    private static void serverProblem(Driver d) {
        assertThat(d.screen(), containsString("Server problem"));
        d.click("button1");
    }

    private static double balance() {
        return Driver.server.store.account("RET3003").Balance;
    }

    @Test
    public void knownSenderOpensTheListAndUnknownOneRegister() {
        Driver d = list();
        assertEquals(MoneyEzViewBeneficaryListActivity.class, d.current().getClass());
        assertThat(d.screen(), containsString("Neha Verma"));
        // The sender check first logs into EasyPay with the retailer's user name, as the first
        // recorded LoginDetails call shows.
        assertEquals("RET3003", Driver.server.calls.stream().filter(c -> c.path.equals("EasyPay/LoginDetails"))
                .findFirst().get().s("UserName"));
        d.menu("action_info");
        // The info menu shows the sender's remaining limit; this seeded sender has 47000.00.
        assertEquals("47000.00", text(d, "txtAvailableLimit"));
        assertThat(text(d, "benename"), containsString("Amit"));

        // An unknown number opens registration with the number carried over.
        d = Driver.launch(MoneyEzMoneyLoginActivity.class);
        d.type("EditMoneyArt", "9822200002");
        assertEquals(MoneyEz_MoneyRegister.class, d.current().getClass());
        assertEquals("9822200002", text(d, "editNumber"));
    }

    @Test
    public void registerVerifiesTheOtpThenOpensTheList() {
        Driver d = start();
        d.type("EditMoneyArt", "9822200002");
        // Registering without a first name marks the field.
        d.click("btnRegister");
        assertEquals("Enter First Name", d.<TextView>view("editFirstName").getError().toString());
        d.type("editFirstName", "Kavita");
        d.click("btnRegister");
        // A named registration reveals the OTP card rather than leaving the screen.
        assertEquals(View.VISIBLE, d.view("card2").getVisibility());
        d.type("editTextEnterOtp", "000000");
        d.click("verifyOtpBtn");
        assertThat(d.screen(), containsString("Invalid OTP"));
        d.click("button1");
        // Resending issues a fresh OTP, read from the store below under ezsender: plus the mobile.
        d.click("resendOTP");
        assertThat(d.screen(), containsString("OTP sent again"));
        d.click("button1");
        String otp = Driver.server.store.otps.get("ezsender:9822200002");
        d.type("editTextEnterOtp", otp);
        d.click("verifyOtpBtn");
        assertEquals(MoneyEzViewBeneficaryListActivity.class, d.current().getClass());
        // A new sender starts with the full 50000.00 limit and no beneficiaries, so the empty view
        // shows.
        assertEquals("Your avilable limit is₹50000.00", text(d, "snackbar_text"));
        assertEquals(View.VISIBLE, d.view("txtEmptyView").getVisibility());
        d.menu("action_info");
        assertEquals("50000.00", text(d, "txtAvailableLimit"));
    }

    @Test
    public void listDeletesABeneficiaryAfterConfirming() {
        Driver d = list();
        // A long press on row 1 asks for confirmation. The positive button deletes Arjun Singh,
        // and the next one closes the result dialog, leaving Neha Verma.
        d.hold("listView", 1);
        assertThat(d.screen(), containsString("Do you want to delete This ?"));
        d.click("button1");
        assertThat(d.screen(), containsString("Beneficiary Arjun Singh deleted"));
        d.click("button1");
        assertThat(d.screen(), not(containsString("Arjun Singh")));
        assertThat(d.screen(), containsString("Neha Verma"));
    }

    @Test
    public void addBeneficiaryValidatesTheAccountAndAddsIt() {
        Driver d = list();
        d.menu("action_add_ben");
        assertThat(d.screen(), containsString("[0] Axis Bank"));
        // Choosing the first master bank fills its IFSC code.
        d.select("spinnerMasterBankList", 0);
        assertEquals("UTIB0000001", text(d, "edIfscCode"));
        // Validating an unknown account shows the bank's not-found message; a known account fills
        // the holder name, which the add then uses.
        d.type("edBankAccountNumber", "999");
        d.click("txtValidate");
        assertThat(d.screen(), containsString("Account 999 not found at the bank"));
        d.click("button1");
        d.type("edBankAccountNumber", "912010012345678");
        d.click("txtValidate");
        assertEquals("Farah Khan", text(d, "edBeneficiaryName"));
        d.click("btnAddBeneficary");
        assertThat(d.screen(), containsString("Beneficiary Farah Khan added"));
        d.click("button1");
        assertEquals(MoneyEzViewBeneficaryListActivity.class, d.current().getClass());
        assertThat(d.screen(), containsString("Farah Khan | 912010012345678 | Axis Bank"));
    }

    @Test
    public void transferDebitsTheWalletAndTheSenderLimit() {
        Driver d = list();
        d.item("listView", 0);
        assertEquals("Neha Verma", text(d, "editAcHolderName"));
        d.type("editAmount", "5000");
        d.type("ediTPIN", "3456");
        // The default locale is switched only around this click and restored in finally, so an
        // exception from the click cannot leave GERMANY as the default for later steps and tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            d.click("btnTransfer");
        } finally {
            Locale.setDefault(locale);
        }
        assertThat(d.screen(), containsString("Entered Amount is greater than Wallet Balance"));
        d.click("button1");
        // 1500 is within the 5000.00 wallet, so the split-transfer screen opens with the IFSC and
        // IMPS mode and the sender mobile passed along.
        d.type("editAmount", "1500");
        d.click("btnTransfer");
        assertEquals(MoneyEzSplitTransfer.class, d.current().getClass());
        assertEquals("HDFC0000001(IMPS)", text(d, "beneIFSCCode"));
        assertEquals("9811100001", d.current().getIntent().getStringExtra("mobile_no"));
        d.click("proceedTotransfer");
        assertThat(d.screen(), containsString("Rs 1500.00 sent to Neha Verma by IMPS"));
        // 5000 - 1500 leaves 3500 in the store's wallet.
        assertEquals(3500, balance(), 0.001);
        d.click("button1");
        assertEquals(MoneyEzViewBeneficaryListActivity.class, d.current().getClass());

        // Checking the sender again reloads the limit: 47000.00 - 1500 = 45500.00.
        d = Driver.launch(MoneyEzMoneyLoginActivity.class);
        d.type("EditMoneyArt", "9811100001");
        d.menu("action_info");
        assertEquals("45500.00", text(d, "txtAvailableLimit"));
    }

    @Test
    public void historySearchesChecksAndRefunds() {
        Driver d = list();
        d.menu("action_history");
        assertThat(d.screen(), containsString("Trx Id: EZS702"));
        // Searching HDFC keeps EZS701 and hides EZS702, and the kept row shows its beneficiary
        // code and remark.
        d.type("EditSearch", "HDFC");
        String rows = d.screen();
        assertThat(rows, containsString("Trx Id: EZS701"));
        assertThat(rows, not(containsString("Trx Id: EZS702")));
        assertThat(rows, containsString("Ben Code : EZB601"));
        assertThat(rows, containsString("Remark:Transaction successful"));
        d.click("txtCheckStatus");
        assertThat(d.screen(), containsString("Transaction EZT701 of Rs 2000.00 to Neha Verma: Success"));
        d.click("button1");

        // Searching EZS702 leaves that row on its own, so its re-initiate link is the one clicked;
        // screen() lays the rows out first.
        d.type("EditSearch", "EZS702");
        d.screen();
        d.click("txtReIniate");
        // Refund OTPs are stored under ezrefund: plus the lower-cased transaction id.
        String otp = Driver.server.store.otps.get("ezrefund:ezt702");
        d.type("otpET", "000000");
        d.click("verifyOtpBtn");
        assertThat(d.screen(), containsString("Invalid OTP"));
        d.click("button1");
        d.type("otpET", otp);
        d.click("verifyOtpBtn");
        assertThat(d.screen(), containsString("toast: Rs 1000.00 refunded to your wallet"));
        // The 1000 refund takes the wallet from 5000 to 6000.
        assertEquals(6000, balance(), 0.001);
    }

    @Test
    public void senderAndRegisterShowServerErrors() {
        Driver d = start();
        // LoginDetails failing with 500 and then with 0 both show Server problem, as does a
        // failing balance check, and the sender screen stays open.
        failing().put("easypay/logindetails", 500);
        d.type("EditMoneyArt", "9811100001");
        serverProblem(d);
        failing().put("easypay/logindetails", 0);
        d.type("EditMoneyArt", "9811100001");
        serverProblem(d);
        failing().clear();
        failing().put("easypay/checkbalance", 500);
        d.type("EditMoneyArt", "9811100001");
        serverProblem(d);
        assertEquals(MoneyEzMoneyLoginActivity.class, d.current().getClass());

        // With the add-customer call failing, the first click errors. After clearing, the second
        // click opens the OTP card, whose resend and verify endpoints are then failed in turn.
        failing().put("easypay/addnewcustomer", 500);
        d.type("EditMoneyArt", "9822200002");
        d.type("editFirstName", "Kavita");
        d.click("btnRegister");
        serverProblem(d);
        failing().clear();
        d.click("btnRegister");
        failing().put("easypay/resendotp", 500);
        d.click("resendOTP");
        serverProblem(d);
        failing().put("easypay/verifycustomer", 500);
        d.type("editTextEnterOtp", "123456");
        d.click("verifyOtpBtn");
        serverProblem(d);
    }

    @Test
    public void listAndTransferShowServerErrors() {
        Driver d = list();
        // Each failing list action shows the dialog; a transfer failing with 0 shows a toast
        // instead and leaves the 5000 balance.
        failing().put("easypay/moneyhistory", 500);
        d.menu("action_history");
        serverProblem(d);
        failing().put("easypay/deletebeneficiary", 500);
        d.hold("listView", 1);
        d.click("button1");
        serverProblem(d);
        failing().put("easypay/transfermoney", 0);
        d.item("listView", 0);
        d.type("editAmount", "1500");
        d.type("ediTPIN", "3456");
        d.click("btnTransfer");
        d.click("proceedTotransfer");
        assertThat(d.screen(), containsString("toast: "));
        assertEquals(5000, balance(), 0.001);
        // The list reloads on return, so a failing beneficiary list empties it.
        failing().put("easypay/beneficiarylist", 500);
        d.back();
        assertEquals(View.VISIBLE, d.view("txtEmptyView").getVisibility());
        assertThat(d.screen(), not(containsString("Neha Verma")));
    }

    @Test
    public void addBeneficiaryShowsServerErrors() {
        Driver d = list();
        // With the master IFSC list failing, the IFSC code is typed by hand; validation and add
        // then fail in turn, and the add screen stays open.
        failing().put("easypay/masterifsc", 500);
        d.menu("action_add_ben");
        serverProblem(d);
        failing().put("easypay/validatebeneficiary", 500);
        d.type("edIfscCode", "UTIB0000001");
        d.type("edBankAccountNumber", "912010012345678");
        d.click("txtValidate");
        serverProblem(d);
        failing().put("easypay/addbeneficiary", 500);
        d.type("edBeneficiaryName", "Farah Khan");
        d.click("btnAddBeneficary");
        serverProblem(d);
        assertEquals(MoneyEZMoneyAddBeneficiary.class, d.current().getClass());
    }

    @Test
    public void historyRowsShowServerErrors() {
        Driver d = list();
        d.menu("action_history");
        // The refund OTP request fails once, then the map is cleared so the second click reaches
        // the OTP step, where verification fails and no refund reaches the wallet.
        failing().put("easypay/checktransactionstatus", 500);
        d.click("txtCheckStatus");
        serverProblem(d);
        failing().put("easypay/refundotp", 500);
        d.click("txtReIniate");
        serverProblem(d);
        failing().clear();
        d.click("txtReIniate");
        failing().put("easypay/verifyrefundotp", 500);
        d.type("otpET", "123456");
        d.click("verifyOtpBtn");
        serverProblem(d);
        assertEquals(5000, balance(), 0.001);
    }
}
