/*
 * Displays one transaction, passed as a Serializable TransHistoryData under the extra
 * "TransactioData". bindView reads that object, looks up every view and fills in the amount, ids,
 * date, balances, mode and operator image, which Glide loads with a placeholder. The status text,
 * amount and currency sign are coloured green for "Success" and orange for "Pending", compared
 * case-insensitively, and red for anything else. The IFSC and account lines appear only when an
 * account number is present. onClick either sends the user to the dashboard and closes this
 * screen, or shares a plain-text summary through ACTION_SEND.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvedex.R;
import com.velvedex.pojoclass.TransHistoryData;

public class TransactionDetails extends AppCompatActivity  implements View.OnClickListener
{

   private Button mButtonRetryPayment;
    private TextView      mTxtAmount, mTxtNumber, mTxtStatus,mTxtPayTYPE,mTxtOpID,
            mTxtTransactionID, mTxtDate, mTxtRs,
            mTxtOpeningBalance, mTxtClosingBalance,
            mTxtRechargeMode, mTxtAcoountNumbner;
   private ImageView mImageOperator;
    ImageView mImageShare;
    Context mContext;
    /**
     * The transaction being shown. It is set in bindView and read again in onClick, so it must be
     * non-null before any click is handled.
     */
    TransHistoryData transHistoryData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newtransaction_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Transaction Details");
        bindView();
    }

    private void bindView() {
     mContext=this;
     // The key "TransactioData" must match the sender's key exactly. If the extra is missing this
     // returns null, and the first getter call below throws.
     transHistoryData = (TransHistoryData) getIntent().getSerializableExtra("TransactioData");
        mImageShare=findViewById(R.id.ImageShare);
        mImageOperator = findViewById(R.id.imageOperator);
        mTxtAmount = findViewById(R.id.TxtAmount);
        mTxtNumber = findViewById(R.id.TxtNumber);
        mTxtStatus = findViewById(R.id.TxtStatus);
        mTxtTransactionID = findViewById(R.id.TxtTransactionID);
        mTxtDate = findViewById(R.id.TxtDate);
        mTxtRs = findViewById(R.id.TxtRs);
        mTxtRechargeMode = findViewById(R.id.TxtRechargeMode);
        mTxtOpeningBalance = findViewById(R.id.TxtOpeningBalance);
        mTxtClosingBalance = findViewById(R.id.TxtClosingBalance);
        mButtonRetryPayment = findViewById(R.id.ButtonRetryPayment);
        mImageShare = findViewById(R.id.ImageShare);
        mTxtAcoountNumbner = findViewById(R.id.TxtAcoountNumbner);
        mTxtPayTYPE = findViewById(R.id.TxtPayTYPE);
        mTxtOpID = findViewById(R.id.TxtOpID);
        // Both bank-detail lines start hidden and are shown only for transactions that carry an
        // account number.
        mTxtAcoountNumbner.setVisibility(View.GONE);
        mTxtPayTYPE.setVisibility(View.GONE);


        mTxtAmount.setText(transHistoryData.getAmount());
        mTxtTransactionID.setText(transHistoryData.getId());
        // A null or empty operator id shows "OptID : - " rather than a bare label.
        if (transHistoryData.getOptID()!=null && !transHistoryData.getOptID().isEmpty()){
            mTxtOpID.setText("OptID : " + transHistoryData.getOptID());
        }else{
            mTxtOpID.setText("OptID :"+" - ");
        }

        // The same drawable serves as placeholder and error image, so a failed load looks the same
        // as one still loading.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.circle_payin);
        requestOptions.error(R.drawable.circle_payin);
        // The image path is the fixed base path plus getImage(). A null image name is concatenated
        // as the text "null".
        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .load("http://cdn.example/images/Recharge/Operators/" + transHistoryData.getImage())
                .into(mImageOperator);

        // The match ignores case, so "SUCCESS" and "success" both turn green. Every status other
        // than Success or Pending, including unknown ones, falls to red. getStatus must not be
        // null.
        if (transHistoryData.getStatus().equalsIgnoreCase("Success")) {
            mTxtStatus.setText(transHistoryData.getStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.green));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.green));

        } else if (transHistoryData.getStatus().equalsIgnoreCase("Pending")) {
            mTxtStatus.setText(transHistoryData.getStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.orange));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            mTxtStatus.setText(transHistoryData.getStatus());
            mTxtStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtAmount.setTextColor(mContext.getResources().getColor(R.color.red));
            mTxtRs.setTextColor(mContext.getResources().getColor(R.color.red));

        }
        mTxtDate.setText(transHistoryData.getRechargeDate());
        // Balances are concatenated as returned. For example, an opening balance "500.00" displays
        // as "Old Balance Rs 500.00".
        mTxtOpeningBalance.setText("Old Balance Rs " + transHistoryData.getOpeningBalance());
        mTxtClosingBalance.setText("New Balance Rs " + transHistoryData.getBalance() );

        // Only the account number decides visibility. The IFSC line is shown alongside it with
        // whatever getIfscCode returns.
        if (transHistoryData.getAccountNo() != null && !transHistoryData.getAccountNo().isEmpty()) {
            mTxtAcoountNumbner.setVisibility(View.VISIBLE);
            mTxtPayTYPE.setVisibility(View.VISIBLE);
            mTxtPayTYPE.setText("IFSC code : "+transHistoryData.getIfscCode());
            mTxtAcoountNumbner.setText("Ac/No : "+transHistoryData.getAccountNo());
        }
        // Operator name and number are joined with one space after "Transaction of ".
        mTxtNumber.setText("Transaction of "+transHistoryData.getOperatorName()+" "+transHistoryData.getNumber());
        mTxtRechargeMode.setText(transHistoryData.getRechargeMode());
        // The activity handles both clicks itself through onClick.
        mButtonRetryPayment.setOnClickListener(this);

        mImageShare.setOnClickListener(this);


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ButtonRetryPayment:
                // The retry button opens the dashboard. finish() removes this screen, so back does
                // not return to it.
                startActivity(new Intent(mContext, DashboardActivity.class));
                finish();
                break;

            case R.id.ImageShare:
                // contains is case-sensitive: "Dmt Transfer" takes the detailed branch, while "DMT
                // Transfer" does not.
                if (transHistoryData.getOperatorName().contains("Dmt")){
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // This summary adds account number and pay type on top of the six common
                    // fields.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "Status : "+transHistoryData.getStatus()
                                    +"\nTxtId : "+transHistoryData.getId()
                                    +"\nOperatorName : "+transHistoryData.getOperatorName()
                                    +"\nNumber : "+transHistoryData.getNumber()
                                    +"\nAmount : "+transHistoryData.getAmount()
                                    +"\nTransaction Date : "+transHistoryData.getRechargeDate()
                                    +"\nAccountNo : "+transHistoryData.getAccountNo()
                                    +"\nType : "+transHistoryData.getPayType());
                    // The text/plain type lets the system offer apps that accept shared text. If
                    // none exists, startActivity throws ActivityNotFoundException.
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                }else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // This summary has the six common fields only, with the date labelled "
                    // Recharge Date".
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "Status : "+transHistoryData.getStatus()
                                    +"\nTxtId : "+transHistoryData.getId()
                                    +"\nOperatorName : "+transHistoryData.getOperatorName()
                                    +"\nNumber : "+transHistoryData.getNumber()
                                    +"\nAmount : "+transHistoryData.getAmount()
                                    +"\n Recharge Date : "+transHistoryData.getRechargeDate());
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                }
                break;
        }
    }
}
