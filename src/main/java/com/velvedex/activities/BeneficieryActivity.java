/*
 * Shows one sender's beneficiaries and remaining limit, and lets the user add a beneficiary or
 * send money to a listed one. onCreate wires the list and the add button, then starts two
 * independent requests: loadSender fills the header, the limit and the list, while the bank
 * request fills banks, which the add form reads only when it is opened. Both forms build their
 * fields on request(), which carries the stored login, the stored sender id and the mobile. Both
 * hand the server's reply to showResult, which on "Success" closes the form and calls loadSender
 * again, so the list and limit are read afresh after every change.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.RechargeResponse.RechargeResponse;
import com.velvedex.imoney_pojo.sendervalidate.MoneyI_Beneficiary;
import com.velvedex.imoney_pojo.sendervalidate.SenderValiResponse;
import com.velvedex.imoney_pojo.sendervalidate.SenderValiResponseData;
import com.velvedex.money_transfer.FundTransferResponse;
import com.velvedex.pojoclass.AllBankResponse;
import com.velvedex.pojoclass.CreateBeneficiaryResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;
import com.velvedex.services.ServiceCallApiMoneyI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The beneficiaries and remaining limit of the sender of the "Mob" extra (pref "senderId"): adds
 * a beneficiary and sends money to a listed one by IMPS or NEFT.
 */
