/*
 * Collects an OTP and, for a password reset, a new password. It posts them to VerifyOtp together
 * with the username and password stored in prefs. The "control" extra drives every step: which
 * fields show, which checks run on submit, which Type is sent and what happens on success. For
 * kyc, verify_trough is sent as the Type in place of control. Only kyc opens
 * DocUploadForKycActivity before finishing. Any failure keeps the screen open and shows a dialog.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.OtpSentResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiService;
import com.velvedex.services.LoginApiAervices;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the OTP the server sent for a login check ("verification"), a password reset
 * ("forgot_password", with the new password twice) or an account check by "Mobile" or "Mail"
 * ("kyc", extra verify_trough).
 */
public class OtpVerificationActivity extends AppCompatActivity {

    private EditText edit_otp, edit_new_password, edit_confirm_password;
    /**
     * Both default to "" when the extra is absent, so the equals calls below never see null; an
     * unknown control hides the password fields and is sent as the Type.
     */
    private String control = "", verify_trough = "";
    /**
     * Replaced with a new dialog on every verifyOtp call; the callbacks dismiss whichever one is
     * current.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        setTitle("OTP Verification");

        control = getIntent().getStringExtra("control") == null ? "" : getIntent().getStringExtra("control");
        verify_trough = getIntent().getStringExtra("verify_trough") == null ? "" : getIntent().getStringExtra("verify_trough");

        edit_otp = (EditText) findViewById(R.id.edit_otp);
        edit_new_password = (EditText) findViewById(R.id.edit_new_password);
        edit_confirm_password = (EditText) findViewById(R.id.edit_confirm_password);
        Button btn_submit_otp = (Button) findViewById(R.id.btn_submit_otp);

        // The password fields are used only for forgot_password, so every other mode hides them.
        if (!control.equals("forgot_password")) {
            edit_new_password.setVisibility(View.GONE);
            edit_confirm_password.setVisibility(View.GONE);
        }

        btn_submit_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure is flagged; values are compared
                // trimmed, so "abc " and "abc" count as matching.
                if (edit_otp.getText().toString().trim().isEmpty()) {
                    edit_otp.setError("Enter OTP");
                    edit_otp.requestFocus();
                } else if (control.equals("forgot_password") && edit_new_password.getText().toString().trim().isEmpty()) {
                    edit_new_password.setError("Enter new password");
                    edit_new_password.requestFocus();
                } else if (control.equals("forgot_password") && !edit_new_password.getText().toString().trim().equals(edit_confirm_password.getText().toString().trim())) {
                    edit_confirm_password.setError("Passwords do not match");
                    edit_confirm_password.requestFocus();
                } else if (!ConstantClass.isNetworkAvailable(OtpVerificationActivity.this)) {
                    ConstantClass.displayMessageDialog(OtpVerificationActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else {
                    verifyOtp(edit_otp.getText().toString().trim());
                }
            }
        });
    }

    private void verifyOtp(String otp) {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        params.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        params.put("OTP", otp);
        // For example control "kyc" with verify_trough "Mail" sends Type "Mail", while control
        // "verification" sends "verification".
        params.put("Type", control.equals("kyc") ? verify_trough : control);
        if (control.equals("forgot_password")) {
            // The new password is sent only for a reset, trimmed as it was checked.
            params.put("NewPassword", edit_new_password.getText().toString().trim());
        }
        ApiService.getApiClient().create(LoginApiAervices.class).VerifyOtp(params).enqueue(new Callback<OtpSentResponse>() {
            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // With no body the HTTP code becomes the dialog title.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(OtpVerificationActivity.this, "" + response.code(), response.message());
                } else if (!"1".equals(response.body().getStatusCode())) {
                    ConstantClass.displayMessageDialog(OtpVerificationActivity.this, "Response", response.body().getMessage());
                } else {
                    ConstantClass.displayToastMessage(OtpVerificationActivity.this, response.body().getMessage());
                    // Only kyc goes on to document upload; the other modes just return to the
                    // caller.
                    if (control.equals("kyc")) {
                        startActivity(new Intent(OtpVerificationActivity.this, DocUploadForKycActivity.class));
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(Call<OtpSentResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(OtpVerificationActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }
}
