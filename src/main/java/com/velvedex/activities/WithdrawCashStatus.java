/*
 * Shows the outcome of a cash withdrawal from the values the starting Intent carries. The "Status"
 * string becomes the message, and the "Data" extra, a serializable BalanceData, fills the balance,
 * date, transaction id and amount labels. The close icon leaves the screen with finish, and the up
 * arrow leaves it through onBackPressed.
 */
package com.velvedex.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.pojo.balanceinformation.BalanceData;

public class WithdrawCashStatus extends AppCompatActivity  {
    ImageView imgClose;
    TextView message;
    TextView CurrentBalanace;
    TextView TransactionDate;
    TextView TransactionId;
    TextView TransferAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_withdraw_result);
        setTitle("Withdraw Status");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        imgClose = findViewById(R.id.imgclose);
        message = findViewById(R.id.message);
        TransferAmount = findViewById(R.id.AmountTransfer);
        CurrentBalanace = findViewById(R.id.CurrentBalance);
        TransactionDate = findViewById(R.id.TransactionDate);
        TransactionId = findViewById(R.id.TransactionId);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String status = getIntent().getStringExtra("Status");

        message.setText(status);

        // The caller must put a BalanceData under "Data"; the cast assumes that type.
        BalanceData data = (BalanceData) getIntent().getSerializableExtra("Data");

        // Each label is a fixed prefix joined to the value with no space, e.g. "Current Balance:"
        // followed directly by the amount.
        CurrentBalanace.setText("Current Balance:" +data.getBalanceAmountActual());

        TransactionDate.setText("Date:" +data.getTxnDate());

        TransactionId.setText("Txn Id:" +data.getRetailerTxnId());

        TransferAmount.setText("Amount transfered:" +data.getTxnAmount());


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
