/*
 * Shows one distributor transaction that the caller passed as a serialized DistTransactionDetails
 * under the intent extra "TransactioData". bindView reads that extra and fills the views from it.
 * It colours the status, amount and currency by status and reveals the account and IFSC rows only
 * when an account number is present. The retry button opens the distributor dashboard and closes
 * this screen, and the share icon sends a plain-text summary through ACTION_SEND.
 */
package com.velvedex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.pojoclass.DistTransactionResponse;

public class DistTransactionDetailsActivity  extends AppCompatActivity implements View.OnClickListener{
    /**
     * Set in bindView from the intent extra. Every later getter call relies on it, so the
     * launching screen must supply the extra; otherwise the first access throws a
     * NullPointerException.
     */
    DistTransactionResponse.DistTransactionDetails transHistoryData;
    Context mContext;
    private Button mButtonRetryPayment;
    private TextView mTxtRechargeMode, mTxtNumber, mTxtAmount,mTxtOpeningBalance,mTxtClosingBalance,
            mTxtDate, mTxtStatus,mTxtAcoountNumbner,mTxtPayTYPE,mTxtOpID,mTxtRs;

    ImageView mImageShare;
    private ImageView mImageOperator;
    private TextView mTxtTransactionID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtransaction_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Transaction Details");
        // Does both the view lookup and the population, so nothing else reads the views before
        // this returns.
        bindView();

    }

    private void bindView() {
        mContext = this;
        // The key must match the sender's spelling character for character, or the result is null.
        transHistoryData = (DistTransactionResponse.DistTransactionDetails) getIntent().getSerializableExtra("TransactioData");

        mImageShare = (ImageView) findViewById(R.id.ImageShare);
        mImageOperator = (ImageView) findViewById(R.id.imageOperator);

        mTxtAmount = (TextView) findViewById(R.id.TxtAmount);
        mTxtNumber = (TextView) findViewById(R.id.TxtNumber);
        mTxtStatus = (TextView) findViewById(R.id.TxtStatus);
        mTxtTransactionID = (TextView) findViewById(R.id.TxtTransactionID);
        mTxtDate = (TextView) findViewById(R.id.TxtDate);
        mTxtRs = (TextView) findViewById(R.id.TxtRs);
        mTxtRechargeMode = (TextView) findViewById(R.id.TxtRechargeMode);
        mTxtOpeningBalance = (TextView) findViewById(R.id.TxtOpeningBalance);
        mTxtClosingBalance = (TextView) findViewById(R.id.TxtClosingBalance);
        mButtonRetryPayment = (Button) findViewById(R.id.ButtonRetryPayment);
        mImageShare = (ImageView) findViewById(R.id.ImageShare);
        mTxtAcoountNumbner = (TextView) findViewById(R.id.TxtAcoountNumbner);
        mTxtPayTYPE = (TextView) findViewById(R.id.TxtPayTYPE);
        mTxtOpID = (TextView) findViewById(R.id.TxtOpID);
        // Both rows start hidden and are shown only in the account-number branch below.
        mTxtAcoountNumbner.setVisibility(View.GONE);
        mTxtPayTYPE.setVisibility(View.GONE);
        mTxtAmount.setText(transHistoryData.getTxnAmount());
        mTxtTransactionID.setText(transHistoryData.getOrderId());

        // A null or empty operator id shows a dash placeholder instead of an empty label.
        if(transHistoryData.getOperatorId() == null || transHistoryData.getOperatorId().isEmpty()){
            mTxtOpID.setText("OptID :  - ");
        } else {
            mTxtOpID.setText("OptID : " + transHistoryData.getOperatorId());
        }

        // Matching ignores case: "success" is green and "pending" is orange. Any other value,
        // including an unrecognised one, is red. The same colour goes to the status, amount and
        // currency symbol.
        if(transHistoryData.getTxnStatus().equalsIgnoreCase("Success")) {
            mTxtStatus.setText(transHistoryData.getTxnStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        else if(transHistoryData.getTxnStatus().equalsIgnoreCase("Pending")) {
            mTxtStatus.setText(transHistoryData.getTxnStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
        else
        {
            mTxtStatus.setText(transHistoryData.getTxnStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        mTxtDate.setText(transHistoryData.getTxnDate());

        mTxtOpeningBalance.setText("Old Balance Rs "+transHistoryData.getOpeningBalance());
        mTxtClosingBalance.setText("New Balance Rs "+transHistoryData.getClosingBalance());

        // The pay-type view is reused to show the IFSC code alongside the account number.
        if (transHistoryData.getAccountNo() != null && !transHistoryData.getAccountNo().isEmpty()) {
            mTxtAcoountNumbner.setVisibility(View.VISIBLE);
            mTxtPayTYPE.setVisibility(View.VISIBLE);
            mTxtPayTYPE.setText("IFSC code : "+transHistoryData.getIfscCode());
            mTxtAcoountNumbner.setText("Ac/No : "+transHistoryData.getAccountNo());
        }
        mTxtNumber.setText("Transaction of " + transHistoryData.getProvider()+" "+transHistoryData.getCustomerNumber());
        mTxtRechargeMode.setText(transHistoryData.getPayMode());

        mButtonRetryPayment.setOnClickListener(this);
        mImageShare.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // One listener serves both registered views and routes by view id.
        switch (view.getId()) {
            case R.id.ButtonRetryPayment:
                // finish() removes this screen, so pressing back from the dashboard does not
                // return here.
                Intent refresh = new Intent(mContext, DashBoardDistributorActivity.class);
                startActivity(refresh);
                finish();
                break;
            case R.id.ImageShare:
                // An implicit send intent; the system picks which installed app receives the text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Status : "+transHistoryData.getTxnStatus()
                                +"\nTxtId : "+transHistoryData.getOrderId()
                                +"\nOperatorName : "+transHistoryData.getProvider()
                                +"\nNumber : "+transHistoryData.getCustomerNumber()
                                +"\nAmount : "+transHistoryData.getTxnAmount()
                                +"\nTransaction Date : "+transHistoryData.getTxnDate());
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                break;
        }
    }
    /**
     * Makes the action-bar up arrow behave exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
