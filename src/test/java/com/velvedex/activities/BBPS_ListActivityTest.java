/*
 * Exercises the bill-payment flow against the stub server, from the category list through a
 * biller's form, bill fetch and payment to the receipt. Setup stores the retailer's user name and
 * server token in preferences as a login would, so screens can be launched directly. The helpers
 * biller and fetch open a biller's form and then fill and submit it. Tests check the screens as
 * well as the stub's calls, ledger and balance. Failures come either from setting an error status
 * for a path or from pointing the API address away from the stub.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvedex.R;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.Store;
import com.velvedex.stubserver.StubServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BBPS_ListActivityTest {

    /** A fresh server replacement, and the retailer's prefs as login leaves them. */
    @Before
    public void retailer() {
        Driver.reset();
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "username", "RET3003");
        // Computed after the reset so the token matches the store the tests run against.
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), "encript_password", Store.token(account()));
    }

    private static Store.Account account() {
        return Driver.server().store.account("RET3003");
    }

    private static String text(Driver d, String id) {
        return d.<TextView>view(id).getText().toString();
    }

    private static boolean shown(Driver d, String id) {
        return d.view(id).getVisibility() == View.VISIBLE;
    }

    /** Electricity's billers; the biller at row `biller` opens its bill form. */
    private static Driver biller(int biller) {
        Driver d = Driver.launch(BBPS_ListActivity.class);
        d.item("operator_recyclerView", 0);
        d.item("operator_recyclerView", biller);
        assertEquals(BillDetailsActivity.class, d.current().getClass());
        return d;
    }

    /** City Power Supply's form filled in (consumer id and billing unit, no cycle field), bill fetched. */
    private static Driver fetch(String consumer, String tpin) {
        Driver d = biller(1);
        d.type("edit_consumer", consumer);
        d.type("edit_billing", "0042");
        d.type("edit_mobile", "9812345678");
        d.type("edit_tpin", tpin);
        d.click("btn_bill_Payment");
        return d;
    }

    private static int icon(RecyclerView.ViewHolder row) {
        ImageView image = row.itemView.findViewById(R.id.list_image1);
        // Gives the resource id the row's icon was loaded from, or 0 when the row has no drawable.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void categoriesShowWithIconsAndOpenTheirBillers() {
        Driver d = Driver.launch(BBPS_ListActivity.class);
        String screen = d.screen();
        assertTrue(screen, screen.contains("[0] Electricity") && screen.contains("[6] Broadband"));
        RecyclerView list = d.view("operator_recyclerView");
        // Measuring and laying out by hand makes the list create view holders; the 9000-pixel
        // height lets all seven rows, positions 0 to 6, be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 9000);
        RecyclerView.ViewHolder electricity = list.findViewHolderForAdapterPosition(0);
        assertEquals(R.drawable.catelectricity, icon(electricity));
        assertEquals(R.drawable.color_landline, icon(list.findViewHolderForAdapterPosition(5)));
        assertEquals(0, icon(list.findViewHolderForAdapterPosition(6)));
        // Binding Broadband's data into the holder that showed Electricity checks that the icon is
        // cleared, not kept from the earlier row.
        list.getAdapter().bindViewHolder(electricity, 6); // the row recycled for Broadband
        assertEquals(0, icon(electricity));

        d.item("operator_recyclerView", 6);
        assertEquals(SubCategoryListActivity.class, d.current().getClass());
        assertTrue(d.screen().contains("No billers in this category"));
        d = Driver.launch(BBPS_ListActivity.class);
        d.item("operator_recyclerView", 1);
        screen = d.screen();
        assertTrue(screen, screen.contains("[0] Indo Piped Gas") && !screen.contains("Maha Power"));
        StubServer.Req last = Driver.server.calls.get(Driver.server.calls.size() - 1);
        // The request carries category 7 for the row at position 1, so rows are not sent by their
        // position.
        assertEquals("OperatorServices/SubCategories 7", last.path + " " + last.s("category"));
    }

    @Test
    public void billerFieldsAreCheckedThenTheBillIsFetchedPaidAndShownPaidAfter() {
        Driver d = biller(0); // one field, consumer number of 9 to 12 characters
        // Biller 0 shows only the consumer field, and the eight-character entry below is one short
        // of the 9 to 12 allowed.
        assertTrue(shown(d, "background_consumer") && !shown(d, "background_billing") && !shown(d, "background_cycle"));
        d.type("edit_consumer", "12345678");
        d.type("edit_mobile", "9812345678");
        d.type("edit_tpin", "3456");
        d.click("btn_bill_Payment");
        assertEquals("Character lenght between 9 to 12", text(d, "text_error_consumer"));
        d = biller(2); // account, billing unit and cycle number
        assertTrue(shown(d, "background_consumer") && shown(d, "background_billing") && shown(d, "background_cycle"));

        d = fetch("5566778", "3456");
        assertFalse(shown(d, "background_cycle"));
        StubServer.Req fetch = Driver.server.calls.get(Driver.server.calls.size() - 1);
        // The fetch sends the consumer number as ConsumerNo and the billing unit typed by fetch as
        // AccountNo.
        assertEquals("CPWR 5566778 0042", fetch.s("OperatorCode") + " " + fetch.s("ConsumerNo") + " " + fetch.s("AccountNo"));
        // The amount due is kept so it can be compared with the receipt, the ledger and the
        // balance.
        String due = text(d, "text_price");
        assertTrue(text(d, "text_consumer_name").length() > 0);
        assertTrue(text(d, "text_billdate").matches("Billdate: \\d\\d-\\d\\d-\\d{4}"));
        assertTrue(text(d, "text_duedate").matches("Duedate: \\d\\d-\\d\\d-\\d{4}"));
        d.click("btn_proceed_pay");

        assertEquals(BbpsReceiptActivity.class, d.current().getClass());
        assertTrue(shown(d, "check") && !shown(d, "image_failed"));
        assertEquals(due, text(d, "text_amount_receipt"));
        assertEquals("5566778", text(d, "text_customer_number"));
        Store.Entry paid = Driver.server.store.ledger.get(0);
        assertEquals("Bill paid, transaction " + paid.Id, text(d, "text_message"));
        // Formatting the ledger amount to two decimals must give the due text exactly, so the form
        // shows the amount with two decimals.
        assertEquals("RET3003 BBPS " + due, paid.From + " " + paid.Type + " " + String.format("%.2f", paid.Amount));
        // The retailer starts with 5000, so the balance drops by exactly the amount paid.
        assertEquals(5000 - Double.parseDouble(due), account().Balance, 0.001);
        d.click("btn_done_receipt");
        assertEquals(DashboardActivity.class, d.current().getClass());

        d = fetch("5566778", "3456");
        // Fetching the same consumer again finds nothing due, and no second payment enters the
        // ledger.
        assertTrue(d.screen().contains("No amount due"));
        assertEquals(1, Driver.server.store.ledger.size());
    }

    @Test
    public void wrongTpinIsRefusedWithTheServersMessage() {
        // The fetch itself succeeds with the wrong TPIN; the refusal comes only at payment, shown
        // on the receipt screen with the failure image.
        Driver d = fetch("998877", "1111");
        d.click("btn_proceed_pay");
        assertEquals(BbpsReceiptActivity.class, d.current().getClass());
        assertTrue(!shown(d, "check") && shown(d, "image_failed"));
        assertEquals("Invalid TPIN", text(d, "text_message"));
        assertEquals(5000, account().Balance, 0.001);
        assertTrue(Driver.server.store.ledger.isEmpty());
    }

    @Test
    public void failedCallsCloseTheProgressDialog() {
        Driver d = Driver.launch(BBPS_ListActivity.class);
        // Points the app's calls at a loopback port instead of the stub server, so they fail to
        // connect.
        System.setProperty("api.url", "http://127.0.0.1:9/");
        d.item("operator_recyclerView", 0);
        // The sub-category screen still opens when its call fails; what is checked is that the
        // progress dialog has been closed.
        assertEquals(SubCategoryListActivity.class, d.current().getClass());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Driver.launch(BBPS_ListActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("api.url", Driver.server.url());
    }

    @Test
    public void errorStatusesAreShownAndNothingIsPaid() {
        java.util.Map<String, Integer> failing = Driver.server().failing;
        failing.put("operatorservices/categories", 500);
        Driver.launch(BBPS_ListActivity.class);
        failing.put("operatorservices/subcategories", 500);
        failing.remove("operatorservices/categories");
        Driver.launch(BBPS_ListActivity.class).item("operator_recyclerView", 0);
        // The failed category load and the failed sub-category load each leave one toast.
        assertEquals(2, ShadowToast.shownToastCount());
        failing.clear();
        failing.put("operatorservices/getbillerparams", 500);
        biller(1);
        failing.clear();
        failing.put("recharge/billfetch", 500);
        Driver d = fetch("5566778", "3456");
        // The biller-parameter failure and the bill-fetch failure add one toast each, making four.
        assertEquals(4, ShadowToast.shownToastCount());
        failing.put("recharge/billpayment", 500);
        failing.remove("recharge/billfetch");
        d.click("btn_bill_Payment");
        d.click("btn_proceed_pay");
        // A failed payment keeps the user on the bill form and shows a fifth toast with the
        // server's status text. Nothing is charged.
        assertEquals(BillDetailsActivity.class, d.current().getClass());
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertTrue(Driver.server.store.ledger.isEmpty());
    }
}
