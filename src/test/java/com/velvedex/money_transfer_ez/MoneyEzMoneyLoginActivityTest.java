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
        Driver login = Driver.launch(LoginActivity.class);
        login.click("button2");
        login.type("edit_username", "RET3003");
        login.type("edit_password", "ret@123");
        login.click("btn_login");
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "Wallet_Main_Balance", "5000.00");
        return Driver.launch(MoneyEzMoneyLoginActivity.class);
    }

    /** Opens the beneficiary list of the sender of the starting data. */
    private static Driver list() {
        Driver d = start();
        d.type("EditMoneyArt", "9811100001");
        return d;
    }

    private static String text(Driver d, String id) {
        return d.<TextView>view(id).getText().toString();
    }

    private static double balance() {
        return Driver.server.store.account("RET3003").Balance;
    }

    @Test
    public void knownSenderOpensTheListAndUnknownOneRegister() {
        Driver d = list();
        assertEquals(MoneyEzViewBeneficaryListActivity.class, d.current().getClass());
        assertThat(d.screen(), containsString("Neha Verma"));
        assertEquals("RET3003", Driver.server.calls.stream().filter(c -> c.path.equals("EasyPay/LoginDetails"))
                .findFirst().get().s("UserName"));
        d.menu("action_info");
        assertEquals("47000.00", text(d, "txtAvailableLimit"));
        assertThat(text(d, "benename"), containsString("Amit"));

        d = Driver.launch(MoneyEzMoneyLoginActivity.class);
        d.type("EditMoneyArt", "9822200002");
        assertEquals(MoneyEz_MoneyRegister.class, d.current().getClass());
        assertEquals("9822200002", text(d, "editNumber"));
    }

    @Test
    public void registerVerifiesTheOtpThenOpensTheList() {
        Driver d = start();
        d.type("EditMoneyArt", "9822200002");
        d.click("btnRegister");
        assertEquals("Enter First Name", d.<TextView>view("editFirstName").getError().toString());
        d.type("editFirstName", "Kavita");
        d.click("btnRegister");
        assertEquals(View.VISIBLE, d.view("card2").getVisibility());
        d.type("editTextEnterOtp", "000000");
        d.click("verifyOtpBtn");
        assertThat(d.screen(), containsString("Invalid OTP"));
        d.click("button1");
        d.click("resendOTP");
        assertThat(d.screen(), containsString("OTP sent again"));
        d.click("button1");
        String otp = Driver.server.store.otps.get("ezsender:9822200002");
        d.type("editTextEnterOtp", otp);
        d.click("verifyOtpBtn");
        assertEquals(MoneyEzViewBeneficaryListActivity.class, d.current().getClass());
        assertEquals("Your avilable limit is₹50000.00", text(d, "snackbar_text"));
        assertEquals(View.VISIBLE, d.view("txtEmptyView").getVisibility());
        d.menu("action_info");
        assertEquals("50000.00", text(d, "txtAvailableLimit"));
    }

    @Test
    public void listDeletesABeneficiaryAfterConfirming() {
        Driver d = list();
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
        d.select("spinnerMasterBankList", 0);
        assertEquals("UTIB0000001", text(d, "edIfscCode"));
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
        d.click("btnTransfer");
        assertThat(d.screen(), containsString("Entered Amount is greater than Wallet Balance"));
        d.click("button1");
        d.type("editAmount", "1500");
        d.click("btnTransfer");
        assertEquals(MoneyEzSplitTransfer.class, d.current().getClass());
        assertEquals("HDFC0000001(IMPS)", text(d, "beneIFSCCode"));
        d.click("proceedTotransfer");
        assertThat(d.screen(), containsString("Rs 1500.00 sent to Neha Verma by IMPS"));
        assertEquals(3500, balance(), 0.001);
        d.click("button1");
        assertEquals(MoneyEzViewBeneficaryListActivity.class, d.current().getClass());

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
        d.type("EditSearch", "HDFC");
        String rows = d.screen();
        assertThat(rows, containsString("Trx Id: EZS701"));
        assertThat(rows, not(containsString("Trx Id: EZS702")));
        assertThat(rows, containsString("Ben Code : EZB601"));
        assertThat(rows, containsString("Remark:Transaction successful"));
        d.click("txtCheckStatus");
        assertThat(d.screen(), containsString("Transaction EZT701 of Rs 2000.00 to Neha Verma: Success"));
        d.click("button1");

        d.type("EditSearch", "EZS702");
        d.screen();
        d.click("txtReIniate");
        String otp = Driver.server.store.otps.get("ezrefund:ezt702");
        d.type("otpET", "000000");
        d.click("verifyOtpBtn");
        assertThat(d.screen(), containsString("Invalid OTP"));
        d.click("button1");
        d.type("otpET", otp);
        d.click("verifyOtpBtn");
        assertThat(d.screen(), containsString("toast: Rs 1000.00 refunded to your wallet"));
        assertEquals(6000, balance(), 0.001);
    }
}
