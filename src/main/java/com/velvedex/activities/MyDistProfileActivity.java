/*
 * Shows a distributor profile read entirely from shared prefs and lets the user replace the
 * profile photo. onCreate fills each TextView through show and pref, so a missing key shows as
 * blank. It then loads any stored photo path with showImage. Tapping change photo opens the
 * gallery picker. onActivityResult turns the picked URI into a file path when the media store has
 * one, saves it and reloads the image, so the pref is the only state the two paths share.
 */
package com.velvedex.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvedex.R;
import com.velvedex.pojoclass.PrefUtils;

/**
 * The profile the distributor dashboard caches in prefs, and the profile photo, picked from the
 * gallery and kept (as a path) in pref dist_profile_image.
 */
public class MyDistProfileActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise the gallery result.
     */
    private static final int PICK_IMAGE = 1;
    private ImageView image_profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dist_profile);
        setTitle("My Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        image_profile = (ImageView) findViewById(R.id.image_profile);

        // The middle name and its trailing space are added only when it is non-empty, so "A", ""
        // and "B" give "A B"; trim then drops the spaces left when the first or last name is
        // empty.
        String name = pref("name_") + " " + (pref("middle_").isEmpty() ? "" : pref("middle_") + " ") + pref("last_");
        ((TextView) findViewById(R.id.text_name)).setText(name.trim());
        show(R.id.text_mobile, "MobileNo");
        show(R.id.text_email, "EmailId");
        show(R.id.text_pan, "PanCard");
        show(R.id.text_shop_address, "ShopAddress");
        show(R.id.text_permanent_address, "PermanentAddress");
        show(R.id.text_state, "StateName");
        show(R.id.text_city, "CityName");
        show(R.id.text_pincode, "PinCode");
        show(R.id.text_bank, "BanksName");
        show(R.id.text_account, "AccountNo");
        show(R.id.text_ifsc, "IFSCCode");
        showImage();

        findViewById(R.id.text_change_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
    }

    /**
     * Every lookup defaults to "", so callers can call isEmpty or setText without a null check.
     */
    private String pref(String key) {
        return PrefUtils.getFromPrefs(this, key, "");
    }

    private void show(int id, String key) {
        ((TextView) findViewById(id)).setText(pref(key));
    }

    private void showImage() {
        String path = pref("dist_profile_image");
        if (!path.isEmpty()) {
            // Both caches are skipped so each load reads the path afresh; with caching, a new
            // picture saved at a path loaded before could show the old image.
            Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(image_profile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on a cancelled pick, another request code, or a result without a URI, leaving
        // the stored photo unchanged.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The content URI string is the fallback stored when the query gives no file path.
        String path = data.getData().toString();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);
        if (cursor != null) {
            // Only the first row's DATA column is used, and a null value keeps the URI fallback.
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        PrefUtils.saveToPrefs(this, "dist_profile_image", path);
        // Reloads at once so the new photo shows without reopening the screen.
        showImage();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
