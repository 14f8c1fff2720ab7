/*
 * Shows a sender's name and three limit values, all taken as string extras from the Intent that
 * opened the screen. It also shows an Up arrow that behaves like Back.
 */
package com.velvedex.money_transfer_ez;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.velvedex.R;

public class BeneInfoMoneyEZ extends AppCompatActivity {

    private Context mContext;
    private Toolbar toolbar;
    private TextView kyclimit;
    private TextView title;
    private TextView nonkyc_limit;
    private TextView avilable_limit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_info);
        // The Context is kept in a field, but this class never reads it again.
        mContext = this;
        // The toolbar's Up arrow relies on the activity theme providing a support action bar;
        // getSupportActionBar() returns null when there is none.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Sender Details");
        bindViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow runs the normal Back path, so it returns to whichever screen started this
        // one. Returning true tells the framework the navigation was handled.
        onBackPressed();
        return true;
    }

    private void bindViews() {
        kyclimit = findViewById(R.id.kyclimit);
        nonkyc_limit = findViewById(R.id.nonkyclimit);
        avilable_limit = findViewById(R.id.txtAvailableLimit);
        title = findViewById(R.id.benename);
        // The BeneName extra sits between two fixed text pieces. If the extra is absent, Java
        // string concatenation inserts the word "null".
        title.setText("hi"+getIntent().getStringExtra("BeneName")+",your full limits are given below");
        // The three limit extras are shown exactly as received, with no formatting or currency
        // sign added.
        avilable_limit.setText(getIntent().getStringExtra("AvailableLimit"));
        kyclimit.setText(getIntent().getStringExtra("KYC_Limit"));
        nonkyc_limit.setText(getIntent().getStringExtra("Non_KYC_Limit"));

    }
}