public class BeneficieryActivity extends AppCompatActivity {
    private TextView text_remitter, text_limit;
    private ListView list_beneficiary;
    private String mobile;
    /**
     * Replaced as a whole by each successful loadSender reply; row i of list_beneficiary is built
     * from element i, which the item click relies on to find the tapped beneficiary.
     */
    private List<MoneyI_Beneficiary> beneficiaries = new ArrayList<>();
    /**
     * Stays empty until the bank reply arrives, and also if that reply has no body or fails; an
     * add form opened while it is empty offers no bank, so its button stops at "Select the bank".
     */
    private List<AllBankResponse> banks = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Beneficiaries");
        // The sender's mobile goes into the header, into the validation call and into every
        // request map built by request().
        mobile = getIntent().getStringExtra("Mob");
        text_remitter = findViewById(R.id.text_remitter);
        text_limit = findViewById(R.id.text_limit);
        list_beneficiary = findViewById(R.id.list_beneficiary);
        // Shows a name at once from the caller's extra; loadSender overwrites the same text with
        // the server's remitter name when its reply arrives.
        if (getIntent().getStringExtra("REMITTER") != null) {
            text_remitter.setText(getIntent().getStringExtra("REMITTER") + " (" + mobile + ")");
        }
        list_beneficiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes beneficiaries directly because the rows were added in the
                // same order in loadSender.
                sendMoney(beneficiaries.get(position));
            }
        });
        findViewById(R.id.btn_add_beneficiary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBeneficiary();
            }
        });
        loadSender();
        // This request has no progress dialog; on failure only a message is shown and banks keeps
        // its empty list.
        ApiService.getApiClient().create(ApiInterface.class).getAllBankName().enqueue(new Callback<List<AllBankResponse>>() {
            @Override
            public void onResponse(Call<List<AllBankResponse>> call, Response<List<AllBankResponse>> response) {
                // A reply without a body keeps whatever list banks already holds.
                if (response.body() != null) {
                    banks = response.body();
                }
            }

            @Override
            public void onFailure(Call<List<AllBankResponse>> call, Throwable t) {
                ConstantClass.displayMessageDialog(BeneficieryActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * A new map on each call, so the fields one form adds never appear in a later request from the
     * other form; the third argument to getFromPrefs is the fallback, here "".
     */
    private HashMap<String, String> request() {
        HashMap<String, String> data = new HashMap<>();
        data.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        data.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        data.put("RemitterId", PrefUtils.getFromPrefs(this, "senderId", ""));
        data.put("MobileNumber", mobile);
        return data;
    }

    private void loadSender() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // Validation is asked by login and mobile only; the stored senderId is not part of this
        // call.
        ApiService.getApiClient().create(ServiceCallApiMoneyI.class).moneyiSendervalidate(
                PrefUtils.getFromPrefs(this, "username", ""), PrefUtils.getFromPrefs(this, "password", ""), mobile)
                .enqueue(new Callback<SenderValiResponse>() {
            @Override
            public void onResponse(Call<SenderValiResponse> call, Response<SenderValiResponse> response) {
                progressDialog.dismiss();
                SenderValiResponse body = response.body();
                // A missing body shows the HTTP message, a body without data shows the server's
                // remarks; in both cases the header, limit and list keep their previous contents.
                if (body == null || body.getData() == null) {
                    ConstantClass.displayMessageDialog(BeneficieryActivity.this, "", body == null ? response.message() : body.getRemarks());
                    return;
                }
                SenderValiResponseData data = body.getData();
                text_remitter.setText(data.getRemitter().getName() + " (" + mobile + ")");
                text_limit.setText("Remaining limit: " + getString(R.string.Rs) + " " + data.getRemitter().getRemaininglimit());
                // A null beneficiary list becomes an empty one, so the loop below and later item
                // clicks still work and the screen shows an empty list.
                beneficiaries = data.getBeneficiary() != null ? data.getBeneficiary() : new ArrayList<MoneyI_Beneficiary>();
                List<String> rows = new ArrayList<>();
                for (MoneyI_Beneficiary b : beneficiaries) {
                    // Each row is two lines: the name, then bank, account and IFSC separated by
                    // two spaces.
                    rows.add(b.getName() + "\n" + b.getBank() + "  A/c " + b.getAccount() + "  IFSC " + b.getIfsc());
                }
                list_beneficiary.setAdapter(new ArrayAdapter<>(BeneficieryActivity.this, android.R.layout.simple_list_item_1, rows));
            }

            @Override
            public void onFailure(Call<SenderValiResponse> call, Throwable t) {
                progressDialog.dismiss();
                ConstantClass.displayMessageDialog(BeneficieryActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * The form and its spinner are built on each call from banks as it is at that moment; banks
     * that arrive later appear only the next time the form is opened.
     */
    private void addBeneficiary() {
        View v = getLayoutInflater().inflate(R.layout.dialog_add_beneficiary, null);
        final Spinner spinner_bank = v.findViewById(R.id.spinner_bank);
        final EditText edit_bene_account = v.findViewById(R.id.edit_bene_account);
        final EditText edit_bene_ifsc = v.findViewById(R.id.edit_bene_ifsc);
        final EditText edit_bene_name = v.findViewById(R.id.edit_bene_name);
        List<String> names = new ArrayList<>();
        for (AllBankResponse bank : banks) {
            names.add(bank.getBankName());
        }
        spinner_bank.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Add beneficiary").setView(v).create();
        v.findViewById(R.id.btn_add_bene).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked in the order bank, account, IFSC, name; each tap flags only the first
                // failing field, and nothing is sent until all four pass.
                if (spinner_bank.getSelectedItem() == null) {
                    ConstantClass.displayMessageDialog(BeneficieryActivity.this, "", "Select the bank");
                } else if (edit_bene_account.getText().toString().trim().isEmpty()) {
                    edit_bene_account.setError("Enter account number");
                } else if (edit_bene_ifsc.getText().toString().trim().isEmpty()) {
                    edit_bene_ifsc.setError("Enter IFSC");
                } else if (edit_bene_name.getText().toString().trim().isEmpty()) {
                    edit_bene_name.setError("Enter beneficiary name");
                } else {
                    HashMap<String, String> data = request();
                    // The bank goes to the server as the displayed name text, taken from the same
                    // spinner item the check above saw.
                    data.put("BankName", spinner_bank.getSelectedItem().toString());
                    data.put("AccountNumber", edit_bene_account.getText().toString().trim());
                    data.put("IFSC", edit_bene_ifsc.getText().toString().trim());
                    data.put("BeneficiaryName", edit_bene_name.getText().toString().trim());
                    final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(BeneficieryActivity.this);
                    progressDialog.show();
                    // The form stays open while the request runs; on failure it remains open with
                    // the typed values, so the user can tap again.
                    ApiService.getApiClient().create(ApiInterface.class).addBeneficiaryService(data).enqueue(new Callback<CreateBeneficiaryResponse>() {
                        @Override
                        public void onResponse(Call<CreateBeneficiaryResponse> call, Response<CreateBeneficiaryResponse> response) {
                            progressDialog.dismiss();
                            showResult(dialog, response.body(), response.message());
                        }

                        @Override
                        public void onFailure(Call<CreateBeneficiaryResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            ConstantClass.displayMessageDialog(BeneficieryActivity.this, getString(R.string.server_problem), t.getMessage());
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * A fresh send form for the tapped beneficiary; its id, not the displayed name or account, is
     * what the request carries.
     */
    private void sendMoney(final MoneyI_Beneficiary beneficiary) {
        View v = getLayoutInflater().inflate(R.layout.dialog_send_money, null);
        final EditText edit_send_amount = v.findViewById(R.id.edit_send_amount);
        final RadioButton radio_neft = v.findViewById(R.id.radio_neft);
        ((TextView) v.findViewById(R.id.text_send_to)).setText("To " + beneficiary.getName() + ", " + beneficiary.getBank() + " A/c " + beneficiary.getAccount());
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Send money").setView(v).create();
        v.findViewById(R.id.btn_send_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the amount is sent as the trimmed text the user
                // typed.
                if (edit_send_amount.getText().toString().trim().isEmpty()) {
                    edit_send_amount.setError("Enter amount");
                    return;
                }
                HashMap<String, String> data = request();
                data.put("BeneficiaryId", beneficiary.getId());
                data.put("Amount", edit_send_amount.getText().toString().trim());
                // NEFT only when that radio is checked; any other state, including neither radio
                // checked, sends IMPS.
                data.put("TransferMode", radio_neft.isChecked() ? "NEFT" : "IMPS");
                final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(BeneficieryActivity.this);
                progressDialog.show();
                // Like the add form, this one stays open during the call and after a failure.
                ApiService.getApiClient().create(ApiInterface.class).FundTransfer(data).enqueue(new Callback<FundTransferResponse>() {
                    @Override
                    public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                        progressDialog.dismiss();
                        showResult(dialog, response.body(), response.message());
                    }

                    @Override
                    public void onFailure(Call<FundTransferResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        ConstantClass.displayMessageDialog(BeneficieryActivity.this, getString(R.string.server_problem), t.getMessage());
                    }
                });
            }
        });
        dialog.show();
    }

    /** Shows the server's answer; on success closes the form and lists the sender again. */
    private void showResult(AlertDialog form, RechargeResponse body, String message) {
        // The status must equal "Success" exactly; any other status or a missing body leaves the
        // form open with its input.
        if (body != null && "Success".equals(body.getStatus())) {
            form.dismiss();
            // Reloading the sender makes the list and remaining limit reflect the new beneficiary
            // or the transfer.
            loadSender();
        }
        // A message is shown in every case: with no body, an empty title and the HTTP message;
        // otherwise the status as title and the remarks as text.
        ConstantClass.displayMessageDialog(this, body == null ? "" : body.getStatus(), body == null ? message : body.getRemarks());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back key.
        onBackPressed();
        return true;
    }
}
