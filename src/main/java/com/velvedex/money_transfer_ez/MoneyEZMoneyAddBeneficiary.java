/*
 * Collects a new beneficiary's name, account number and IFSC code and submits them to the
 * money-transfer service through asynchronous Retrofit calls. On start, bindViews wires the click
 * handlers, reads the stored sender mobile number and loads a master bank list into a searchable
 * spinner, whose selection fills the IFSC field. The validate button asks the service to verify
 * the account and fills the name from the reply, while the add button checks the three fields and
 * posts them. Each call shows a progress dialog, sends the user id and password read from
 * preferences, and reports a null body or a failure in a message dialog.
 */
package com.velvedex.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.velvedex.R;
import com.velvedex.money_transfer_ez.help.ApiServiceGenerator;
import com.velvedex.money_transfer_ez.help.ServiceCallApi;
import com.velvedex.money_transfer_ez.pojo.add_ben_account_verify.AccountVeryfyEz;
import com.velvedex.money_transfer_ez.pojo.addbene_ez.AddBeneEz;
import com.velvedex.money_transfer_ez.pojo.master_ifsc.MasterIFSCData;
import com.velvedex.money_transfer_ez.pojo.master_ifsc.MasterIfsc;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApplicationConstant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One listener serves all four clickable views, and onClick dispatches on the view id.
 */
public class MoneyEZMoneyAddBeneficiary extends AppCompatActivity implements View.OnClickListener {

    private ImageView cancel;
    ServiceCallApi serviceCallApi;
    private EditText mEdBeneficiaryName, mEdBankAccountNumber, mEdIfscCode;
    private Button mTxtValidate, btnAddBeneficaryClose, mBtnAddBeneficary;
    Toolbar toolbar;

