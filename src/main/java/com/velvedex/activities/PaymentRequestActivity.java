/*
 * Loads the bank accounts the user may have paid into into a spinner and fills the mode spinner
 * from a resource array. It prefills the date with today, then on submit sends the request with
 * the chosen bank's id. list_banks is shared between loading and submitting. The spinner shows
 * "name - account" strings built from it, and the selected position indexes back into it, so the
 * two must keep the same order. Success clears amount, reference and remarks but keeps the bank,
 * mode and date. The server's remarks are shown either way.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.GetBankResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.RechargeResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The distributor's own payment request: the company bank it paid into, amount, mode,
 * reference, date and remarks, sent for approval.
 */
public class PaymentRequestActivity extends AppCompatActivity {

    private Spinner spinner_bank, spinner_mode;
    private EditText edit_amount, edit_refno, edit_date, edit_remarks;
    /**
     * Starts empty, so a submit before the bank list arrives sends an empty bank id instead of
     * indexing a missing entry.
     */
    private List<GetBankResponse> list_banks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        setTitle("Payment Request");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        spinner_bank = (Spinner) findViewById(R.id.spinner_bank);
        spinner_mode = (Spinner) findViewById(R.id.spinner_mode);
        edit_amount = (EditText) findViewById(R.id.edit_amount);
        edit_refno = (EditText) findViewById(R.id.edit_refno);
        edit_date = (EditText) findViewById(R.id.edit_date);
        edit_remarks = (EditText) findViewById(R.id.edit_remarks);
        Button btn_submit = (Button) findViewById(R.id.btn_submit);

        spinner_mode.setAdapter(new ArrayAdapter<>(this, R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.payment_modes)));
        // Locale.ROOT keeps the digits plain ASCII whatever the device locale; the field stays
        // editable and is sent trimmed as typed.
        edit_date.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(new Date()));

        // Without a network the bank list is never fetched; the submit handler checks the network
        // again on its own.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getBankList();
        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the amount is required; reference, date and remarks may be sent empty.
                if (!ConstantClass.isNetworkAvailable(PaymentRequestActivity.this)) {
                    ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (edit_amount.getText().toString().trim().isEmpty()) {
                    edit_amount.setError("Enter Amount");
                    edit_amount.requestFocus();
                } else {
                    sendPaymentRequest();
                }
            }
        });
    }

    private void getBankList() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        map.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        ApiService.getApiClient().create(ApiInterface.class).getbankList(map)
                .enqueue(new Callback<List<GetBankResponse>>() {
                    @Override
                    public void onResponse(Call<List<GetBankResponse>> call, Response<List<GetBankResponse>> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response.body() != null) {
                            // Replaces the list wholesale in the server's order, which the spinner
                            // strings below follow one for one.
                            list_banks = response.body();
                            List<String> names = new ArrayList<>();
                            for (GetBankResponse bank : list_banks) {
                                // For example bank "ABC" with account "123" shows as "ABC - 123".
                                names.add(bank.getBankName() + " - " + bank.getAccountNo());
                            }
                            spinner_bank.setAdapter(new ArrayAdapter<>(PaymentRequestActivity.this, R.layout.simple_spinner_item, names));
                        } else {
                            // With no body the HTTP code becomes the dialog title.
                            ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "" + response.code(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GetBankResponse>> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(PaymentRequestActivity.this, getString(R.string.server_problem), t.getMessage());
                    }
                });
    }

    private void sendPaymentRequest() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // An empty spinner gives position -1, which the range check turns into an empty id; with
        // two banks, position 1 picks the second bank's id.
        int bank = spinner_bank.getSelectedItemPosition();
        String bankId = bank >= 0 && bank < list_banks.size() ? list_banks.get(bank).getBankId() : "";
        ApiService.getApiClient().create(ApiInterface.class).getPaymentRequest(
                PrefUtils.getFromPrefs(this, "username", ""), PrefUtils.getFromPrefs(this, "password", ""),
                bankId, edit_amount.getText().toString().trim(), spinner_mode.getSelectedItem().toString(),
                edit_refno.getText().toString().trim(), edit_date.getText().toString().trim(), null, null,
                edit_remarks.getText().toString().trim())
                .enqueue(new Callback<RechargeResponse>() {
                    @Override
                    public void onResponse(Call<RechargeResponse> call, Response<RechargeResponse> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Without a body there are no remarks to show, so the HTTP code and
                        // message are shown and nothing is cleared.
                        if (response.body() == null) {
                            ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "" + response.code(), response.message());
                            return;
                        }
                        // Only the exact status "Success" clears the inputs; any other status
                        // leaves them for correction.
                        if (response.body().getStatus().equals("Success")) {
                            edit_amount.setText("");
                            edit_refno.setText("");
                            edit_remarks.setText("");
                        }
                        // The server's remarks are shown whether or not the request succeeded.
                        ConstantClass.displayMessageDialog(PaymentRequestActivity.this, "Response", response.body().getRemarks());
                    }

                    @Override
                    public void onFailure(Call<RechargeResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(PaymentRequestActivity.this, getString(R.string.server_problem), t.getMessage());
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
