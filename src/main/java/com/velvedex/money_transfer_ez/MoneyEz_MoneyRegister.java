/*
 * Registers a money-transfer customer from a first name and the mobile number passed in the
 * Intent, then confirms the registration with an OTP. Tapping register checks the name and calls
 * registerUser, which sends the add-customer request with the user id and password from
 * preferences. On success it reads the balance and name from the response data, keeps the returned
 * reference id, swaps card1 for card2 and calls bindOtpButtons. The verify button then sends the
 * OTP with that reference id; on success it saves the name and number and opens the beneficiary
 * list with the KYC limits and balance. VerifyRefId, namefetch and progressDialog are shared
 * across these callbacks.
 */
package com.velvedex.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.money_transfer_ez.help.ApiServiceGenerator;
import com.velvedex.money_transfer_ez.help.ServiceCallApi;
import com.velvedex.money_transfer_ez.pojo.add_cutomer.MoneyEzAddCustomer;
import com.velvedex.money_transfer_ez.pojo.verify_customer.MoneyEzVerifyCustomer;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApplicationConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyEz_MoneyRegister extends AppCompatActivity implements View.OnClickListener {
    Context mContext;
    /**
     * Set from the add-customer response's error code after a successful registration and sent
     * with both the resend and verify requests; it stays empty until then.
     */
    String VerifyRefId = "";
    private TextView mEditNumber;
    private EditText mEditFirstName, mEditLastName, mEdPinCode, mEditDob;
    private Button mBtnRegister;
    /**
     * Shared by all three requests: each request builds a new dialog into this field, so a
     * callback dismisses whichever dialog was created last.
     */
    ProgressDialog progressDialog;
    @SuppressWarnings("FieldCanBeLocal")
    private Button mVerifyOtpBtn;
    private EditText mEditOTP;

    @SuppressWarnings("FieldCanBeLocal")
    private Button mResendOtpBtn;
    private ScrollView mTopLayout;
    /**
     * Copied from the launching Intent in bindViews and forwarded unchanged to the beneficiary
     * list after verification.
     */
    String kyc, non_kyc;


    private TextView mOtpVerificationTV;
    ServiceCallApi serviceCallApi;
    PrefUtils prefs;
    private CardView card1, card2;
    int sec = 0;
    int timerCounter = 61;
    /**
     * Filled from the fourth '~' field of the registration data; if that field is absent it keeps
     * its previous value, and that value is what gets saved as registered_username.
     */
    String namefetch = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_register_udio);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Register");
        bindViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Only the register button gets a listener here. The OTP buttons are wired in
     * bindOtpButtons, after registration succeeds, so they capture the registered number.
     */
    private void bindViews() {
        mContext = MoneyEz_MoneyRegister.this;
        mEditNumber = (TextView) findViewById(R.id.editNumber);
        card1 = (CardView) findViewById(R.id.card1);
        card2 = (CardView) findViewById(R.id.card2);
        mEditFirstName = (EditText) findViewById(R.id.editFirstName);
        mEditOTP= (EditText) findViewById(R.id.editTextEnterOtp);
        mBtnRegister = (Button) findViewById(R.id.btnRegister);
        mVerifyOtpBtn = (Button) findViewById(R.id.verifyOtpBtn);
        mResendOtpBtn = (Button) findViewById(R.id.resendOTP);
        mBtnRegister.setOnClickListener(this);
        // The number comes from the "mobileNumber" extra and is shown in a TextView; registration
        // sends whatever text this view holds.
        mEditNumber.setText(getIntent().getStringExtra("mobileNumber"));
        if (mEditFirstName.getText().toString().length() == 10) {
            mEditFirstName.requestFocus();
        }
        kyc = getIntent().getStringExtra("kyclimit");
        non_kyc = getIntent().getStringExtra("nonkyclimit");

    }

    @Override
    public void onClick(View view) {
        // Only the register button is handled here; clicks from any other view fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.btnRegister:
                // Trimming first means a name made only of spaces counts as empty and blocks the
                // request.
                if (TextUtils.isEmpty(mEditFirstName.getText().toString().trim())) {
                    mEditFirstName.setError("Enter First Name");
                } else {
                    mEditFirstName.setError(null);
                    registerUser(mEditFirstName.getText().toString().trim(), mEditNumber.getText().toString().trim());
                }
        }
    }


    /**
     * Sends the trimmed first name and the displayed mobile number, with the stored user id and
     * password, which default to empty strings when not saved. The mobile number is final so the
     * callback can pass it on to bindOtpButtons.
     */
    private void registerUser(String firstName, final String mobileNumber) {
        progressDialog = CustomProgressDialog.getDialogue(MoneyEz_MoneyRegister.this);
        progressDialog.show();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        serviceCallApi.addNewCustomer_Easy_Pay(PrefUtils.getFromPrefs(mContext,
                "userid", ""), PrefUtils.getFromPrefs(mContext,
                "password", ""), firstName, mobileNumber).enqueue(new Callback<MoneyEzAddCustomer>() {
            @Override
            public void onResponse(Call<MoneyEzAddCustomer> call, Response<MoneyEzAddCustomer> response) {
                // The dialog is closed before the body is inspected, so it goes away on the null,
                // success and failure paths alike.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                MoneyEzAddCustomer addCustomer = response.body();
                // A null body means the server reply could not be read as a customer object; the
                // HTTP status message is shown instead of remarks.
                if (addCustomer == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, getString(R.string.server_problem), response.message());
                    return;
                }
                // Status is compared case-insensitively; any other status shows the status and
                // remarks and leaves card1 visible, so the user can edit the name and register
                // again.
                if (addCustomer.getStatus().equalsIgnoreCase("Success")) {
                    ApplicationConstant.displayToastMessage(MoneyEz_MoneyRegister.this, addCustomer.getRemarks());

                    // For data "m~id~250.00~Name", fields[2] gives "250.00" as the available
                    // balance and fields[3] gives "Name". With only three fields the balance is
                    // still stored before fields[3] throws, and the exception is caught so the OTP
                    // step still opens.
                    try {
                        // data is "mobile~customerId~balance~firstName"
                        String data = addCustomer.getData();
                        String[] fields = data.split("~");
                        String balance = fields[2];
                        ApplicationConstant.AvailableBal = balance;
                        namefetch = fields[3];
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();

                    }
                    // The error code field carries the reference id that both OTP requests must
                    // send back.
                    VerifyRefId = addCustomer.getErrorCode();
                    card1.setVisibility(View.GONE);
                    card2.setVisibility(View.VISIBLE);
                    // Listeners are attached only now, so their callbacks capture the number that
                    // was actually registered; a later successful registration replaces them with
                    // listeners for the new number.
                    bindOtpButtons(mobileNumber);
                } else {
                    ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, addCustomer.getStatus(), addCustomer.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<MoneyEzAddCustomer> call, Throwable t) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Installs the resend and verify click handlers; both send the captured mobile number and read
     * VerifyRefId when the request is made, not when the handler is attached.
     */
    private void bindOtpButtons(final String mobileNumber) {
        mResendOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keypad is hidden first so it does not cover the progress dialog or the
                // result dialog.
                ApplicationConstant.hideKeypad(MoneyEz_MoneyRegister.this);
                progressDialog = CustomProgressDialog.getDialogue(MoneyEz_MoneyRegister.this);
                progressDialog.show();
                serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
                serviceCallApi.resendOTP_Easy_Pay(PrefUtils.getFromPrefs(mContext,
                        "userid", ""), PrefUtils.getFromPrefs(mContext,
                        "password", ""), mobileNumber, VerifyRefId).enqueue(new Callback<MoneyEzVerifyCustomer>() {
                    @Override
                    public void onResponse(Call<MoneyEzVerifyCustomer> call, Response<MoneyEzVerifyCustomer> response) {

                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        MoneyEzVerifyCustomer verifyUser = response.body();
                        if (verifyUser == null) {
                            ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, getString(R.string.server_problem), response.message());
                            return;
                        }
                        // Both branches show the same dialog, titled with the status, so the user
                        // sees the outcome either way. VerifyRefId is not changed by a resend, so
                        // verification keeps using the reference id from registration.
                        if (verifyUser.getStatus().equalsIgnoreCase("Success")) {
                            ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, verifyUser.getStatus(), verifyUser.getRemarks());
                        } else {
                            ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, verifyUser.getStatus(), verifyUser.getRemarks());

                        }
                        // The dialog was already dismissed at the top of this callback, so this
                        // check finds it closed.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<MoneyEzVerifyCustomer> call, Throwable t) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
                    }
                });
            }
        });


        mVerifyOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationConstant.hideKeypad(MoneyEz_MoneyRegister.this);
                // An empty or blank OTP only sets an error on the field; no request is sent.
                if (TextUtils.isEmpty(mEditOTP.getText().toString().trim())) {
                    mEditOTP.setError("Enter OTP");
                } else {
                    progressDialog = CustomProgressDialog.getDialogue(MoneyEz_MoneyRegister.this);
                    progressDialog.show();
                    serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
                    serviceCallApi.verifyCustomer_Easy_Pay(PrefUtils.getFromPrefs(mContext,
                            "userid", ""), PrefUtils.getFromPrefs(mContext,
                            "password", ""), mobileNumber, mEditOTP.getText().toString().trim(), VerifyRefId)
                            .enqueue(new Callback<MoneyEzVerifyCustomer>() {
                                @Override
                                public void onResponse(Call<MoneyEzVerifyCustomer> call, Response<MoneyEzVerifyCustomer> response) {
                                    // The dialog stays up while the body is handled and is
                                    // dismissed either in the null branch or at the end of the
                                    // callback.
                                    MoneyEzVerifyCustomer verifyUser = response.body();
                                    if (verifyUser == null) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, getString(R.string.server_problem), response.message());
                                        return;
                                    }
                                    // Name and number are saved before the next screen starts so
                                    // later screens can read them; finish removes this screen from
                                    // the back stack.
                                    if (verifyUser.getStatus().equalsIgnoreCase("Success")) {
                                        ApplicationConstant.displayToastMessage(MoneyEz_MoneyRegister.this, verifyUser.getRemarks());

                                        PrefUtils.saveToPrefs(mContext, "registered_username", namefetch);
                                        PrefUtils.saveToPrefs(mContext, "ez_mobile_no", mobileNumber);
                                        Intent intent = new Intent(mContext, MoneyEzViewBeneficaryListActivity.class);
                                        intent.putExtra("kyclimit", kyc);
                                        intent.putExtra("nonkyclimit", non_kyc);
                                        // This is the balance parsed at registration, or whatever
                                        // AvailableBal held before if that parsing failed.
                                        intent.putExtra("AvailableLimit", ApplicationConstant.AvailableBal);
                                        startActivity(intent);
                                        finish();
                                    } else {

                                        ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, verifyUser.getStatus(), verifyUser.getRemarks());
                                    }
                                    // On success this runs after finish(); it still closes the
                                    // dialog that belongs to this activity.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onFailure(Call<MoneyEzVerifyCustomer> call, Throwable t) {
                                    // The dialog is closed before the error dialog, so the user
                                    // sees only the error.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    ApplicationConstant.DisplayMessageDialog(MoneyEz_MoneyRegister.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
                                }
                            });
                }

            }
        });
    }

}
