/*
 * Lets a user start a money transfer from a sender's mobile number. On open it fetches bank status
 * and lists the banks flagged as down in a text view. The proceed button checks the number and
 * asks the server to validate the sender. A verified sender's id is saved to preferences under
 * senderId and the beneficiary screen opens, an unregistered sender goes to registration, and an
 * unverified one gets an OTP dialog whose success triggers a second validation of the same number.
 * Each request shows a progress dialog that its callback dismisses on both response and failure,
 * and the sender requests pass the username and password read from preferences.
 */
package com.velvedex.money_transfer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.RechargeResponse.RechargeResponse;
import com.velvedex.activities.BeneficieryActivity;
import com.velvedex.imoney_pojo.sendervalidate.SenderValiResponse;
import com.velvedex.pojoclass.BankDetailsResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;
import com.velvedex.services.ServiceCallApiMoneyI;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferActivity extends AppCompatActivity {
    private RelativeLayout btn_transfer_proceed;
    private EditText edit_mobile_number;
    private TextView text_bank_downs;
    /**
     * Shared by getBankDestails and getRemitterValidate: each assigns a new dialog here before
     * showing it, so a callback dismisses whichever dialog the field holds when it runs. The OTP
     * and revalidation steps use local dialogs and never touch this field.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the down-bank message: onCreate appends the prefix once, and the bank callback appends
     * each down bank's name followed by a comma and a space.
     */
    private StringBuilder stringBuilder=new StringBuilder();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Money Transfer");
        setupWindowAnimations();
        // The prefix has to be in place before the bank request starts, because the callback
        // appends to the builder rather than resetting it.
        stringBuilder.append("These bank transactions are down currently: ");
        // Only enqueues the request; its callback writes into text_bank_downs, which is looked up
        // a few lines below, after the request has been started.
        getBankDestails();
        btn_transfer_proceed = (RelativeLayout) findViewById(R.id.btn_transfer_proceed);
        edit_mobile_number = (EditText) findViewById(R.id.edit_mobile_number);
        text_bank_downs = (TextView) findViewById(R.id.text_bank_downs);
        // A TextView with marquee ellipsizing scrolls only while selected, so this is what lets a
        // long list of bank names move across the view.
        text_bank_downs.setSelected(true);

        btn_transfer_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness and length are checked here: for example "98765" gets the second
                // error, while any ten characters are sent to the server.
                if (edit_mobile_number.getText().toString().isEmpty()){
                    edit_mobile_number.setError("enter mobile number");

                } else if (edit_mobile_number.getText().toString().length() !=10){
                    edit_mobile_number.setError("enter correct mobile number");

                }else {
                    getRemitterValidate(edit_mobile_number.getText().toString());
                }
            }
        });

    }

    /**
     * Fetches bank status. The list is read only when the response code is "1", otherwise the
     * server's remarks are shown in a dialog; a null body shows nothing, though the progress
     * dialog is still dismissed.
     */
    private void getBankDestails() {

        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        ApiService.getApiClient().create(ApiInterface.class).BankDownDetails().enqueue(new Callback<BankDetailsResponse>() {
            @Override
            public void onResponse(Call<BankDetailsResponse> call, Response<BankDetailsResponse> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null) {
                    BankDetailsResponse bankDetailsResponse = response.body();
                    if (bankDetailsResponse != null) {
                        if (bankDetailsResponse.getResponseCode().equals("1")) {
                            for (BankDetailsResponse.BanksDown data : bankDetailsResponse.getData()) {
                                // isDown is trimmed before comparing, so " 1 " counts as down.
                                // With banks A ("1"), B ("0") and C ("1"), the text becomes the
                                // prefix followed by "A, C, ", trailing separator included.
                                if (data.getIsDown().trim().equals("1")){
                                    stringBuilder.append(data.getBankName() + ", ");
                                }
                            }
                            text_bank_downs.setText(stringBuilder.toString());

                        } else {
                            ConstantClass.displayMessageDialog(MoneyTransferActivity.this, "Response", response.body().getRemarks());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // String.valueOf turns the throwable's message into text, so a null message is
                // shown as "null".
                ConstantClass.displayMessageDialog(MoneyTransferActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     * Sends the action bar's up arrow through onBackPressed, so both ways out take the same path.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        supportFinishAfterTransition();
    }

    /**
     * Explode is set as the window's enter transition; it plays only when content transitions are
     * active for this window.
     */
    private void setupWindowAnimations() {
        Explode explode = new Explode();
        getWindow().setEnterTransition(explode);
    }
    /**
     * Validates a sender by mobile number. The response code is compared as a string: "1" means
     * the sender exists, "2" means not registered, and any other code shows the remarks.
     */
    private void getRemitterValidate(final String mobilenumber) {

        progressDialog = CustomProgressDialog.getDialogue(MoneyTransferActivity.this);
        progressDialog.show();
        // The username and password come from preferences, with an empty string as the fallback
        // when a key is missing.
        Call<SenderValiResponse> call = ApiService.getApiClient().create(ServiceCallApiMoneyI.class).moneyiSendervalidate(
                PrefUtils.getFromPrefs(MoneyTransferActivity.this, "username", ""),
                PrefUtils.getFromPrefs(MoneyTransferActivity.this, "password", ""),
                mobilenumber);

        call.enqueue(new Callback<SenderValiResponse>() {
            @Override
            public void onResponse(Call<SenderValiResponse> call, Response<SenderValiResponse> response) {
                if (response.body() != null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.body().getResponseCode().toString().equals("1")) {

                        if (response.body().getData() != null) {
                            // isVerified is trimmed, so "1 " also counts as verified; any other
                            // value leads to OTP verification using the remitter's id.
                            if (response.body().getData().getRemitter().getIsVerified().trim().equals("1")) {
                                // senderId is stored for later screens before the beneficiary
                                // screen opens; on this path this activity stays on the back
                                // stack.
                                PrefUtils.saveToPrefs(MoneyTransferActivity.this, "senderId", response.body().getData().getRemitter().getId());
                                Intent goToBeneficiary = new Intent(MoneyTransferActivity.this, BeneficieryActivity.class);
                                // The number is read from the edit field when the response
                                // arrives, not from mobilenumber, so an edit made while waiting is
                                // what gets passed on.
                                goToBeneficiary.putExtra("Mob", edit_mobile_number.getText().toString());
                                goToBeneficiary.putExtra("REMITTER", response.body().getData().getRemitter().getName());
                                startActivity(goToBeneficiary);


                            }else {
                                String rem_id=response.body().getData().getRemitter().getId();
                                verifySenderOtp(rem_id,edit_mobile_number.getText().toString());
                            }
                        }
                    } else if (response.body().getResponseCode().toString().equals("2")) {
                        Intent goToRegistration = new Intent(MoneyTransferActivity.this, RemitterRegistrationActivity.class);
                        // The registration screen receives the entered number under the MOBILE
                        // extra.
                        goToRegistration.putExtra("MOBILE", edit_mobile_number.getText().toString());
                        startActivity(goToRegistration);

                    } else {
                        ConstantClass.displayMessageDialog(MoneyTransferActivity.this, "", response.body().getRemarks());

                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // With no body, the HTTP response's status message is shown instead of server
                    // remarks.
                    ConstantClass.displayMessageDialog(MoneyTransferActivity.this, "", response.message());
                }
            }

            @Override
            public void onFailure(Call<SenderValiResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(MoneyTransferActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }

        });


    }
    /**
     * Shows an OTP dialog for the given remitter id and mobile number. It is built non-cancelable,
     * so only the cancel icon, the back-key listener below or a successful verification close it;
     * a failed verification leaves it open for another try.
     */
    private void  verifySenderOtp(final String rem_id, final String mobile){

        View mView = getLayoutInflater().inflate(R.layout.otp_confirm_dialog, null);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MoneyTransferActivity.this);
        mBuilder.setCancelable(false).setView(mView);

        final Button mVerifyBtn = mView.findViewById(R.id.verifyOtpBtn);
        final EditText mOtpET = mView.findViewById(R.id.otpET);
        Button mVerifyLaterBtn = mView.findViewById(R.id.resendOtpBtn);
        ImageView mOtpCancelIV = mView.findViewById(R.id.imageCancel);
        TextView mOtpVerificationLabelTV = mView.findViewById(R.id.otpVerificationTV);

        mOtpVerificationLabelTV.setText("OTP Verify");
        // The layout's second button is hidden, so this dialog offers no resend or later option.
        mVerifyLaterBtn.setVisibility(View.GONE);

        final AlertDialog alert = mBuilder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mOtpET.setInputType(InputType.TYPE_CLASS_NUMBER);
        mOtpCancelIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        mOtpET.setInputType(InputType.TYPE_CLASS_NUMBER);
        mVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mOtpET.getText().toString().trim())) {
                    mOtpET.setError("Enter OTP");
                } else {
                    // This local dialog shadows the field, so the OTP request never replaces or
                    // dismisses the dialog the field refers to.
                    final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(MoneyTransferActivity.this);
                    progressDialog.show();

                    ApiService.getApiClient().create(ServiceCallApiMoneyI.class)
                            .senderRegisterWithOTP(PrefUtils.getFromPrefs(MoneyTransferActivity.this, "username", ""),
                                    PrefUtils.getFromPrefs(MoneyTransferActivity.this, "password", ""),
                                    mOtpET.getText().toString().trim(),rem_id,mobile).enqueue(new Callback<RechargeResponse>() {
                        @Override
                        public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            if (response != null) {
                                RechargeResponse respVerifyOTP = response.body();
                                if (respVerifyOTP != null) {
                                    // Only an exact "Success" status closes the dialog; the sender
                                    // is then validated again to pick up the new verified state.
                                    if (respVerifyOTP.getStatus().equals("Success")) {
                                        alert.dismiss();
                                        Toast.makeText(MoneyTransferActivity.this, respVerifyOTP.getRemarks(), Toast.LENGTH_LONG).show();
                                        revalidateSender(mobile);
                                    } else {
                                        // On any other status the dialog stays open and the
                                        // server's status and remarks are shown on top of it.
                                        ConstantClass.displayMessageDialog(MoneyTransferActivity.this, respVerifyOTP.getStatus(), respVerifyOTP.getRemarks());
                                    }
                                } else {
                                    ConstantClass.displayMessageDialog(MoneyTransferActivity.this, "Response", "an error occured");

                                }
                            } else {
                                Toast.makeText(MoneyTransferActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<RechargeResponse> call, Throwable t) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ConstantClass.displayMessageDialog(MoneyTransferActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
                        }
                    });

                }
            }
        });

        // Because the dialog isn't cancelable, back would otherwise do nothing; this listener
        // dismisses it and consumes the key. Other keys return false and are handled as usual.
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    alert.dismiss();
                    return true;
                }
                return false;
            }
        });

        alert.show();
    }
    /**
     * Repeats sender validation after a successful OTP. Unlike the first check, isVerified is
     * compared without trimming, only the Mob extra is passed, and this activity finishes once the
     * beneficiary screen starts.
     */
    private void revalidateSender(final String mobileNumber) {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(MoneyTransferActivity.this);
        progressDialog.show();

        ApiService.getApiClient().create(ServiceCallApiMoneyI.class)
                .moneyiSendervalidate(PrefUtils.getFromPrefs(MoneyTransferActivity.this, "username", ""),
                        PrefUtils.getFromPrefs(MoneyTransferActivity.this, "password", ""),
                        mobileNumber).enqueue(new Callback<SenderValiResponse>() {
            @Override
            public void onResponse(Call<SenderValiResponse> call, Response<SenderValiResponse> response) {
                SenderValiResponse senderValiResponse = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (senderValiResponse != null) {

                    if (senderValiResponse != null) {

                        System.out.println("Sender Validate : " + senderValiResponse.toString());
                        // A remarks value of exactly "Customer not verified" shows nothing at all;
                        // the user stays on this screen with no message.
                        if (!senderValiResponse.getRemarks().equals("Customer not verified")){

                            // Both a response code of 1 and a "Success" status are needed here; if
                            // either differs, the status and remarks are shown.
                            if (senderValiResponse.getResponseCode() == 1 && senderValiResponse.getStatus().equals("Success")) {
                                // Any exception while reading the nested data or remitter, for
                                // example when one is absent, is reported as a short toast.
                                try {

                                    // If the remitter still isn't verified, no screen opens and no
                                    // message appears.
                                    if (senderValiResponse.getData().getRemitter().getIsVerified().equals("1")) {
                                        PrefUtils.saveToPrefs(MoneyTransferActivity.this, "senderId", senderValiResponse.getData().getRemitter().getId());

                                        Intent goToBeneficiary = new Intent(MoneyTransferActivity.this, BeneficieryActivity.class);
                                        goToBeneficiary.putExtra("Mob", mobileNumber);
                                        startActivity(goToBeneficiary);
                                        finish();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(MoneyTransferActivity.this, "Error occure while retriving data", Toast.LENGTH_SHORT).show();
                                }
                            } else {

                                ConstantClass.displayMessageDialog(MoneyTransferActivity.this, senderValiResponse.getStatus(), senderValiResponse.getRemarks());
                            }
                        }
                    } else {
                        Toast.makeText(MoneyTransferActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // With no body, this fixed toast text is shown, whatever the HTTP status.
                    Toast.makeText(MoneyTransferActivity.this, "404 Error", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SenderValiResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(MoneyTransferActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

}
