/*
 * Shows one beneficiary's details and a total amount passed in through the launching Intent, then
 * sends a single transfer request when the button is tapped and reports the server's reply.
 * onCreate inflates the layout, and bindViews reads the Intent extras into fields. onClick greys
 * out the button and calls transferMoney, which builds a Retrofit call from those fields and from
 * stored preferences. The callback closes the progress dialog and, when the reply has a body,
 * shows the returned status and remarks in a dialog whose button finishes the activity. The static
 * beneficiaryData field is shared by every instance of this class.
 */
package com.velvedex.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvedex.R;
import com.velvedex.money_transfer_ez.adapter.SplitTransferAdapter;
import com.velvedex.money_transfer_ez.help.ApiServiceGenerator;
import com.velvedex.money_transfer_ez.help.ServiceCallApi;
import com.velvedex.money_transfer_ez.help.SplitAmount;
import com.velvedex.money_transfer_ez.pojo.money_transfer.MoneyTransferEkoEasy_Pay;
import com.velvedex.money_transfer_ez.pojo.recipient_listezmoney.Beneficiary;
import com.velvedex.money_transfer_ez.pojo.splitecommission.CommisionResData;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own click listener, so onClick receives taps on the transfer button
 * registered in bindViews.
 */
public class MoneyEzSplitTransfer extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in bindViews and used for dialogs, toasts, colours, preferences and the
     * local broadcast, so no click can reach the code that uses it before bindViews has run.
     */
    Context mContext;
    private Toolbar toolbar;
    private RecyclerView mRVsplitAmount;
    private LinearLayout mInfoLayout;
    private TextView mBeneficiaryName, mBeneIFSCCode, mBeneAccNo, mTextViewAmount, mTextViewTotalAmount, mTotalSurcharge;
    String mobile_no = "";
    String tpin;
    private String transferName;

    /**
     * Retrofit service
     */
    ServiceCallApi restService;
    /**
     * Progress bar
     */
    ProgressDialog progressDialog;


    ArrayList<SplitAmount> splitAmountArrayList = new ArrayList<>();
    SplitTransferAdapter adapter;
    private Button mBtnTransfer;
    String transferType, totalTrasferAmount;
    /**
     * Because it is static, it holds the beneficiary most recently read by any instance; bindViews
     * fills it before the button can be tapped.
     */
    static Beneficiary beneficiaryData;
    ArrayList<CommisionResData> surchargeList = new ArrayList<>();
    PrefUtils prefs;

    double finaltrasferAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_transfer);
        bindViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void bindViews() {
        mContext = MoneyEzSplitTransfer.this;
        // Shows the up arrow; tapping it reaches onSupportNavigateUp, which behaves like the back
        // button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Beneficiary List");


        mRVsplitAmount = findViewById(R.id.RVsplitAmount);
        mTextViewAmount = findViewById(R.id.textViewAmount);
        mTotalSurcharge = findViewById(R.id.totalSurcharge);
        mTextViewTotalAmount = findViewById(R.id.textViewTotalAmount);

        mInfoLayout = findViewById(R.id.infoLayout);
        mBeneficiaryName = findViewById(R.id.beneficiaryName);
        mBeneAccNo = findViewById(R.id.beneAccNo);
        mBeneIFSCCode = findViewById(R.id.beneIFSCCode);
        mBtnTransfer = findViewById(R.id.proceedTotransfer);

        // The list is hidden, so this screen shows only the beneficiary block and the amount.
        mRVsplitAmount.setVisibility(View.GONE);

        mBtnTransfer.setOnClickListener(this);

        // These keys, including the "trasnferAmount" spelling, must match the ones the launching
        // screen uses. The same amount string is both displayed and later sent unchanged as the
        // transfer amount.
        beneficiaryData = (Beneficiary) getIntent().getSerializableExtra("beneficiaryData");
        transferType = getIntent().getStringExtra("transferType");
        transferName = getIntent().getStringExtra("transferName");
        totalTrasferAmount = getIntent().getStringExtra("trasnferAmount");

        mTextViewTotalAmount.setText(getIntent().getStringExtra("trasnferAmount"));


        mobile_no = getIntent().getStringExtra("mobile_no");

        mBeneficiaryName.setText(beneficiaryData.getBeneficiaryName());
        mBeneAccNo.setText(beneficiaryData.getAccountNumber());
        // The IFSC is followed by the transfer name in brackets, so IFSC "ABC0001" and name "X"
        // display as "ABC0001(X)".
        mBeneIFSCCode.setText(beneficiaryData.getIFSC() + "(" + transferName + ")");
        mRVsplitAmount.setNestedScrollingEnabled(false);

    }


    @Override
    public void onClick(View v) {

        // The button is disabled and greyed before the request starts, so a second tap cannot send
        // the same transfer again while the first is in flight.
        if (v.getId() == R.id.proceedTotransfer) {

            mBtnTransfer.setClickable(false);
            mBtnTransfer.setFocusableInTouchMode(false);
            mBtnTransfer.setEnabled(false);
            mBtnTransfer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey));

            transferMoney();

        }

    }

    private void transferMoney() {
        // A new service is created for each transfer. Besides the beneficiary fields and the
        // stored user id, password and mobile number, the call sends the "TPIN" Intent extra, read
        // at the moment of sending.
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyTransferEkoEasy_Pay> call = restService.transferMoney_Easy_Pay_bulk(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""),
                beneficiaryData.getBeneficiaryCode(),
                totalTrasferAmount,
                transferType,
                beneficiaryData.getBeneficiaryName(),
                beneficiaryData.getAccountNumber(),
                beneficiaryData.getIFSC(), getIntent().getStringExtra("TPIN"));

        // The progress dialog is shown before enqueue, and both callbacks dismiss it.
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // enqueue runs the request in the background, and Retrofit on Android delivers onResponse
        // or onFailure on the main thread, so the callbacks can touch views.
        call.enqueue(new retrofit2.Callback<MoneyTransferEkoEasy_Pay>() {
            @Override
            public void onResponse(Call<MoneyTransferEkoEasy_Pay> call, Response<MoneyTransferEkoEasy_Pay> response) {
                MoneyTransferEkoEasy_Pay transferResponse = response.body();
                if (transferResponse != null) {

                    // The button stays disabled after any reply, so the dialog's Okay, which
                    // finishes the screen, is the normal way forward.
                    mBtnTransfer.setClickable(false);
                    mBtnTransfer.setFocusableInTouchMode(false);
                    mBtnTransfer.setEnabled(false);
                    mBtnTransfer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey));

                    // Only status "1" or "2" sends the local "BalanceRefrsh" broadcast, so
                    // receivers registered for it can reload the balance. The dialog shown
                    // afterwards is built the same way in both branches.
                    if (transferResponse.getResponseStatus().equals("1") || transferResponse.getResponseStatus().equals("2")) {
                        Intent in = new Intent("BalanceRefrsh");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(in);
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage(transferResponse.getRemarks());
                        builder.setCancelable(true);
                        builder.setTitle(transferResponse.getStatus());
                        builder.setPositiveButton(
                                "Okay",
                                new DialogInterface.OnClickListener() {
                                    // Closes the dialog and the activity together. Because the
                                    // dialog is cancelable, dismissing it with back instead leaves
                                    // the screen open with the button still disabled.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    } else {
                        // For any other status there is no broadcast; the server's status is still
                        // the title and its remarks the message.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setMessage(transferResponse.getRemarks());
                        builder.setCancelable(true);
                        builder.setTitle(transferResponse.getStatus());
                        builder.setPositiveButton(
                                "Okay",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        finish();
                                    }
                                });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }

                } else {
                    // No body: show the HTTP status message instead
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }

                // This runs after either the dialog or the toast has been shown, so the progress
                // dialog closes in both the body and the no-body cases.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<MoneyTransferEkoEasy_Pay> call, Throwable t) {
                // onFailure covers network errors and failures to convert the response. The button
                // stays disabled, so sending again means reopening the screen.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                mBtnTransfer.setClickable(false);
                mBtnTransfer.setFocusableInTouchMode(false);
                mBtnTransfer.setEnabled(false);
                mBtnTransfer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey));
                // String.valueOf turns a null message into the text "null" rather than passing
                // null to the toast.
                Toast.makeText(mContext, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
