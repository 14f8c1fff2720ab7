/*
 * Collects the identifiers a utility biller needs, then fetches and pays that biller's bill.
 * onCreate reads the biller and category from the launching intent and calls getBillerDetails,
 * whose response reveals the needed input rows and stores their length limits in the min/max
 * fields. The pay button runs validate, then getBillAmount asks the server for the current bill,
 * and displayBill shows it in a dialog. The dialog's proceed button calls doBBPSRecharge, which
 * pays and opens BbpsReceiptActivity. All three requests share the progressDialog field and run on
 * Retrofit callbacks, so the limits stay 0 until the biller parameters arrive.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cdflynn.android.library.checkview.CheckView;

import com.bumptech.glide.Glide;
import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.BBPSBillResponse;
import com.velvedex.pojoclass.BillerData;
import com.velvedex.pojoclass.BillerResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.GetBillResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one biller. It is launched with extras "biller_id", "category", "category_image",
 * "category_txt" and "operator".
 */
public class BillDetailsActivity extends AppCompatActivity {

    /**
     * Input fields for the consumer number, billing number, cycle number, mobile number and TPIN.
     * Their text is re-read each time a request map is built.
     */
    private EditText edit_consumer,edit_billing,edit_cycle_number,edit_mobile,edit_tpin;
    /**
     * Error labels for each validated row; text_category shows the category caption passed in the
     * intent.
     */
    private TextView text_error_consumer,text_error_billing,text_error_cycle,text_error_mobile,text_category;
    private ImageView image_category;
    private Button btn_bill_Payment;
    String category_image = "";
    /**
     * Replaced with a new dialog at the start of each of the three requests, and dismissed by
     * whichever callback runs next.
     */
    private ProgressDialog progressDialog;
    /**
     * Read with Bundle.getInt, so a missing extra becomes 0. biller_id goes to GetBillerparams and
     * category selects mMode.
     */
    Integer biller_id,category;
    /**
     * Row containers whose visibility decides which fields validate checks. Their backgrounds
     * switch to red_background on error and are cleared to no background when the field is fixed.
     */
    private LinearLayout background_consumer_id,background_billing,background_mobile,linear_bill_details,background_cycle;
    /**
     * Length limits from the biller parameters. They stay 0 until getBillerDetails succeeds, and
     * stay 0 for any row the biller does not report.
     */
    private int minAcc,maxAcc,minBill,maxBill,minCycle,maxCycle;
    /**
     * Label chosen from the category code in onCreate. It is empty for codes outside 4 to 8.
     */
    private String mMode = "";
    /**
     * operator is sent as OperatorCode in both the bill fetch and the payment.
     */
    String consumer_no = "",operator,category_txt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Calls super first so the support action bar exists before getSupportActionBar is used
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billdetails);
        image_category = (ImageView)findViewById(R.id.image_category);
        text_category = (TextView)findViewById(R.id.text_category);
        linear_bill_details =(LinearLayout)findViewById(R.id.linear_bill_details);
        btn_bill_Payment = (Button)findViewById(R.id.btn_bill_Payment);
        text_error_consumer =(TextView)findViewById(R.id.text_error_consumer);
        edit_consumer = (EditText)findViewById(R.id.edit_consumer);
        background_consumer_id = (LinearLayout)findViewById(R.id.background_consumer);
        text_error_billing = (TextView)findViewById(R.id.text_error_billing);
        edit_billing = (EditText)findViewById(R.id.edit_billing);
        background_billing = (LinearLayout) findViewById(R.id.background_billing);
        text_error_cycle =(TextView)findViewById(R.id.text_error_cycle);
        edit_cycle_number = (EditText)findViewById(R.id.edit_cycle_number);
        background_cycle = (LinearLayout) findViewById(R.id.background_cycle);
        text_error_mobile = (TextView)findViewById(R.id.text_error_mobile);
        edit_mobile = (EditText)findViewById(R.id.edit_mobile);
        edit_tpin = (EditText)findViewById(R.id.edit_tpin);
        background_mobile =(LinearLayout)findViewById(R.id.background_mobile);
        // Shows the up arrow; onSupportNavigateUp turns a tap on it into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle("Bill Details");
        // getExtras() must not be null here, so this screen must be started with the extras listed
        // on the class.
        biller_id = getIntent().getExtras().getInt("biller_id");
        category = getIntent().getExtras().getInt("category");
        category_image = getIntent().getExtras().getString("category_image");
        category_txt = getIntent().getExtras().getString("category_txt");
        operator = getIntent().getExtras().getString("operator");
        text_category.setText(category_txt);
        // The category image is loaded by appending the passed file name to a fixed image folder
        // URL.
        Glide.with(this).load("http://operator-images.example/images/Recharge/Operators/"+category_image).into(image_category);

        // Category codes map to labels as follows: 6 is Electricity, 7 Gas, 5 Insurance, 4
        // Postpaid and 8 Water.
        if (category == 6){
            mMode = "Electricity";
        }
        if (category == 7){
            mMode = "Gas";
        }
        if (category == 5){
            mMode = "Insurance";
        }
        if (category == 4){
            mMode = "Postpaid";
        }
        if (category == 8){
            mMode = "Water";
        }
        // Starts the parameter request before the watchers below are attached. Its callback runs
        // only after onCreate returns, so the watchers are in place by the time the limits and
        // visible rows change.
        getBillerDetails();

        // Each watcher clears its row's error styling once the text length exactly equals that
        // row's minimum. Lengths above or below the minimum leave the styling as it is until
        // validate runs again.
        edit_consumer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with minAcc 8, typing the eighth character removes the red background
                // and hides the error. Deleting back from nine characters to eight does the same.
                if (s.toString().length() == minAcc){
                    background_consumer_id.setBackgroundResource(0);
                    text_error_consumer.setVisibility(View.GONE);
                    // maxBill stays 0 unless the biller reported a billing parameter, so the
                    // billing row only appears when one exists.
                    if (maxBill > 0){
                        background_billing.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_billing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reaching minBill also shows the cycle row, but only when the biller reported a
                // cycle parameter, because maxCycle stays 0 otherwise.
                if (s.toString().length() == minBill){
                    background_billing.setBackgroundResource(0);
                    text_error_billing.setVisibility(View.GONE);
                    if (maxCycle > 0){
                        background_cycle.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_cycle_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cycle row has no follow-on row to reveal; it only clears its own error.
                if (s.toString().length() == minCycle){
                    background_cycle.setBackgroundResource(0);
                    text_error_cycle.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The mobile number has a fixed length of 10, matching the exact-10 check in
                // validate.
                if (s.toString().length() == 10){
                    background_mobile.setBackgroundResource(0);
                    text_error_mobile.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_bill_Payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made until every visible row, the mobile number and the TPIN pass
                // validate.
                if (validate()){
                    getBillAmount();
                }
            }
        });
    }

    /**
     * Asks the server for the bill of the entered identifiers. On status "1" with data it hands
     * the bill fields to displayBill; any other status shows the server message in a dialog.
     */
    private void getBillAmount() {
        progressDialog = new CustomProgressDialog(this, R.layout.custom_progress_dialog);
        progressDialog.show();
        HashMap<String,String> map = new HashMap<>();
        // Credentials come from stored preferences, with "" when nothing is stored.
        map.put("UserName",PrefUtils.getFromPrefs(this,"username",""));
        map.put("Password",PrefUtils.getFromPrefs(this,"encript_password",""));
        map.put("OperatorCode",operator);
        // All three identifier fields are sent whatever the visibility of their rows. The cycle
        // field goes under the key Authenticator and the billing field under AccountNo.
        map.put("ConsumerNo",edit_consumer.getText().toString());
        map.put("AccountNo",edit_billing.getText().toString());
        map.put("Authenticator",edit_cycle_number.getText().toString());
        map.put("CustMobileNo",edit_mobile.getText().toString());

        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<GetBillResponse> call = apiInterface.validateUtilityBill(map);
        // enqueue runs the call in the background and delivers the callbacks on the main thread,
        // which is why they can touch views directly.
        call.enqueue(new Callback<GetBillResponse>() {
            @Override
            public void onResponse(Call<GetBillResponse> call, Response<GetBillResponse> response) {
                // The dialog is dismissed before any result handling, so it closes on every
                // outcome, including the early return below.
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // A null body occurs when the HTTP status is not successful. The toast then shows
                // the HTTP reason text.
                if (response.body() == null){
                    Toast.makeText(BillDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only "1" counts as success; every other status code falls to the message dialog.
                if (response.body().getStatusCode().equals("1")){
                    if (response.body().getData() != null){
                        if (response.body().getData() != null){
                            GetBillResponse.BillData billData = response.body().getData();
                            displayBill(billData.getCustomername(),billData.getBilldate(),billData.getDuedate(),billData.getDueamount(),response.body().getMessage(),billData.getBillnumber(),billData.getReferenceId());
                        }else {
                            Toast.makeText(BillDetailsActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(BillDetailsActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                    }
                }else {
                    // The server's message is shown and the form stays open, so the user can
                    // correct the input and try again.
                    ConstantClass.displayMessageDialog(BillDetailsActivity.this,"Response",response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<GetBillResponse> call, Throwable t) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Network or conversion failures show the exception message and leave the form
                // unchanged.
                Toast.makeText(BillDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds and shows the bill dialog. Its proceed button forwards the bill fields to
     * doBBPSRecharge, so the amount and reference paid are the ones the fetch returned, not values
     * the user typed.
     */
    private void displayBill(String consumername, String billdate, String duedate,  String price, String remark,String billNumber, String reference) {

        LayoutInflater inflater  = getLayoutInflater();
        // The view is inflated with a null parent because the AlertDialog supplies the container
        // through setView.
        View dialogView = inflater.inflate(R.layout.layout_bill_response, null);
        ImageView image_delete = (ImageView)dialogView.findViewById(R.id.image_delete);
        CheckView checkView = (CheckView) dialogView.findViewById(R.id.check);
        Button btn_proceed_bill = (Button)dialogView.findViewById(R.id.btn_proceed_pay);
        TextView txt_remarks = (TextView)dialogView.findViewById(R.id.txt_remarks);
        TextView text_consumer_name = (TextView)dialogView.findViewById(R.id.text_consumer_name);
        TextView text_billdate = (TextView)dialogView.findViewById(R.id.text_billdate);
        TextView text_duedate = (TextView)dialogView.findViewById(R.id.text_duedate);
        TextView text_price = (TextView)dialogView.findViewById(R.id.text_price);
        // Declared final so the close button's listener can dismiss it.
        final  AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogView);
        alertDialog.show();

        //set Biller Information
        text_consumer_name.setText(consumername);
        // Dates are shown with fixed prefixes, but the raw values are what get passed on for
        // payment.
        text_billdate.setText("Billdate: "+billdate);
        text_duedate.setText("Duedate: "+duedate);
        text_price.setText(price);
        txt_remarks.setText(remark);
        // The close icon only dismisses the dialog; the form and its entered values stay for
        // another attempt.
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Proceed does not dismiss this dialog. It stays up behind the payment progress until the
        // activity finishes or the user closes it.
        btn_proceed_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consumer number is read from the field at click time, so it reflects the
                // field as it is when the user taps proceed.
                doBBPSRecharge(consumername,billdate,price,edit_consumer.getText().toString(),billNumber,duedate,reference);
            }
        });
    }

    /**
     * Pays the bill. Both server outcomes open the receipt screen with status "1" or "0" and
     * finish this activity; a network failure or an HTTP error status only shows a toast and
     * keeps the form open.
     */
    private void doBBPSRecharge(String consumer_name, String billdate, String price, String consumer_no, String billNumber, String dueDate, String reference) {
        progressDialog = new CustomProgressDialog(BillDetailsActivity.this, R.layout.custom_progress_dialog);
        progressDialog.show();
        // Repeats the bill-fetch keys and adds the fetched bill fields, the TPIN and the
        // reference. The ConsumerNo key takes the field text, not the consumer_no parameter.
        HashMap<String,String> map = new HashMap<>();
        map.put("UserName",PrefUtils.getFromPrefs(this,"username",""));
        map.put("Password",PrefUtils.getFromPrefs(this,"encript_password",""));
        map.put("OperatorCode",operator);
        map.put("ConsumerNo",edit_consumer.getText().toString());
        map.put("AccountNo",edit_billing.getText().toString());
        map.put("Authenticator",edit_cycle_number.getText().toString());
        map.put("CustMobileNo",edit_mobile.getText().toString());
        // price is the due amount returned by the bill fetch; it is sent as the amount to pay.
        map.put("Amount",price);
        map.put("DueDate",dueDate);
        map.put("BillDate",billdate);
        map.put("ConsumerName",consumer_name);
        map.put("BillNumber",billNumber);
        map.put("TPIN",edit_tpin.getText().toString());
        // reference is the value returned by the bill fetch, passed through to this payment
        // request.
        map.put("ReferenceNo",reference);

        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<BBPSBillResponse> call = apiInterface.payBBPSBillURL(map);
        call.enqueue(new Callback<BBPSBillResponse>() {
            @Override
            public void onResponse(Call<BBPSBillResponse> call, Response<BBPSBillResponse> response) {
                // Dismissed first so the dialog does not outlive the activity when finish() is
                // called below.
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // As in the bill fetch, a null body means an HTTP-level failure. Only a toast is
                // shown and the screen stays open.
                if (response.body() == null){
                    Toast.makeText(BillDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Success and failure build the same receipt extras and differ only in status "1"
                // versus "0". The receipt screen decides how to present each status.
                if (response.body().getStatusCode().equals("1")){
                    Intent intent = new Intent(BillDetailsActivity.this,BbpsReceiptActivity.class);
                    intent.putExtra("consumername",consumer_name);
                    intent.putExtra("Billdate",billdate);
                    intent.putExtra("price",price);
                    intent.putExtra("Number",consumer_no);
                    intent.putExtra("status","1");
                    intent.putExtra("remark",response.body().getMessage());
                    startActivity(intent);
                    // Finishing removes this form from the back stack, so back from the receipt
                    // does not return to a paid bill.
                    BillDetailsActivity.this.finish();

                }else {
                    // A declined payment still opens the receipt, with status "0" and the server's
                    // message as the remark.
                    Intent intent = new Intent(BillDetailsActivity.this,BbpsReceiptActivity.class);
                    intent.putExtra("consumername",consumer_name);
                    intent.putExtra("Billdate",billdate);
                    intent.putExtra("price",price);
                    intent.putExtra("Number",consumer_no);
                    intent.putExtra("status","0");
                    intent.putExtra("remark",response.body().getMessage());
                    startActivity(intent);
                    BillDetailsActivity.this.finish();
                }
            }

            // A network failure shows a toast and leaves the form open without opening any
            // receipt.
            @Override
            public void onFailure(Call<BBPSBillResponse> call, Throwable t) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Toast.makeText(BillDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the fields in order: consumer, billing, cycle, mobile, then TPIN. It returns false at
     * the first problem, marks that row red, shows the error and moves focus there. Hidden rows
     * are skipped, so only the rows revealed by getBillerDetails are required.
     */
    private boolean validate() {
        // Example: with minAcc 6 and maxAcc 12, a 5-character entry fails here and the error text
        // names 6 and 12. A 6-character entry passes.
        if (background_consumer_id.getVisibility() == View.VISIBLE) {
            if (edit_consumer.getText().toString().isEmpty()) {
                background_consumer_id.setBackground(getResources().getDrawable(R.drawable.red_background));
                text_error_consumer.setText("Enter Consumer Number");
                text_error_consumer.setVisibility(View.VISIBLE);
                edit_consumer.requestFocus();
                return false;
            }else {
                background_consumer_id.setBackgroundResource(0);
                text_error_consumer.setVisibility(View.GONE);
                // Limits are inclusive at both ends; minAcc and maxAcc come from whichever
                // parameter last assigned them in getBillerDetails.
                if (edit_consumer.getText().toString().length()< minAcc || edit_consumer.getText().toString().length()> maxAcc) {
                    background_consumer_id.setBackground(getResources().getDrawable(R.drawable.red_background));
                    text_error_consumer.setText("Character lenght between "+minAcc+" to "+maxAcc);
                    text_error_consumer.setVisibility(View.VISIBLE);
                    edit_consumer.requestFocus();
                    return false;
                } else {
                    background_consumer_id.setBackgroundResource(0);
                    text_error_consumer.setVisibility(View.GONE);
                }
            }
        }
        // The billing check runs only when the row is visible. This is the case when the biller
        // reported a billing parameter or the consumer watcher revealed it.
        if (background_billing.getVisibility() == View.VISIBLE) {
            if (edit_billing.getText().toString().isEmpty()) {
                background_billing.setBackground(getResources().getDrawable(R.drawable.red_background));
                text_error_billing.setText("Enter Billing Number");
                text_error_billing.setVisibility(View.VISIBLE);
                edit_billing.requestFocus();
                return false;
            }else {
                background_billing.setBackgroundResource(0);
                text_error_billing.setVisibility(View.GONE);
                if (edit_billing.getText().toString().length()< minBill || edit_billing.getText().toString().length()> maxBill) {
                    background_billing.setBackground(getResources().getDrawable(R.drawable.red_background));
                    text_error_billing.setText("Character lenght between "+minBill+" to "+maxBill);
                    text_error_billing.setVisibility(View.VISIBLE);
                    edit_billing.requestFocus();
                    return false;
                } else {
                    background_billing.setBackgroundResource(0);
                    text_error_billing.setVisibility(View.GONE);
                }
            }
        }
        // The cycle row is revealed only by a reported cycle parameter or by the billing watcher
        // when maxCycle is above 0.
        if (background_cycle.getVisibility() == View.VISIBLE){
            if (edit_cycle_number.getText().toString().isEmpty()) {
                background_cycle.setBackground(getResources().getDrawable(R.drawable.red_background));
                text_error_cycle.setText("Enter Cycle Number");
                text_error_cycle.setVisibility(View.VISIBLE);
                edit_cycle_number.requestFocus();
                return false;
            }else {
                background_cycle.setBackgroundResource(0);
                text_error_cycle.setVisibility(View.GONE);
                if (edit_cycle_number.getText().toString().length()< minCycle || edit_cycle_number.getText().toString().length()> maxCycle) {
                    background_cycle.setBackground(getResources().getDrawable(R.drawable.red_background));
                    text_error_cycle.setText("Character lenght between "+minCycle+" to "+maxCycle);
                    text_error_cycle.setVisibility(View.VISIBLE);
                    edit_cycle_number.requestFocus();
                    return false;
                } else {
                    background_cycle.setBackgroundResource(0);
                    text_error_cycle.setVisibility(View.GONE);
                }
            }
        }
        // The mobile number is always required, whatever the biller's parameters.
        if (edit_mobile.getText().toString().isEmpty()) {
            background_mobile.setBackground(getResources().getDrawable(R.drawable.red_background));
            text_error_mobile.setText("Enter Mobile Number");
            text_error_mobile.setVisibility(View.VISIBLE);
            edit_mobile.requestFocus();
            return false;
        }else {
            background_mobile.setBackgroundResource(0);
            text_error_mobile.setVisibility(View.GONE);
            // Together the two comparisons accept only a length of exactly 10.
            if (edit_mobile.getText().toString().length()<10 || edit_mobile.getText().toString().length()>10) {
                background_mobile.setBackground(getResources().getDrawable(R.drawable.red_background));
                text_error_mobile.setText("Enter Correct Mobile Number");
                text_error_mobile.setVisibility(View.VISIBLE);
                edit_mobile.requestFocus();
                return false;
            } else {
                background_mobile.setBackgroundResource(0);
                text_error_mobile.setVisibility(View.GONE);
                // The TPIN has no row styling; the error is shown on the field itself with
                // setError.
                if (edit_tpin.getText().toString().isEmpty()) {
                    edit_tpin.setError("Enter TPin");
                    edit_tpin.requestFocus();
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Loads the biller's input parameters. Each parameter sets one row's limits and makes that row
     * visible, which later drives both the watchers and validate.
     */
    private void getBillerDetails() {
        progressDialog = new CustomProgressDialog(BillDetailsActivity.this, R.layout.custom_progress_dialog);
        progressDialog.show();

        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        // Only the biller id is sent; no credentials are included in this request.
        Call<BillerResponse> call = apiInterface.GetBillerparams(biller_id);
        call.enqueue(new Callback<BillerResponse>() {
            @Override
            public void onResponse(Call<BillerResponse> call, Response<BillerResponse> response) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // A null body shows the HTTP message and leaves all rows in their layout state.
                if (response.body() == null){
                    Toast.makeText(BillDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A non-"1" status hides the whole details section and shows the server's status
                // and remarks. In that case the form cannot be filled in.
                if (response.body().getResponseStatus().equals("1")){
                    if (response.body().getData() != null){
                        if (response.body().getData() != null){
                            // An empty parameter list on a successful response is treated the same
                            // as a failed status.
                            if (response.body().getData().size()> 0){
                                try {
                                    // The limits are fields, so later parameters overwrite earlier
                                    // ones that map to the same row.
                                    for (BillerData billerData:response.body().getData()){
                                        // Names are matched case-insensitively in a fixed order.
                                        // Example: "Billing Account No" contains "account", so it
                                        // sets the consumer limits, not the billing ones.
                                        if (billerData.getName().toLowerCase().contains("account")){
                                            minAcc = billerData.getMinLenght();
                                            maxAcc = billerData.getMaxLength();
                                            background_consumer_id.setVisibility(View.VISIBLE);
                                        }
                                        else if (billerData.getName().toLowerCase().contains("billing")){
                                            minBill = billerData.getMinLenght();
                                            maxBill = billerData.getMaxLength();
                                            background_billing.setVisibility(View.VISIBLE);
                                        }
                                        else if (billerData.getName().toLowerCase().contains("cycle")){
                                            minCycle  = billerData.getMinLenght();
                                            maxCycle = billerData.getMaxLength();
                                            background_cycle.setVisibility(View.VISIBLE);
                                        } else if (billerData.getName().toLowerCase().contains("consumer id")) {
                                            minAcc = billerData.getMinLenght();
                                            maxAcc = billerData.getMaxLength();
                                            background_consumer_id.setVisibility(View.VISIBLE);
                                        }else {
                                            minAcc = billerData.getMinLenght();
                                            maxAcc = billerData.getMaxLength();
                                            background_consumer_id.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }catch (ArrayIndexOutOfBoundsException e){
                                    e.printStackTrace();
                                }

                            }else {
                                // Hiding the details section stops the user from filling a form
                                // for a biller with no parameters.
                                linear_bill_details.setVisibility(View.GONE);
                                ConstantClass.displayMessageDialog(BillDetailsActivity.this,response.body().getStatus(),response.body().getRemarks());
                            }
                        }else {
                            Toast.makeText(BillDetailsActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(BillDetailsActivity.this, "an error occured", Toast.LENGTH_LONG).show();
                    }
                }else {
                    linear_bill_details.setVisibility(View.GONE);
                    ConstantClass.displayMessageDialog(BillDetailsActivity.this,response.body().getStatus(),response.body().getRemarks());
                }
            }

            // A failure leaves every limit at 0 and the rows in their layout state.
            @Override
            public void onFailure(Call<BillerResponse> call, Throwable t) {
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Toast.makeText(BillDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Returns true to report that the up navigation was handled through the back press.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
