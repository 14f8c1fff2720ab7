/*
 * Drives the retailer's home screen and the screens it opens through the Driver harness, checking
 * both the widgets and the StubServer. Each test starts from a reset server and logs in through
 * home(). It then taps and types by view id and asserts on the screen text, the field errors and
 * the list sizes, and on the requests the server recorded or the balances and ledger the server's
 * Store now holds. Buttons named button1 and button2 are the positive and negative buttons of
 * whichever dialog is showing.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import com.velvedex.money_transfer.MoneyTransferActivity;
import com.velvedex.money_transfer_ez.MoneyEzMoneyLoginActivity;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.StubServer;
import com.velvedex.stubserver.Store;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void freshServer() {
        // Runs before every test, so balances, ledger entries, OTPs and failure settings never
        // leak from one test into the next.
        Driver.reset();
    }

    /** The retailer of the starting data logs in and lands on the home. */
    private static Driver home() {
        // The first click on button2 denies the permissions dialog that covers the login screen at
        // start.
        Driver d = Driver.launch(LoginActivity.class);
        d.click("button2");
        d.type("edit_username", "RET3003");
        d.type("edit_password", "ret@123");
        d.click("btn_login");
        assertEquals(DashboardActivity.class, d.current().getClass());
        return d;
    }

    /**
     * Reads a TextView's current text by id, for comparison as a plain string.
     */
    private static String text(Driver d, String id) {
        return ((TextView) d.view(id)).getText().toString();
    }

    /**
     * Returns null when the EditText carries no error, so assertEquals can tell an unflagged field
     * apart from one with a message.
     */
    private static String error(Driver d, String id) {
        CharSequence e = ((EditText) d.view(id)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * Counts the adapter's items rather than the visible children, so rows that are off screen
     * still count.
     */
    private static int rows(Driver d, String id) {
        return ((RecyclerView) d.view(id)).getAdapter().getItemCount();
    }

    /**
     * Scans the server's call log from the newest entry back and returns the latest request whose
     * path matches exactly, or null if none does, so a check sees the most recent parameters after
     * repeated queries.
     */
    private static StubServer.Req lastCall(String path) {
        for (int i = Driver.server.calls.size() - 1; i >= 0; i--) {
            if (Driver.server.calls.get(i).path.equals(path)) return Driver.server.calls.get(i);
        }
        return null;
    }

    /** Clicks a view and returns the Intent it started, without following it. */
    private static Intent started(Driver d, String id) {
        // performClick goes straight to the view rather than through Driver.click, so the started
        // activity is recorded but not opened; one entry is popped from the for-result queue and
        // discarded, then the next plain started Intent is returned.
        d.view(id).performClick();
        ShadowActivity shadow = shadowOf(d.current());
        shadow.getNextStartedActivityForResult();
        return shadow.getNextStartedActivity();
    }

    /** Fills the data card form up to the confirmation screen. */
    private static void toConfirmation(Driver d, String amount, String tpin) {
        // The consumer number and operator must already be set, because validation checks the
        // number and operator before the amount and TPIN.
        d.type("edit_card_amount", amount);
        d.type("EditTPin", tpin);
        d.click("btn_card_Recharge");
        assertEquals(RechargeConfirmationActivity.class, d.current().getClass());
        d.click("btn_confirm_recharge");
    }

    @Test
    public void dataCardRechargeDebitsTheWalletAndShowsInTheHistory() {
        Driver d = home();
        assertEquals("5000.00", text(d, "text_balance"));
        d.click("btn_datacard");
        d.click("btn_card_Recharge");
        assertEquals("Enter number", error(d, "edit_card_consumer_id"));
        d.type("edit_card_consumer_id", "7012345678");
        d.click("btn_card_Recharge");
        assertEquals("Select operator", error(d, "edit_card_operator"));

        d.click("edit_card_operator");
        assertEquals(OperatorsActivity.class, d.current().getClass());
        // Item 1 of these two rows is the operator that is sent as OPTID ZMD.
        assertEquals(2, rows(d, "operator_recyclerView")); // the data card operators only
        d.item("operator_recyclerView", 1);
        assertEquals(DataCardRechargeActivity.class, d.current().getClass());
        assertEquals("Zoom Data Card", text(d, "edit_card_operator"));
        assertEquals("7012345678", text(d, "edit_card_consumer_id"));
        d.click("btn_card_Recharge");
        assertEquals("Enter amount", error(d, "edit_card_amount"));
        d.type("edit_card_amount", "250");
        d.click("btn_card_Recharge");
        assertEquals("Enter TPIN", error(d, "EditTPin"));
        assertEquals(DataCardRechargeActivity.class, d.current().getClass());

        toConfirmation(d, "250", "3456");
        assertTrue(d.screen().contains("Recharge of Rs 250.00 to 7012345678 done"));
        StubServer.Req sent = lastCall("Recharge/GetAllRecharge");
        assertEquals("ZMD", sent.s("OPTID"));
        assertEquals("3456", sent.s("TPIN"));
        assertEquals(4750, Driver.server.store.account("RET3003").Balance, 0.001);
        // button1 closes the result dialog, and the two backs leave the confirmation screen and
        // then the data card screen.
        d.click("button1");
        d.back();
        d.back();
        assertEquals(DashboardActivity.class, d.current().getClass());
        assertEquals("4750.00", text(d, "text_balance"));
        assertEquals("4750.00", PreferenceManager.getDefaultSharedPreferences(d.current()).getString("Wallet_Main_Balance", ""));
        d.click("tab_history");
        assertEquals(3, rows(d, "recycle_transactions"));
        assertTrue(d.screen().contains("Zoom Data Card | 7012345678 | Your transaction status is Success"));
    }

    @Test
    public void wrongTpinAndLowBalanceAreRefusedWithTheServersMessage() {
        Driver d = home();
        d.click("btn_datacard");
        d.type("edit_card_consumer_id", "7012345678");
        d.click("edit_card_operator");
        d.item("operator_recyclerView", 0);
        toConfirmation(d, "100", "1111");
        assertTrue(d.screen().contains("Invalid TPIN"));
        d.click("button1");
        // After the TPIN error dialog is closed, back returns to the filled form, so
        // toConfirmation can retype the amount and TPIN.
        d.back();
        // 6000 is more than the seeded 5000, so the server refuses and quotes the balance.
        toConfirmation(d, "6000", "3456");
        assertTrue(d.screen().contains("Insufficient balance: Rs 5000.00 in the wallet"));
        assertEquals(5000, Driver.server.store.account("RET3003").Balance, 0.001);
        assertTrue(Driver.server.store.ledger.isEmpty());
    }

    @Test
    public void historyByDatesOpensDetailsThatShareAndRetryHome() {
        Driver d = home();
        assertEquals(2, rows(d, "recycle_transactions"));
        // The first history load sends an empty FromDate, meaning no date filter.
        assertEquals("", lastCall("RGUSER/GetLastTransaction").s("FromDate"));

        // DatePickerDialog months count from zero, so updateDate(2025, 1, 1) picks February 1 and
        // the request carries it as month/day/year, 2/1/2025; the to-date dialog is confirmed at
        // its default.
        d.click("text_fromdate");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2025, 1, 1);
        d.click("button1");
        d.click("text_todate");
        d.click("button1");
        assertEquals("2/1/2025", lastCall("RGUSER/GetLastTransaction").s("FromDate"));
        assertEquals(1, rows(d, "recycle_transactions"));
        assertTrue(d.screen().contains("Order No RC0102"));

        d.click("text_fromdate");
        // A from-date of today leaves no rows, and the empty-state text is shown in place of the
        // list.
        d.click("button1"); // today: nothing yet
        assertEquals("No transactions found", text(d, "text_no_content"));
        d.click("text_fromdate");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2025, 0, 1);
        // January 1 brings back both seeded recharges, and item 1 is RC0101 for Skyline at 199.00.
        d.click("button1");

        d.item("recycle_transactions", 1);
        assertEquals(TransactionDetails.class, d.current().getClass());
        assertEquals("199.00", text(d, "TxtAmount"));
        Intent share = started(d, "ImageShare");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text joins label and value pairs with newlines, and the date line has its own
        // leading space.
        assertEquals("Status : Success\nTxtId : RC0101\nOperatorName : Skyline\nNumber : 9812345678\nAmount : 199.00"
                + "\n Recharge Date : 2025-01-10T10:15:00", share.getStringExtra(Intent.EXTRA_TEXT));
        d.click("ButtonRetryPayment");
        assertEquals(DashboardActivity.class, d.current().getClass());
    }

    @Test
    public void searchByNumberAsksOnlyAtTenDigits() {
        // The number lookup fires only when the field holds ten digits: nine digits sends nothing,
        // ten digits sends MobileNo, and an unknown number shows the empty-state text.
        Driver d = home();
        d.click("tab_search");
        d.type("edit_mobile_no", "981234567");
        assertEquals(null, lastCall("RGUSER/GetTransactionByMobileNo"));
        d.type("edit_mobile_no", "9812345678");
        assertEquals("9812345678", lastCall("RGUSER/GetTransactionByMobileNo").s("MobileNo"));
        assertEquals(1, rows(d, "recycle_transactions"));
        assertTrue(d.screen().contains("Order No RC0101"));
        d.type("edit_mobile_no", "9000000000");
        assertEquals("No transactions found", text(d, "text_no_content"));
    }

    @Test
    public void creditAndPaymentHistoryListTheWalletsTransfersAndLoads() {
        // Seeds two moves before login: 500 from DIST1001 takes RET3003 from 5000 to 5500, then
        // 200 back takes it to 5300, so each tab has exactly one entry to show.
        Store st = Driver.server().store;
        st.move(st.account("DIST1001"), st.account("RET3003"), 500, "Wallet Credit", "Top-up");
        st.move(st.account("RET3003"), st.account("DIST1001"), 200, "Wallet Debit", "Returned");
        Driver d = home();
        d.click("tab_credit");
        assertEquals(1, rows(d, "recycle_transactions"));
        // The credit tab lists the move where RET3003 is debited, and the payment tab lists the
        // one where it is credited.
        assertTrue(d.screen().contains("Wallet Debit | Credit: DIST1001 | Debit: RET3003 | Old Bal: Rs 5500.00 | New Bal: Rs 5300.00"));
        d.click("tab_payment");
        assertEquals(1, rows(d, "recycle_transactions"));
        assertTrue(d.screen().contains("Wallet Credit | Credit: RET3003 | Debit: DIST1001 | Old Bal: Rs 5000.00 | New Bal: Rs 5500.00"));
    }

    @Test
    public void historyHidesEmptyBankRowsAndTabsShowErrorStatuses() {
        Driver d = home();
        d.item("recycle_transactions", 0);
        // The first history row has no bank details, so its detail screen leaves out the Ac/No
        // line.
        assertFalse(d.screen().contains("Ac/No"));
        d.back();
        StubServer s = Driver.server();
        // Failure keys are lower-case paths mapped to an HTTP status; each tab must then show the
        // Server problem dialog, which button1 closes before the next tab is tried.
        s.failing.put("reports/paymenttransferreport", 500);
        s.failing.put("reports/paymentloadreport", 500);
        s.failing.put("rguser/gettransactionbymobileno", 500);
        for (String tab : new String[] {"tab_credit", "tab_payment", "tab_search"}) {
            d.click(tab);
            if (tab.equals("tab_search")) d.type("edit_mobile_no", "9812345678");
            assertTrue(tab, d.screen().contains("Server problem"));
            d.click("button1");
        }
        // Status 0 is set for the transfer report, and that tab is tapped with performClick so the
        // test goes on without following it; the test only checks that switching tabs before the
        // answer arrives leaves the home screen in place.
        s.failing.put("reports/paymenttransferreport", 0);
        d.view("tab_credit").performClick();
        d.click("tab_payment"); // before the credit tab's answer comes
        assertEquals(DashboardActivity.class, d.current().getClass());
    }

    @Test
    public void raisedComplaintShowsInTheComplaintsReport() {
        // The complaint form checks the subject, then the message; once sent it returns home with
        // a toast and sends the recharge's number, and the complaints tab lists one entry that
        // repeats the typed text.
        Driver d = home();
        d.click("btn_raise"); // on the newest recharge, RC0102
        assertEquals(HelpSupportActivity.class, d.current().getClass());
        d.click("btn_submit_complaint");
        assertEquals("Enter subject", error(d, "edit_subject"));
        d.type("edit_subject", "Recharge pending");
        d.click("btn_submit_complaint");
        assertEquals("Enter message", error(d, "edit_message"));
        d.type("edit_message", "Amount debited, no data pack");
        d.click("btn_submit_complaint");
        assertEquals(DashboardActivity.class, d.current().getClass());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Complaint registered"));
        assertEquals("7012345678", lastCall("ApiSupportServices/RaiseComplain").s("Number"));

        d.click("tab_complaints");
        assertEquals(1, rows(d, "recycle_transactions"));
        String screen = d.screen();
        assertTrue(screen.contains("Txn Id: RC0102"));
        assertTrue(screen.contains("Subject: Recharge pending"));
        assertTrue(screen.contains("Message: Amount debited, no data pack"));
    }

    @Test
    public void plansByTabAndROffersByNumber() {
        // The operator is required before plans are shown; the spinner picks a plan category, with
        // index 1 holding two top-ups and index 5 none, and an unknown circle gives a message
        // naming the operator and circle; offers are looked up by number alone.
        Driver d = home();
        d.click("tab_plans");
        d.click("btn_show_plans");
        assertEquals("Enter operator", error(d, "edit_plan_operator"));
        d.type("edit_plan_operator", "Skyline");
        d.type("edit_plan_circle", "Maharashtra");
        d.click("btn_show_plans");
        assertEquals(1, rows(d, "plan_list_fulltt"));
        d.select("spinner_plan_tab", 1);
        assertEquals(2, rows(d, "plan_list_topup"));
        d.item("plan_list_topup", 1);
        assertEquals("Plan ₹ 20: Talktime Rs 14.95", ShadowToast.getTextOfLatestToast());
        d.select("spinner_plan_tab", 5);
        assertTrue(d.screen().contains("No plans in this tab."));
        d.type("edit_plan_circle", "Goa");
        d.click("btn_show_plans");
        assertTrue(d.screen().contains("No plans for Skyline in Goa"));

        d.type("edit_plan_number", "9812345678");
        d.click("btn_show_offers");
        assertEquals(2, rows(d, "offer_list"));
        d.item("offer_list", 0);
        assertEquals("Offer ₹ 149: Special: 1 GB/day and unlimited calls for 24 days", ShadowToast.getTextOfLatestToast());
        d.type("edit_plan_number", "9000000000");
        d.click("btn_show_offers");
        assertEquals("No special offers for 9000000000", text(d, "text_offers_message"));
    }

    @Test
    public void homeReadsTheBalanceAgainWhenATransferReturnsToIt() {
        // Sending 1500 by transfer leaves 3500, and the home screen must show it after the three
        // backs, so it reads the balance again when it is returned to.
        Driver d = home();
        d.click("btn_money_transfer");
        d.type("edit_mobile_number", "9000000001");
        d.click("btn_transfer_proceed");
        d.item("list_beneficiary", 0);
        d.type("edit_send_amount", "1500");
        d.click("btn_send_money");
        assertTrue(d.screen().contains("sent by IMPS"));
        d.back();
        d.back();
        d.back();
        assertEquals(DashboardActivity.class, d.current().getClass());
        assertEquals("3500.00", text(d, "text_balance"));
    }

    @Test
    public void homeOpensEachPartAndLogsOut() {
        // Each button is checked through the Intent it starts, compared by component class name,
        // without opening the target screen.
        Driver d = home();
        assertEquals(BBPS_ListActivity.class.getName(), started(d, "btn_bbps").getComponent().getClassName());
        assertEquals(MoneyTransferActivity.class.getName(), started(d, "btn_money_transfer").getComponent().getClassName());
        assertEquals(MoneyEzMoneyLoginActivity.class.getName(), started(d, "btn_money_ez").getComponent().getClassName());
        assertEquals(AEPSActivity.class.getName(), started(d, "btn_aeps").getComponent().getClassName());
        assertEquals(CommissionActivity.class.getName(), started(d, "btn_commission").getComponent().getClassName());
        d.click("btn_logout");
        assertEquals(LoginActivity.class, d.current().getClass());
    }

    @Test
    public void historyErrorStatusIsShown() {
        // Failing the last-transaction call makes the home screen show the server's error status
        // text as soon as login lands there.
        Driver.server().failing.put("rguser/getlasttransaction", 500);
        assertTrue(home().screen().contains("Internal Server Error"));
    }
}
