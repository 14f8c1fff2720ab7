/*
 * Shows a user's processed child payment requests for a chosen date range. onCreate fills both
 * date fields with today's date and, when a network is available, fetches at once; picking a new
 * from or to date in the themed pickers fetches again using the two field texts.
 * getAllRequestHistory posts the saved login and both dates, drops entries whose status is
 * Pending, and then either puts a fresh adapter into the recycler or shows the empty-state text.
 * The date fields are the only record of the range, since each fetch reads them back as strings.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.PaymentRequestAdapter;
import com.velvedex.pojoclass.ChildPaymentRequestResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiService;
import com.velvedex.services.ReportsApiServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildPaymentRequestHistoryActivity extends AppCompatActivity {

    private LinearLayout mLayout_fromdate, mLayout_todate;
    private EditText mText_fromdate, mText_todate;
    private ImageView mImage_fromdate, mImage_todate;
    /**
     * Today's calendar, read once in onCreate; its year, month and day seed every date picker, so
     * the pickers always open on today rather than on the last picked date.
     */
    private Calendar myCalendar;
    /**
     * mMonth holds the zero-based Calendar value, so any code that displays it adds one.
     */
    private int mYear, mMonth, mDay;
    private RecyclerView mRecycle_transactions;
    private TextView mText_no_content;
    private Button btn_search;
    private EditText mEdit_search;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_paymentrequest);
        bindViews();
        setTitle("Payment Request History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        // Java evaluates left to right, so mMonth + 1 is added as numbers before any text is
        // joined; a month value of 0 with day 5 prints as "1/5/" followed by the year, in
        // month/day/year order.
        mText_fromdate.setText(mMonth + 1 + "/" + mDay + "/" + mYear);
        mText_todate.setText(mMonth + 1 + "/" + mDay + "/" + mYear);

        // When offline, only a dialog is shown, and the list stays empty until a date is picked
        // while online.
        if (!ConstantClass.isNetworkAvailable(ChildPaymentRequestHistoryActivity.this)) {
            ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAllRequestHistory(mText_fromdate.getText().toString(), mText_todate.getText().toString());
        }

        // The calendar icon and the text field open the same picker, so tapping either one works.
        mImage_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();
            }
        });

        mImage_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateSelection();
            }
        });

        mText_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();
            }
        });

        mText_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateSelection();
            }
        });
    }

    private void bindViews() {
        mLayout_fromdate = (LinearLayout) findViewById(R.id.layout_fromdate);
        mText_fromdate = (EditText) findViewById(R.id.text_fromdate);
        mImage_fromdate = (ImageView) findViewById(R.id.image_fromdate);

        mLayout_todate = (LinearLayout) findViewById(R.id.layout_todate);
        mText_todate = (EditText) findViewById(R.id.text_todate);
        mImage_todate = (ImageView) findViewById(R.id.image_todate);

        mText_no_content = (TextView) findViewById(R.id.text_no_content);
        mRecycle_transactions = (RecyclerView) findViewById(R.id.recycle_transactions);
        // The list is vertical; an adapter is set only once a fetch returns data.
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(this));
    }

    // Loads the processed (non-pending) payment requests for the date range
    private void getAllRequestHistory(String fromdate, String todate) {
        // A new dialog is made on each call, and the callbacks close the one captured here, so
        // overlapping fetches each close their own dialog.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(ChildPaymentRequestHistoryActivity.this);
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // Missing preferences fall back to empty strings, and those are still sent.
        map.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        map.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        // Dates are sent in the same month/day/year text that the fields show.
        map.put("FromDate", fromdate);
        map.put("ToDate", todate);
        Call<List<ChildPaymentRequestResponse>> call = ApiService.getApiClient().create(ReportsApiServices.class).ChildPaymentReportHistory(map);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so views can be touched directly.
        call.enqueue(new Callback<List<ChildPaymentRequestResponse>>() {
            @Override
            public void onResponse(Call<List<ChildPaymentRequestResponse>> call, Response<List<ChildPaymentRequestResponse>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // body() is null for a non-success HTTP code as well as for an empty body, and
                // both cases land in the Not Available branch.
                List<ChildPaymentRequestResponse> requestResponseList = response.body();
                if (requestResponseList != null && requestResponseList.size() != 0) {
                    mRecycle_transactions.setVisibility(View.VISIBLE);
                    mText_no_content.setVisibility(View.GONE);
                    List<ChildPaymentRequestResponse> filterList = new ArrayList<ChildPaymentRequestResponse>();
                    for (ChildPaymentRequestResponse childPaymentRequestResponse : requestResponseList) {
                        // The match ignores case, so "pending" and "PENDING" are dropped too;
                        // every other status value is kept.
                        if (!childPaymentRequestResponse.getStatus().equalsIgnoreCase("Pending")) {
                            filterList.add(childPaymentRequestResponse);
                        }
                    }
                    // When every returned entry was pending, the message is shown, but the
                    // recycler stays visible and gets an empty adapter below.
                    if (filterList.isEmpty()) {
                        mText_no_content.setVisibility(View.VISIBLE);
                        mText_no_content.setText("Not Available");
                    }
                    // A new adapter replaces the old one on each fetch, so results never build up
                    // across ranges.
                    PaymentRequestAdapter paymentRequestAdapter = new PaymentRequestAdapter(ChildPaymentRequestHistoryActivity.this, filterList);
                    mRecycle_transactions.setAdapter(paymentRequestAdapter);
                } else {
                    mText_no_content.setVisibility(View.VISIBLE);
                    mText_no_content.setText("Not Available");
                    mRecycle_transactions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ChildPaymentRequestResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // String.valueOf turns a null message into the text "null" instead of failing.
                ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    private void fromDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(ChildPaymentRequestHistoryActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker gives a zero-based month, so one is added; the parentheses keep the
                // sum numeric before concatenation.
                mText_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                // Clears the error that toDateSelection sets when the from date is missing.
                mText_fromdate.setError(null);
                // Fetches only when a to date exists; both fields start filled, so normally each
                // pick fetches again.
                if (!mText_todate.getText().toString().isEmpty()) {
                    if (!ConstantClass.isNetworkAvailable(ChildPaymentRequestHistoryActivity.this)) {
                        ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllRequestHistory(mText_fromdate.getText().toString(), mText_todate.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(ChildPaymentRequestHistoryActivity.this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picked to date is kept only if a from date exists; otherwise the pick is
                // discarded and focus moves to the from field.
                if (mText_fromdate.getText().toString().isEmpty()) {
                    mText_fromdate.setError("Select from date first");
                    mText_fromdate.requestFocus();
                } else {
                    mText_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                    if (!ConstantClass.isNetworkAvailable(ChildPaymentRequestHistoryActivity.this)) {
                        ConstantClass.displayMessageDialog(ChildPaymentRequestHistoryActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllRequestHistory(mText_fromdate.getText().toString(), mText_todate.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Set after show, this caps the to picker at the current moment, so a future to date
        // cannot be chosen; the from picker has no such cap.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    // To apply the back button functionality on the toolbar button...
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
