/*
 * Shows a bill-payment receipt built from values passed in the starting Intent, with a success
 * check mark or a failure image chosen by the status value. The consumer name, bill date, price,
 * number and remark are copied into text views. The status value is not shown as text; it only
 * decides which icon appears. The Done button opens DashboardActivity and closes this screen.
 */
package com.velvedex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.velvedex.R;

public class BbpsReceiptActivity extends AppCompatActivity {
    CheckView check;
    private Button btn_done_receipt;
    TextView text_operator,text_date_time,text_amount_receipt,text_customer_number,text_message;
    /**
     * These empty defaults are overwritten in onCreate with the Intent extras.
     */
    String consumername="",Billdate="",price="",Number="",Status="",Remark="";
    ImageView image_failed;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbps_receipt);

        //receipt design here
        text_operator=(TextView)findViewById(R.id.text_operator);
        text_date_time=(TextView)findViewById(R.id.text_date_time);
        text_amount_receipt=(TextView)findViewById(R.id.text_amount_receipt);
        text_customer_number=(TextView)findViewById(R.id.text_customer_number);
        text_message=(TextView)findViewById(R.id.text_message);
        check=(CheckView)findViewById(R.id.check);
        image_failed=(ImageView)findViewById(R.id.image_failed);
        btn_done_receipt=(Button)findViewById(R.id.btn_done_receipt);

        // getExtras must not be null, and the keys are case-sensitive: consumername, Billdate,
        // price, Number, status, remark. The caller must use exactly these keys.
        consumername=getIntent().getExtras().getString("consumername");
        text_operator.setText(consumername);

        Billdate=getIntent().getExtras().getString("Billdate");
        text_date_time.setText(Billdate);

        price=getIntent().getExtras().getString("price");
        text_amount_receipt.setText(price);

        Number=getIntent().getExtras().getString("Number");
        text_customer_number.setText(Number);

        // The status extra is required, because equals is called on it below; the remark becomes
        // the message line.
        Status=getIntent().getExtras().getString("status");
        Remark=getIntent().getExtras().getString("remark");
        text_message.setText(Remark);


        // Only the exact string "1" counts as success; "0", "2" or any other value shows the
        // failure image.
        if (Status.equals("1"))
        {
            // The view is made visible before check() is called, so its mark can be seen.
            check.setVisibility(View.VISIBLE);
            check.check();
            image_failed.setVisibility(View.GONE);
        }
        else {
            check.setVisibility(View.GONE);
            image_failed.setVisibility(View.VISIBLE);
        }


        btn_done_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() takes the receipt off the back stack, so pressing back on the dashboard
                // does not return here.
                Intent intent=new Intent(BbpsReceiptActivity.this,DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
