/*
 * Covers the distributor dashboard and the screens reached from it: balance and profile,
 * commission list, password and TPIN changes, payment requests, tile navigation and the reduced
 * dashboard for FOS users. Each test logs in through the login screen with its own helper, which
 * waits for the login request to reach the stub server before going on. Assertions read both the
 * views and the stub's store and call log. Calls are counted to show that validation stops a
 * request before it is sent.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.Store;
import com.velvedex.stubserver.StubServer;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DashBoardDistributorActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    private static Driver login(String user, String password) {
        Driver d = Driver.launch(LoginActivity.class);
        d.click("button2");
        d.type("edit_username", user);
        d.type("edit_password", password);
        // Remembers how many calls the server has seen, so the loop below can tell when the login
        // request has arrived.
        int sent = Driver.server.calls.size();
        d.click("btn_login");
        // The wait has no cap: it keeps settling until at least one new call is recorded.
        while (Driver.server.calls.size() == sent) { // the first call of a cold JVM can reach the server late
            d.settle();
        }
        // One more settle lets the answer to that call be handled before the caller inspects the
        // screen.
        d.settle();
        return d;
    }

    private static String text(Driver d, String id) {
        return d.<TextView>view(id).getText().toString();
    }

    private static int calls(String path) {
        int n = 0;
        for (StubServer.Req r : Driver.server.calls) {
            // Paths are compared ignoring case, so callers may write them in the app's mixed case.
            n += r.path.equalsIgnoreCase(path) ? 1 : 0;
        }
        return n;
    }

    /** Clicks a view and returns the class name of the Activity it starts, without starting it. */
    private static String opens(Driver d, String id) {
        d.view(id).performClick();
        ShadowActivity shadow = shadowOf(d.current());
        // The name is read from the entry recorded for a start-for-result call, after the plain
        // started entry has been taken off its queue.
        shadow.getNextStartedActivity();
        return shadow.getNextStartedActivityForResult().intent.getComponent().getShortClassName();
    }

    @Test
    public void showsBalanceProfileAndNewsAndRefreshesTheBalance() {
        Driver d = login("DIST1001", "dist@123");
        assertEquals("50000.00", text(d, "textbalance"));
        // The dashboard shows only the first name, while the profile screen below shows the full
        // name.
        assertEquals("Ravi", text(d, "text_name"));
        assertEquals("9876500001", text(d, "text_mobile"));
        assertTrue(text(d, "text_news").contains("Welcome to Velvedex"));

        Store st = Driver.server.store;
        // Credits 1500 to the distributor with no source account, so after a refresh the shown
        // balance rises from 50000.00 to 51500.00.
        st.move(null, st.account("DIST1001"), 1500, "Credit", "top-up");
        d.click("image_refresh");
        assertEquals("51500.00", text(d, "textbalance"));
    }

    @Test
    public void profileScreenShowsTheCachedProfileAndKeepsAPickedPhoto() {
        Driver d = login("DIST1001", "dist@123");
        d.menu("nav_profile");
        assertEquals(MyDistProfileActivity.class, d.current().getClass());
        assertEquals("Ravi K Sharma", text(d, "text_name"));
        assertEquals("ravi@example.com", text(d, "text_email"));
        assertEquals("SBIN0000123", text(d, "text_ifsc"));

        // Changing the photo stores the picked image's path under dist_profile_image.
        d.click("text_change_photo");
        String path = PrefUtils.getFromPrefs(d.current(), "dist_profile_image", "");
        assertTrue(path, path.endsWith(".jpg"));
        d.back();
        assertEquals(DashBoardDistributorActivity.class, d.current().getClass());
    }

    @Test
    public void commissionListFiltersByOperatorAndTypingAfterAnErrorIsSafe() {
        Driver d = login("DIST1001", "dist@123");
        Driver.server.store.account("DIST1001").Password = "changed"; // the app's token no longer holds
        d.click("linear_dist_commission");
        // Opening the commission list with the stale token shows the server's refusal.
        assertTrue(d.screen().contains("Invalid user"));
        d.click("button1");
        d.type("search_operator", "jio");
        // Filtering a list that never loaded must leave it empty without throwing.
        assertEquals(0, d.<RecyclerView>view("view_commissionlist").getChildCount());

        d = login("DIST1001", "changed");
        d.click("linear_dist_commission");
        RecyclerView list = d.view("view_commissionlist");
        // After a fresh login the list holds six entries, and the filter narrows it to two.
        assertEquals(6, list.getAdapter().getItemCount());
        d.type("search_operator", "airtel");
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(d.screen().contains("Airtel Digital TV"));
    }

    @Test
    public void changePasswordRefusesBadInputAndThenTakesOnlyTheNewPassword() {
        Driver d = login("DIST1001", "dist@123");
        d.menu("nav_password");
        d.click("btn_change_password");
        // An empty form is refused at the old password first.
        assertEquals("Enter Old Password", d.<EditText>view("edit_old_password").getError().toString());
        d.type("edit_old_password", "dist@123");
        d.type("edit_new_password", "new@456");
        d.type("edit_confirm_password", "new@457");
        d.click("btn_change_password");
        assertEquals("New Password & Confirm should be same", d.<EditText>view("edit_confirm_password").getError().toString());
        // Both refusals happened on the device: no change-password request reached the server.
        assertEquals(0, calls("ProfileServices/ChangePassword"));

        d.type("edit_confirm_password", "new@456");
        d.click("btn_change_password");
        assertEquals(LoginActivity.class, d.current().getClass());
        // After the change, the old password is refused at login and only the new one reaches the
        // dashboard.
        assertTrue(login("DIST1001", "dist@123").screen().contains("Invalid user id or password"));
        assertEquals(DashBoardDistributorActivity.class, login("DIST1001", "new@456").current().getClass());
    }

    @Test
    public void changeTpinTakesFourDigitsAndForgotTpinSendsIt() {
        Driver d = login("DIST1001", "dist@123");
        d.menu("nav_chnagetpin");
        d.type("edit_old_password", "9999");
        d.type("edit_new_password", "567890");
        d.type("edit_confirm_password", "5678");
        // The new TPIN field accepts at most four characters, so the six digits typed become 5678.
        assertEquals("5678", text(d, "edit_new_password"));
        d.click("btn_change_password");
        // 9999 is not the account's current TPIN, so the change is refused with a dialog.
        assertTrue(d.screen().contains("Current TPIN is wrong"));
        d.click("button1");

        d.menu("nav_chnagetpin");
        d.type("edit_old_password", "1234");
        d.type("edit_new_password", "5678");
        d.type("edit_confirm_password", "5678");
        d.click("btn_change_password");
        assertTrue(d.screen().contains("TPIN changed successfully"));
        // The correct current TPIN, 1234, lets the change through, and the store now holds 5678.
        assertEquals("5678", Driver.server.store.account("DIST1001").Tpin);
        d.click("button1");

        d.menu("nav_chnagetpin");
        d.click("forgot_tpin");
        assertEquals("TPIN sent to your registered mobile number", text(d, "TxtTitle"));
        assertEquals(View.VISIBLE, d.view("check").getVisibility());
        // Forgot TPIN shows its confirmation with the check image and sends exactly one request.
        assertEquals(1, calls("Authentication/ForgotTPin"));
    }

    @Test
    public void serverErrorsAreShown() {
        Map<String, Integer> failing = Driver.server().failing;
        // The balance failure fires as soon as the dashboard loads, so its error is the first
        // thing on screen after login.
        failing.put("rguser/getuserbalance", 500);
        failing.put("profileservices/changepassword", 500);
        failing.put("authentication/forgottpin", 500);
        Driver d = login("DIST1001", "dist@123");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
        d.click("button1");
        d.menu("nav_password");
        d.type("edit_old_password", "dist@123");
        d.type("edit_new_password", "new@456");
        d.type("edit_confirm_password", "new@456");
        d.click("btn_change_password");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
        d.click("button1");
        d.click("image_cancel");
        d.menu("nav_chnagetpin");
        d.click("forgot_tpin");
        assertTrue(d.screen(), d.screen().contains("Internal Server Error"));
    }

    @Test
    public void logoutReturnsToLogin() {
        Driver d = login("DIST1001", "dist@123");
        d.menu("nav_logout");
        assertEquals(LoginActivity.class, d.current().getClass());
    }

    @Test
    public void everyTileOpensItsScreen() {
        Driver d = login("DIST1001", "dist@123");
        assertEquals(".activities.AddUserActivity", opens(d, "linear_add_user"));
        assertEquals(".activities.ViewUsersActivity", opens(d, "linear_view_users"));
        assertEquals(".activities.DistStatementReportActivity", opens(d, "linear_statement_report"));
        assertEquals(".activities.PaymentTransferReportActivity", opens(d, "linear_payent_transfer"));
        assertEquals(".activities.PaymentLoadDistActivity", opens(d, "linear_payment_load"));
        assertEquals(".activities.CreditBalanceActivity", opens(d, "linear_credit_transfer"));
        assertEquals(".activities.DebitBalanceActivity", opens(d, "linear_debit"));
        assertEquals(".activities.DistTransactionActivity", opens(d, "linear_transactions"));
        assertEquals(".activities.BankListDetilsActivity", opens(d, "linear_bank_list"));
        assertEquals(".activities.MyDistProfileActivity", opens(d, "linear_profile"));

        // The payment-request button first asks for pending or history, and each choice sends
        // btn_request to a different screen.
        d.click("btn_viewPaymentReq");
        d.click("type_pending");
        assertEquals(".activities.ViewPaymentRequestActivity", opens(d, "btn_request"));
        d.click("btn_viewPaymentReq");
        d.click("type_history");
        assertEquals(".activities.ChildPaymentRequestHistoryActivity", opens(d, "btn_request"));
    }

    @Test
    public void ownPaymentRequestIsRefusedWithoutAmountThenRecordedAndListedAsPending() {
        Driver d = login("DIST1001", "dist@123");
        d.click("linear_request");
        // The own-request tile opens a chooser titled Payment Request.
        assertEquals("Payment Request", text(d, "text_remark"));
        d.click("type_pending");
        d.click("btn_request");
        assertEquals(PaymentRequestActivity.class, d.current().getClass());
        d.click("btn_submit");
        assertEquals("Enter Amount", d.<EditText>view("edit_amount").getError().toString());
        // An empty amount is refused on the form, before any request is sent.
        assertEquals(0, calls("UserService/PaymentRequest"));

        d.select("spinner_bank", 1);
        d.type("edit_amount", "2500");
        d.type("edit_refno", "UTR777");
        d.click("btn_submit");
        assertTrue(d.screen().contains("sent for approval"));
        Map<String, Object> last = Driver.server.store.paymentRequests.get(Driver.server.store.paymentRequests.size() - 1);
        // A distributor's own request is addressed to ADMIN, with the bank at spinner position 1
        // and a Pending status.
        assertEquals("ADMIN", last.get("ParentID"));
        assertEquals("HDFC Bank", last.get("Bank"));
        assertEquals("Pending", last.get("Status"));
        d.click("button1");
        d.back();

        d.click("linear_request");
        d.click("type_history");
        d.click("btn_request");
        assertEquals(PayRequestHistoryActivity.class, d.current().getClass());
        String screen = d.screen();
        assertTrue(screen, screen.contains("[0] ") && screen.contains("Rs 2500  Ref: UTR777  Pending"));
        // The history shows the new pending request alongside earlier approved and rejected ones.
        assertTrue(screen.contains("Approved") && screen.contains("Rejected"));
    }

    @Test
    public void fosSeesTheRestrictedDashboard() {
        Driver d = login("FOS2002", "fos@123");
        assertEquals(DashBoardDistributorActivity.class, d.current().getClass());
        // A FOS login reaches the same dashboard class, but with user management and the bottom
        // bar hidden and both request controls disabled. Credit transfer stays visible.
        assertEquals(View.GONE, d.view("linear_add_user").getVisibility());
        assertEquals(View.GONE, d.view("linear_view_users").getVisibility());
        assertEquals(View.GONE, d.view("linear_bottom").getVisibility());
        assertFalse(d.view("linear_request").isEnabled());
        assertFalse(d.view("btn_viewPaymentReq").isEnabled());
        assertEquals(View.VISIBLE, d.view("linear_credit_transfer").getVisibility());
    }
}
