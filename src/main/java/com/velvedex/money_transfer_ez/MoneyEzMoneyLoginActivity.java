/*
 * Takes a sender's 10-digit mobile number, either typed or filled in from a picked contact, and
 * routes the user according to what the service says about it. The text watcher calls
 * getUserDetails once the trimmed input is exactly 10 characters long. An unknown sender is sent
 * to the registration screen. A known sender goes through CheckCustomerBal, which parses the
 * balance and name, stores them in preferences and ApplicationConstant.AvailableBal, and opens the
 * beneficiary list. Both destinations finish this screen, and the progressDialog field holds the
 * dialog of whichever request is current.
 */
package com.velvedex.money_transfer_ez;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velvedex.R;
import com.velvedex.money_transfer_ez.help.ApiServiceGenerator;
import com.velvedex.money_transfer_ez.help.ServiceCallApi;
import com.velvedex.money_transfer_ez.pojo.check_balance.MoneyEzCheckCustomerBal;
import com.velvedex.money_transfer_ez.pojo.check_customer.MoneyEzCheckCustomervalid;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApplicationConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NewApi")
public class MoneyEzMoneyLoginActivity extends AppCompatActivity {
    private EditText mEditMobileNumber;
    Context mContext;
    ProgressDialog progressDialog;
    ServiceCallApi serviceCallApi;
    PrefUtils prefs;
    /**
     * Balance text set by CheckCustomerBal. It stays empty until that method parses a reply.
     */
    String avaBal = "";
    String namefetch = "";
    /**
     * Request code for a contact pick; onActivityResult acts only on results that carry this code
     * together with RESULT_OK.
     */
    private int CONTACTPICK = 301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_trial);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Money Transfer");

        bindViews();
    }

    private void bindViews() {
        mContext = this;
        mEditMobileNumber = (EditText) findViewById(R.id.EditMoneyArt);
        mEditMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly 10 characters after trimming, so
                // deleting and retyping the last digit sends another lookup. Nine or eleven
                // characters send nothing.
                if (mEditMobileNumber.getText().toString().trim().length() == 10){
                    getUserDetails(mEditMobileNumber.getText().toString().trim());
                }
                }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CONTACTPICK && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // Reads the picked contact's row; its _ID then selects that contact's entries in the
            // phone table.
            Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);

            if (cursor.moveToFirst()) {
                String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasNumber.equalsIgnoreCase("1")){
                    Cursor phones = mContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    // Only the first matching phone row is used.
                    phones.moveToFirst();
                    // Any exception while reading or trimming the number is ignored, which leaves
                    // the field unchanged.
                    try{
                        String mobileNo =phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim().replace(" ", "");
                        // length % 10 drops leading characters so that a multiple of ten is left.
                        // For example, "+919876543210" has 13 characters, so substring(3) keeps
                        // "9876543210", while a plain 10-digit number gives substring(0) and stays
                        // whole.
                        String contactNumber= mobileNo.substring(mobileNo.length() % 10);
                        // Setting a 10-digit value here triggers the text watcher, which starts
                        // the lookup.
                        mEditMobileNumber.setText(contactNumber);
                    }catch (Exception e){}
                }
            }
        }
    }

    /**
     * First step for a number: asks the service whether the sender exists. The number is final so
     * that the callback can forward it.
     */
    private void getUserDetails(final String mobileNumber) {
        progressDialog = CustomProgressDialog.getDialogue(MoneyEzMoneyLoginActivity.this);
        progressDialog.show();
        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyEzCheckCustomervalid> call = serviceCallApi.getLoginDetails_EasyPay(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), mobileNumber);
        call.enqueue(new Callback<MoneyEzCheckCustomervalid>() {
            @Override
            public void onResponse(Call<MoneyEzCheckCustomervalid> call, Response<MoneyEzCheckCustomervalid> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                MoneyEzCheckCustomervalid responseCheckCustomerValid = response.body();
                if (responseCheckCustomerValid == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEzMoneyLoginActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                // Both spellings of the remark are accepted and compared ignoring case. Any other
                // remark is treated as a new sender.
                if (!responseCheckCustomerValid.getRemarks().equalsIgnoreCase("Sender Exists")
                        && !responseCheckCustomerValid.getRemarks().equalsIgnoreCase("Sender Exits")) {
                    Intent i = new Intent(mContext, MoneyEz_MoneyRegister.class);
                    i.putExtra("mobileNumber", mobileNumber);
                    i.putExtra("kyclimit", "2,00000 - Comming Soon");
                    // avaBal is still empty here unless an earlier CheckCustomerBal in this
                    // activity has set it.
                    i.putExtra("AvailableLimit", avaBal);
                    ApplicationConstant.AvailableBal = avaBal;
                    i.putExtra("nonkyclimit", "50000");
                    startActivity(i);
                    finish();
                } else {
                    CheckCustomerBal(mobileNumber);
                }

            }

            @Override
            public void onFailure(Call<MoneyEzCheckCustomervalid> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ApplicationConstant.DisplayMessageDialog(MoneyEzMoneyLoginActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Second step, for a known sender: fetches the balance and customer record, then moves on to
     * the beneficiary list.
     */
    private void CheckCustomerBal(final String mobileNumber) {
        progressDialog = CustomProgressDialog.getDialogue(MoneyEzMoneyLoginActivity.this);
        progressDialog.show();

        serviceCallApi = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyEzCheckCustomerBal> call = serviceCallApi.getLogin_CheckBalanace_EasyPay(PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""), mobileNumber);
        call.enqueue(new Callback<MoneyEzCheckCustomerBal>() {
            @Override
            public void onResponse(Call<MoneyEzCheckCustomerBal> call, Response<MoneyEzCheckCustomerBal> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                MoneyEzCheckCustomerBal responseCheckbalance = response.body();
                if (responseCheckbalance == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEzMoneyLoginActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                // Only index errors are caught. A remark with no colon fails at split[1], and data
                // with fewer than four "~"-separated fields fails at spllitFinal[3]. In either
                // case the rest of the block is skipped, but navigation below still happens.
                try {
                    String checkbal = responseCheckbalance.getRemarks();
                    System.out.println(checkbal);
                    String[] split = checkbal.split(":");
                    String a = split[0];
                    String b = split[1];

                    // Removing the fixed prefix leaves the amount text, so "Remaining wallet
                    // balance :1250.50" becomes "1250.50".
                    String twoSplit = checkbal.replace("Remaining wallet balance :", "");
                    avaBal = twoSplit;
                    ApplicationConstant.AvailableBal = avaBal;
                    String customerData = responseCheckbalance.getData();
                    String[] spllitFinal = customerData.split("~");
                    // The fourth "~" field is saved as registered_username, which the
                    // add-beneficiary screen sends on as Name_Fetch.
                    String finaldata = spllitFinal[3];
                    namefetch = finaldata;
                    PrefUtils.saveToPrefs(mContext, "registered_username", namefetch);
                } catch (IndexOutOfBoundsException ex) {
                    ex.printStackTrace();
                }

                // Saved for every non-null reply, even when parsing failed. The add-beneficiary
                // screen reads this key as the sender number.
                PrefUtils.saveToPrefs(mContext, "ez_mobile_no", mobileNumber);

                Intent i = new Intent(mContext, MoneyEzViewBeneficaryListActivity.class);
                i.putExtra("mobileNumber", mobileNumber);
                i.putExtra("kyclimit", "2,00000 - Comming Soon");
                i.putExtra("AvailableLimit", avaBal);
                i.putExtra("nonkyclimit", "50000");
                i.putExtra("Ezmobile_no", mobileNumber);
                startActivity(i);
                finish();
            }

            @Override
            public void onFailure(Call<MoneyEzCheckCustomerBal> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ApplicationConstant.DisplayMessageDialog(MoneyEzMoneyLoginActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
