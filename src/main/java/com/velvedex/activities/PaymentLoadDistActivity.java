/*
 * Shows a date-filtered payment load report in a list. onCreate binds the views, records today's
 * date for the pickers, and requests the report once straight away. After that, a date chosen in
 * either picker can call getPaymentHistory again with the text of both fields. getPaymentHistory
 * posts the stored user name and password plus both dates to getPaymentLoadReport. On the Retrofit
 * callback it either fills the RecyclerView through PaymentHistoryAdapter or swaps the list for
 * the no-content text. The to date can only be set once a from date exists, so a complete range
 * needs the from date picked first.
 */
package com.velvedex.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.PaymentHistoryAdapter;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PaymentLoadResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentLoadDistActivity extends AppCompatActivity {

    private RecyclerView recycle_transactions;
    private LinearLayout layout_fromdate, layout_todate;
    private EditText text_fromdate, text_todate;
    private TextView text_no_content;

    /**
     * Today's date, read once in onCreate. mYear, mMonth (zero-based, as Calendar returns it) and
     * mDay are the starting selection of every picker this screen opens, so a picker never reopens
     * on a date chosen earlier.
     */
    private Calendar myCalendar;
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_payment_history);
        recycle_transactions = (RecyclerView) findViewById(R.id.recycle_transactions);
        layout_fromdate = (LinearLayout) findViewById(R.id.layout_fromdate);
        layout_todate = (LinearLayout) findViewById(R.id.layout_todate);
        text_fromdate = (EditText) findViewById(R.id.text_fromdate);
        text_todate = (EditText) findViewById(R.id.text_todate);
        text_no_content = (TextView) findViewById(R.id.text_no_content);

        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        // The up arrow enabled here is handled by onSupportNavigateUp; getSupportActionBar()
        // returns a bar only when the activity theme provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Payment Load Report");

        // A vertical LinearLayoutManager is attached before any adapter exists, so the list can
        // lay out as soon as the first response sets one.
        recycle_transactions.setLayoutManager(new LinearLayoutManager(this));


        // This first request runs before either picker has filled a field, so it sends the fields'
        // current layout text as the range. Without a connection only the message dialog appears,
        // and the list stays as the layout left it.
        if (!ConstantClass.isNetworkAvailable(PaymentLoadDistActivity.this))
            ConstantClass.displayMessageDialog(PaymentLoadDistActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        else
            getPaymentHistory(text_fromdate.getText().toString(), text_todate.getText().toString());

        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date captured in onCreate and takes DialogTheme by
                // wrapping the activity context.
                DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(PaymentLoadDistActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Month 2 with dayOfMonth
                        // 5 is written as 3/5/ followed by the year, with no zero padding. This
                        // month/day/year text is sent unchanged as FromDate.
                        text_fromdate.setText((month + 1) + "/" + dayOfMonth + "/" + year);
                        // Clears the error the to-date listener sets when a to date is picked with
                        // no from date.
                        text_fromdate.setError(null);
                        // A request goes out only when the range is complete; picking this bound
                        // alone just fills the field.
                        if (!text_todate.getText().toString().isEmpty()) {
                            if (!ConstantClass.isNetworkAvailable(PaymentLoadDistActivity.this))
                                ConstantClass.displayMessageDialog(PaymentLoadDistActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                            else
                                getPaymentHistory(text_fromdate.getText().toString(), text_todate.getText().toString());
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(PaymentLoadDistActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Rejects a to date while the from date is still blank: the chosen date is
                        // dropped, and the from field shows the error and takes focus.
                        if (text_fromdate.getText().toString().isEmpty()) {
                            text_fromdate.setError("Select from date first");
                            text_fromdate.requestFocus();
                        } else {
                            // Uses the same month/day/year format as the from field. Any to date
                            // accepted here triggers a request, because the from date is known to
                            // be set.
                            text_todate.setText((month + 1) + "/" + dayOfMonth + "/" + year);
                            if (!ConstantClass.isNetworkAvailable(PaymentLoadDistActivity.this))
                                ConstantClass.displayMessageDialog(PaymentLoadDistActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                            else
                                getPaymentHistory(text_fromdate.getText().toString(), text_todate.getText().toString());
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
                // Runs after show() and caps selection at the current time, so no future to date
                // can be picked.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
            }
        });
    }

    /**
     * Builds the form parameters and enqueues the request asynchronously. A progress dialog covers
     * the wait, and each callback dismisses it before doing anything else. It therefore does not
     * stay up whether the call succeeds, returns an error or fails outright.
     */
    private void getPaymentHistory(String fromDate, String toDate) {
        HashMap<String, String> loginParams = new HashMap<String, String>();
        // Credentials come from preferences with an empty default, so a missing entry is still
        // sent under its key.
        loginParams.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        loginParams.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        loginParams.put("FromDate", fromDate);
        loginParams.put("ToDate", toDate);
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiService.getApiClient().create(ApiInterface.class).getPaymentLoadReport(loginParams).enqueue(new Callback<PaymentLoadResponse>() {
            @Override
            public void onResponse(Call<PaymentLoadResponse> call, Response<PaymentLoadResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                PaymentLoadResponse loadResponse;
                try {
                    loadResponse = response.body();
                    // A null data list shows the no-content view without changing its text. A
                    // non-null list is shown only when the status code is the string "1"; any
                    // other status puts the server's message into the no-content view.
                    if (loadResponse.getData() != null) {
                        if (loadResponse.getStatusCode().equals("1")) {
                            recycle_transactions.setVisibility(View.VISIBLE);
                            text_no_content.setVisibility(View.GONE);
                            // A new adapter is built for each successful response, replacing any
                            // list from an earlier range.
                            PaymentHistoryAdapter historyAdapter = new PaymentHistoryAdapter(PaymentLoadDistActivity.this, loadResponse.getData());
                            recycle_transactions.setAdapter(historyAdapter);
                        } else {
                            recycle_transactions.setVisibility(View.GONE);
                            text_no_content.setVisibility(View.VISIBLE);
                            text_no_content.setText(response.body().getMessage());
                        }
                    } else {
                        recycle_transactions.setVisibility(View.GONE);
                        text_no_content.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception while reading the body ends here, including the null body
                    // Retrofit gives for a non-2xx reply. The dialog then shows the HTTP status
                    // message under the server-problem title.
                    ConstantClass.displayMessageDialog(PaymentLoadDistActivity.this, getString(R.string.server_problem), response.message());
                }
            }

            @Override
            public void onFailure(Call<PaymentLoadResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // String.valueOf turns a null throwable message into the text "null" instead of
                // throwing.
                ConstantClass.displayMessageDialog(PaymentLoadDistActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Makes the action bar up arrow act like the back button; returning true marks the navigation
     * as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
