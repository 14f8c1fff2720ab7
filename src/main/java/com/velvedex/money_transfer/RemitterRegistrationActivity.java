/*
 * Runs the two-step sender sign-up. Once a name is entered, the register button sends the sender's
 * details; on success the screen keeps the new remitter id and reveals the OTP field and verify
 * button. The verify button then sends that OTP with the same id and mobile. Both steps show a
 * progress dialog until Retrofit calls back, and every failure ends in a message dialog without
 * changing state. A verified sender's id is saved to preferences before the screen hands over to
 * the beneficiary list and closes.
 */
package com.velvedex.money_transfer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.RechargeResponse.RechargeResponse;
import com.velvedex.activities.BeneficieryActivity;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;
import com.velvedex.services.ServiceCallApiMoneyI;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the sender of the "MOBILE" extra by name, then verifies the OTP sent to that mobile
 * and goes on to the sender's beneficiaries.
 */
public class RemitterRegistrationActivity extends AppCompatActivity {
    private EditText edit_sender_name, edit_sender_otp;
    private Button btn_verify_sender;
    private String mobile;
    /**
     * Set only by a successful registration and read by verify(). It stays null until then, and a
     * later successful registration replaces it.
     */
    private String remitterId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitter_registration);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Sender Registration");
        // Without the extra, mobile is null and the label reads "Sender mobile: null".
        mobile = getIntent().getStringExtra("MOBILE");
        ((TextView) findViewById(R.id.text_sender_mobile)).setText("Sender mobile: " + mobile);
        edit_sender_name = findViewById(R.id.edit_sender_name);
        edit_sender_otp = findViewById(R.id.edit_sender_otp);
        btn_verify_sender = findViewById(R.id.btn_verify_sender);

        findViewById(R.id.btn_register_sender).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input shows an inline error and sends nothing;
                // register() sends the trimmed name.
                if (edit_sender_name.getText().toString().trim().isEmpty()) {
                    edit_sender_name.setError("Enter sender name");
                } else {
                    register();
                }
            }
        });
        btn_verify_sender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_sender_otp.getText().toString().trim().isEmpty()) {
                    edit_sender_otp.setError("Enter OTP");
                } else {
                    verify();
                }
            }
        });
    }

    private void register() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // Request fields are keyed by their wire names, and credentials fall back to empty strings
        // when none are saved.
        HashMap<String, String> data = new HashMap<>();
        data.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        data.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        data.put("MobileNumber", mobile);
        data.put("Name", edit_sender_name.getText().toString().trim());
        ApiService.getApiClient().create(ApiInterface.class).createRemitter(data).enqueue(new Callback<CreateRemitterResponse>() {
            @Override
            public void onResponse(Call<CreateRemitterResponse> call, Response<CreateRemitterResponse> response) {
                progressDialog.dismiss();
                CreateRemitterResponse body = response.body();
                // A missing body, for example on an error HTTP status, shows the HTTP reason
                // phrase with an empty title.
                if (body == null) {
                    ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, "", response.message());
                } else if ("Success".equals(body.getStatus()) && body.getData() != null) {
                    remitterId = body.getData().getRemitter().getId();
                    edit_sender_otp.setVisibility(View.VISIBLE);
                    btn_verify_sender.setVisibility(View.VISIBLE);
                    ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, "OTP", body.getRemarks());
                } else {
                    ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, body.getStatus(), body.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<CreateRemitterResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Network or parsing failures show the server-problem title with the exception's
                // message.
                ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    private void verify() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // The OTP is trimmed, and remitterId and mobile must be the ones from the registration
        // that sent it.
        ApiService.getApiClient().create(ServiceCallApiMoneyI.class).senderRegisterWithOTP(
                PrefUtils.getFromPrefs(this, "username", ""), PrefUtils.getFromPrefs(this, "password", ""),
                edit_sender_otp.getText().toString().trim(), remitterId, mobile).enqueue(new Callback<RechargeResponse>() {
            @Override
            public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                progressDialog.dismiss();
                RechargeResponse body = response.body();
                if (body != null && "Success".equals(body.getStatus())) {
                    // The id is saved before the next screen starts. finish() removes this screen,
                    // so back does not return to a completed registration.
                    PrefUtils.saveToPrefs(RemitterRegistrationActivity.this, "senderId", remitterId);
                    Intent intent = new Intent(RemitterRegistrationActivity.this, BeneficieryActivity.class);
                    intent.putExtra("Mob", mobile);
                    intent.putExtra("REMITTER", edit_sender_name.getText().toString().trim());
                    startActivity(intent);
                    finish();
                } else {
                    // Without a body, the title is empty and the HTTP reason phrase is shown.
                    ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this,
                            body == null ? "" : body.getStatus(), body == null ? response.message() : body.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<RechargeResponse> call, Throwable t) {
                progressDialog.dismiss();
                ConstantClass.displayMessageDialog(RemitterRegistrationActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow acts as back; returning true marks it handled.
        onBackPressed();
        return true;
    }
}