    Context mContext;
    PrefUtils prefs;
    String mobileNumber = "";
    /**
     * Replaced by the service's list when the master IFSC call succeeds. The spinner listener
     * reads from it by position, so it must stay in the same order as the spinner's adapter.
     */
    private List<MasterIFSCData> masterBankLIst = new ArrayList<>();
    private SearchableSpinner mSpinnerMasterBankList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);

        // Assumes the theme supplies an action bar. The up arrow is handled by
        // onSupportNavigateUp, which behaves like Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Add Beneficiary");

        bindViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void bindViews() {
        mContext = this;
        mSpinnerMasterBankList = (SearchableSpinner) findViewById(R.id.spinnerMasterBankList);

        cancel = (ImageView) findViewById(R.id.imgClose);
        mEdBeneficiaryName = (EditText) findViewById(R.id.edBeneficiaryName);
        mEdBankAccountNumber = (EditText) findViewById(R.id.edBankAccountNumber);
        mTxtValidate = (Button) findViewById(R.id.txtValidate);
        btnAddBeneficaryClose = (Button) findViewById(R.id.btnAddBeneficaryClose);
        mEdIfscCode = (EditText) findViewById(R.id.edIfscCode);
        mBtnAddBeneficary = (Button) findViewById(R.id.btnAddBeneficary);

        mTxtValidate.setOnClickListener(this);
        btnAddBeneficaryClose.setOnClickListener(this);
        mBtnAddBeneficary.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // Read once here. If the preference is absent, the empty default is what addBeneficary
        // later sends as its last argument.
        mobileNumber = PrefUtils.getFromPrefs(mContext, "ez_mobile_no", "");
        // Starts the bank-list request and installs the spinner listener, both before any user
        // input.
        GetMasterIFSC();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddBeneficary:
                // Fields are checked in the order name, account number, IFSC, and only the first
                // empty one is reported, so a form missing both name and IFSC shows just the name
                // message. Values are trimmed first, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(mEdBeneficiaryName.getText().toString().trim())) {
                    showSnackBar("Enter Beneficiary Name", v);
                } else if (TextUtils.isEmpty(mEdBankAccountNumber.getText().toString().trim())) {
                    showSnackBar("Enter Acount Number", v);
                } else {
                    // Clears any earlier error marker on the field; nothing in this class sets a
                    // non-null one.
                    mEdBankAccountNumber.setError(null);
                    if (TextUtils.isEmpty(mEdIfscCode.getText().toString().trim())) {
                        showSnackBar("Enter IFSC Code", v);
                    } else {
                        mEdIfscCode.setError(null);
                        // Argument order follows addBeneficary's signature: account, IFSC, name,
                        // then the sender number captured in bindViews.
                        addBeneficary(mEdBankAccountNumber.getText().toString().trim(),
                                mEdIfscCode.getText().toString().trim(),
                                mEdBeneficiaryName.getText().toString().trim(), mobileNumber);
                    }
                }
                break;
            case R.id.btnAddBeneficaryClose:
                finish();
                break;
            case R.id.imgClose:
                finish();
                break;
            case R.id.txtValidate:
                // Verification is sent without an emptiness check, so blank account or IFSC values
                // go to the service as they are.
                getAcountDetails(mEdBankAccountNumber.getText().toString().trim(), mEdIfscCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * The view argument is not used; the snackbar is always anchored to the activity's content
     * view.
     */
    private void showSnackBar(String message, View v) {
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * Asks the service to verify an account. If the status is exactly "Success" (case-sensitive),
     * the remarks text goes into the name field and the IFSC that was sent is written back. Any
     * other status is shown in a dialog with its remarks. ifsc is final so that the callback can
     * reuse it.
     */
    private void getAcountDetails(String accountNumber, final String ifsc) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(MoneyEZMoneyAddBeneficiary.this);
        progressDialog.show();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<AccountVeryfyEz> call = serviceCallApi.validateBeneficiary_Easy_Pay(
                PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""),
                accountNumber, ifsc);
        call.enqueue(new Callback<AccountVeryfyEz>() {
            @Override
            public void onResponse(Call<AccountVeryfyEz> call, Response<AccountVeryfyEz> response) {
                AccountVeryfyEz accountVeryfyEazyPay = response.body();

                // The dialog is dismissed before the null check, so it closes on every path,
                // including an empty body.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (accountVeryfyEazyPay == null) {
                    // Retrofit gives a null body for a non-2xx reply, and response.message() then
                    // carries the HTTP reason text.
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, getString(R.string.server_problem), response.message());
                    return;
                }

                if (accountVeryfyEazyPay.getStatus().equals("Success")) {
                    mEdBeneficiaryName.setText(accountVeryfyEazyPay.getRemarks());
                    mEdIfscCode.setText(ifsc);
                    // Makes sure the name field is shown along with the value it has just been
                    // given.
                    mEdBeneficiaryName.setVisibility(View.VISIBLE);
                } else {
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this,
                            accountVeryfyEazyPay.getStatus(), accountVeryfyEazyPay.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<AccountVeryfyEz> call, Throwable t) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The listener is set right after the request starts. Until the list arrives the adapter is
     * empty, and the size check stops a selection on an empty list from reading out of range.
     */
    private void GetMasterIFSC() {
        getMasterIFscFromService();
        mSpinnerMasterBankList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (masterBankLIst != null && masterBankLIst.size() > 0) {
                    // Position i is used directly, so choosing the third entry reads
                    // masterBankLIst.get(2) and copies its IFSC code into the field, overwriting
                    // anything typed there.
                    mEdIfscCode.setText(masterBankLIst.get(i).getIfscCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fetches the bank list once per onCreate. On "Success" the list is stored, passed to
     * ApplicationConstant.filterDataAlphabeticaly and shown through an ArrayAdapter, which
     * displays each entry by its toString(). Any other status shows a fixed failure message.
     */
    private void getMasterIFscFromService() {
        ApplicationConstant.hideKeypad(MoneyEZMoneyAddBeneficiary.this);
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(MoneyEZMoneyAddBeneficiary.this);
        progressDialog.show();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MasterIfsc> call = serviceCallApi.GetMasterIfscEzPay(
                PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""));
        call.enqueue(new Callback<MasterIfsc>() {
            @Override
            public void onResponse(Call<MasterIfsc> call, Response<MasterIfsc> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MasterIfsc masterIfsc = response.body();
                if (masterIfsc == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, getString(R.string.server_problem), response.message());
                    return;
                }
                if (masterIfsc.getStatus().equals("Success")) {
                    masterBankLIst = masterIfsc.getData();
                    ApplicationConstant.filterDataAlphabeticaly(masterBankLIst);
                    ArrayAdapter<MasterIFSCData> bankListAdapter = new ArrayAdapter<MasterIFSCData>(MoneyEZMoneyAddBeneficiary.this, R.layout.simple_spinner_item,
                            masterIfsc.getData());
                    bankListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mSpinnerMasterBankList.setAdapter(bankListAdapter);

                } else {
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, "Failed", "No Master IFSC Found");
                }
            }

            @Override
            public void onFailure(Call<MasterIfsc> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Submits the beneficiary. The sender number is sent twice: once read fresh from preferences,
     * and once as mMobileNumber, the value captured in bindViews. A response status of "1" counts
     * as success. The form is then cleared and a dialog shows the reply's remarks as its title and
     * its data as the message. Any other status shows the same two fields in a message dialog,
     * with the order swapped.
     */
    private void addBeneficary(String mAccountNumber, String mIFSC, String mBenificiaryName, String mMobileNumber) {
        // Hides the keyboard so that it does not cover the progress and result dialogs.
        ApplicationConstant.hideKeypad(this);
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();

        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);

        Call<AddBeneEz> call = serviceCallApi.addBeneficaryEko_EasyPay(
                PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""), mAccountNumber,
                mIFSC, mBenificiaryName, mMobileNumber);

        call.enqueue(new Callback<AddBeneEz>() {
            @Override
            public void onResponse(Call<AddBeneEz> call, Response<AddBeneEz> response) {
                AddBeneEz responseEazyPay = response.body();

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (responseEazyPay == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, getString(R.string.server_problem), response.message());
                    return;
                }
                if (responseEazyPay.getResponseStatus().equalsIgnoreCase("1")) {
                    mEdBeneficiaryName.setText("");
                    mEdBankAccountNumber.setText("");
                    mEdIfscCode.setText("");

                    AlertDialog.Builder builder = new AlertDialog.Builder(MoneyEZMoneyAddBeneficiary.this);
                    builder.setMessage(responseEazyPay.getData());
                    builder.setCancelable(true);
                    builder.setTitle(responseEazyPay.getRemarks());
                    // Only the Okay button moves on. Because the dialog is cancelable, dismissing
                    // it with Back leaves the user on the now-empty form.
                    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Opens the beneficiary list with the same extras the login screen
                            // sends, plus the stored registered name. finish() then removes this
                            // form, so Back from the list does not return here.
                            Intent i = new Intent(MoneyEZMoneyAddBeneficiary.this, MoneyEzViewBeneficaryListActivity.class);
                            i.putExtra("mobileNumber", PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""));
                            i.putExtra("kyclimit", "2,00000 - Comming Soon");
                            // This is the balance text that the login screen stores after its
                            // balance check.
                            i.putExtra("AvailableLimit", ApplicationConstant.AvailableBal);
                            i.putExtra("nonkyclimit", "50000");
                            i.putExtra("Ezmobile_no", PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""));
                            i.putExtra("Name_Fetch", PrefUtils.getFromPrefs(mContext, "registered_username", ""));
                            startActivity(i);
                            finish();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this,
                            responseEazyPay.getRemarks(), responseEazyPay.getData());
                }
            }

            @Override
            public void onFailure(Call<AddBeneEz> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ApplicationConstant.DisplayMessageDialog(MoneyEZMoneyAddBeneficiary.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }
}
