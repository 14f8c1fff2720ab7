/*
 * Displays the number, operator and amount passed in the extras. On confirm it posts the recharge
 * with the stored credentials, the TPIN extra and the operator code from the static
 * ConstantClass.datum. OperatorsActivity.select sets that static, so this screen relies on an
 * operator having been picked earlier in the same process. Every answer with a body is shown as a
 * dialog titled with its status, and the screen stays open.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.RechargeConfirmResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a recharge ("MOBILE_NO", "AMOUNT", "CALL", "OPERATOR", "TPIN") and sends it on confirm,
 * with the code of the operator picked last (ConstantClass.datum); the server's answer is shown.
 */
public class RechargeConfirmationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_confirmation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Confirm Recharge");

        // Kept final so the click handler reads the same extras when it sends the request.
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.text_confirm_number)).setText("Number : " + intent.getStringExtra("MOBILE_NO"));
        ((TextView) findViewById(R.id.text_confirm_operator)).setText("Operator : " + intent.getStringExtra("OPERATOR"));
        ((TextView) findViewById(R.id.text_confirm_amount)).setText("Amount : " + getString(R.string.Rs) + " " + intent.getStringExtra("AMOUNT"));
        findViewById(R.id.btn_confirm_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values go straight from the extras to the request; nothing is checked on
                // this screen.
                doRecharge(intent.getStringExtra("AMOUNT"), intent.getStringExtra("MOBILE_NO"), intent.getStringExtra("TPIN"));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void doRecharge(String amount, String number, String tpin) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiService.getApiClient().create(ApiInterface.class).getRechargeResponse(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), amount, number, ConstantClass.datum.getOperatorCode(), "", tpin)
                .enqueue(new Callback<RechargeConfirmResponse>() {
                    @Override
                    public void onResponse(Call<RechargeConfirmResponse> call, Response<RechargeConfirmResponse> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        RechargeConfirmResponse body = response.body();
                        // With no body the HTTP status message is shown and no balance refresh is
                        // sent.
                        if (body == null) {
                            ConstantClass.displayMessageDialog(RechargeConfirmationActivity.this, "Response", response.message());
                            return;
                        }
                        // Only the exact status "Success" triggers the refresh; the constant-first
                        // comparison lets a null status simply skip it.
                        if ("Success".equals(body.getStatus())) {
                            // The wallet has fallen: the home reads its balance again.
                            LocalBroadcastManager.getInstance(RechargeConfirmationActivity.this).sendBroadcast(new Intent("BalanceRefrsh"));
                        }
                        // The server's status is the dialog title and its remarks the text, for
                        // success and failure alike.
                        ConstantClass.displayMessageDialog(RechargeConfirmationActivity.this, body.getStatus(), body.getRemarks());
                    }

                    @Override
                    public void onFailure(Call<RechargeConfirmResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(RechargeConfirmationActivity.this, getString(R.string.server_problem), t.getMessage());
                    }
                });
    }
}
