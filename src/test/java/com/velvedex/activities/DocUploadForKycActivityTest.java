/*
 * Logs in as an account whose KYC was rejected, which lands on the document upload screen. There,
 * the first Aadhaar page, the second page and the PAN card are picked by camera or gallery.
 * Submitting checks the picks in that order, uploads all three, marks the account Submitted and
 * returns to login, where the next login is told to wait for verification.
 */
package com.velvedex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.velvedex.start.Driver;
import com.velvedex.stubserver.Store;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocUploadForKycActivityTest {

    @Before
    public void freshServer() {
        Driver.reset();
    }

    @Test
    public void picturesFromCameraAndGalleryAreUploadedForKyc() {
        Driver d = LoginDialogsTest.login("REJ5005", "rej@123");
        assertEquals(DocUploadForKycActivity.class, d.current().getClass());
        d.click("btn_submit_doc");
        assertTrue(d.screen().contains("First page of aadhar not selected"));
        d.click("button1");

        d.click("btn_first_aadhar");
        // In the source chooser, list item 0 takes a photo and item 1 picks from the gallery.
        d.item("list", 0); // Take Photo
        d.click("btn_second_aadhar");
        d.item("list", 1); // Choose from Gallery
        assertEquals("second_aadhar.png", ((TextView) d.view("text_aadhar_second")).getText().toString());
        d.click("btn_submit_doc");
        assertTrue(d.screen().contains("pan card not selected"));
        d.click("button1");
        d.click("btn_pancard");
        d.item("list", 1);
        assertEquals("first_aadhar.png", ((TextView) d.view("text_aadhar_first")).getText().toString());
        d.click("btn_submit_doc");

        assertEquals(LoginActivity.class, d.current().getClass());
        Store.Account a = Driver.server.store.account("REJ5005");
        assertEquals("Submitted", a.KYCStatus);
        assertEquals(3, a.KycDocs.size());
        // The stored first page must hold more than 100 bytes, so an actual image was uploaded and
        // not an empty file.
        assertTrue(a.KycDocs.get("aadharfpage").length > 100);
        assertTrue(LoginDialogsTest.login("REJ5005", "rej@123").screen().contains("You are in queue, wait for verification"));
    }
}
