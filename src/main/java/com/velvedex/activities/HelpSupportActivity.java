/*
 * Raises a complaint about one transaction, whose id and number come from the "TXNID" and "NUMBER"
 * extras and are shown in the header. The submit button requires a non-blank subject and message,
 * then raiseComplaint sends them with the stored login and both extras. A reply with status code
 * "1" shows the server's message in a toast and closes the screen; any other reply shows it in a
 * dialog and keeps the form for another try.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.RaiseComplainResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raises a complaint on a transaction ("TXNID", "NUMBER"): a subject and a message.
 */
public class HelpSupportActivity extends AppCompatActivity {

    private EditText edit_subject, edit_message;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Help & Support");

        edit_subject = (EditText) findViewById(R.id.edit_subject);
        edit_message = (EditText) findViewById(R.id.edit_message);
        ((TextView) findViewById(R.id.text_help_transaction)).setText("Txn Id : " + getIntent().getStringExtra("TXNID")
                + "\nNumber : " + getIntent().getStringExtra("NUMBER"));
        findViewById(R.id.btn_submit_complaint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subject is checked before message, and each tap flags only the first empty one.
                if (edit_subject.getText().toString().trim().isEmpty()) {
                    edit_subject.setError("Enter subject");
                } else if (edit_message.getText().toString().trim().isEmpty()) {
                    edit_message.setError("Enter message");
                } else {
                    raiseComplaint();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void raiseComplaint() {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        params.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        // Read again from the intent, so the values sent match those in the header; a missing
        // extra puts null into the map and shows as "null" in the header.
        params.put("TxnID", getIntent().getStringExtra("TXNID"));
        params.put("Number", getIntent().getStringExtra("NUMBER"));
        params.put("Subject", edit_subject.getText().toString().trim());
        params.put("Message", edit_message.getText().toString().trim());

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiService.getApiClient().create(ApiInterface.class).RaiseComplain(params).enqueue(new Callback<RaiseComplainResponse>() {
            @Override
            public void onResponse(Call<RaiseComplainResponse> call, Response<RaiseComplainResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                RaiseComplainResponse body = response.body();
                // Success is only the string code "1"; any other code or a missing body counts as
                // failure.
                if (body != null && "1".equals(body.getStatusCode())) {
                    Toast.makeText(HelpSupportActivity.this, body.getMessage(), Toast.LENGTH_LONG).show();
                    // Closing returns the user to the screen that opened this one.
                    finish();
                } else {
                    // The dialog keeps the typed subject and message, so the user can submit
                    // again.
                    ConstantClass.displayMessageDialog(HelpSupportActivity.this, "Response", body != null ? body.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<RaiseComplainResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(HelpSupportActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }
}
