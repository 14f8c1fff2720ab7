/*
 * Loads statement entries for a date range and an optional child user name, and lists them. On
 * creation both dates default to today, and a first load runs if a network is available; the
 * search button and every completed date pick reload the list. Each load posts the stored
 * credentials with the two dates and the search text, then shows either the result list or the
 * no-content text. mYear, mMonth and mDay are set only in onCreate, so both date pickers always
 * open on the day the screen was created, not on the date last chosen.
 */
package com.velvedex.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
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
import com.velvedex.adapters.DistStatementsReportAdapter;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.DistStatementsResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiService;
import com.velvedex.services.ReportsApiServices;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistStatementReportActivity extends AppCompatActivity {
    private RecyclerView mRecycle_transactions;
    private LinearLayout mLayout_fromdate;
    private EditText mText_fromdate;
    private ImageView mImage_fromdate;
    private LinearLayout mLayout_todate;
    private EditText mText_todate;
    private ImageView mImage_todate;
    private EditText mEdit_search;
    private Button btn_search;
    private TextView mText_no_content;

    /**
     * Captured once in onCreate; the day, month and year fields below seed the text defaults and
     * both date pickers.
     */
    private Calendar myCalendar;
    private int mDay;
    private int mMonth;
    private int mYear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dist_transactions);

        bindViews();

        setTitle("Statements");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        myCalendar = Calendar.getInstance();


        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added before formatting. Being leftmost, mMonth +
        // 1 is summed as a number before string concatenation begins. MONTH 2 and day 9 give
        // "3/9/" followed by the year, with no zero padding.
        mText_fromdate.setText(mMonth + 1 + "/" + mDay + "/" + mYear);
        mText_todate.setText(mMonth + 1 + "/" + mDay + "/" + mYear);

        // Only this initial load checks connectivity first; the search button calls the loader
        // directly.
        if (!ConstantClass.isNetworkAvailable(DistStatementReportActivity.this)) {
            ConstantClass.displayMessageDialog(DistStatementReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAllDistStatements(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
        }

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllDistStatements(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
            }
        });

        // Both the calendar icon and the date text itself open the matching picker.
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

    /**
     * Must run right after setContentView, because onCreate reads these views immediately
     * afterwards to set the dates and attach listeners.
     */
    private void bindViews() {
        mLayout_fromdate = (LinearLayout) findViewById(R.id.layout_fromdate);
        mText_fromdate = (EditText) findViewById(R.id.text_fromdate);
        mImage_fromdate = (ImageView) findViewById(R.id.image_fromdate);
        mLayout_todate = (LinearLayout) findViewById(R.id.layout_todate);
        mText_todate = (EditText) findViewById(R.id.text_todate);
        mImage_todate = (ImageView) findViewById(R.id.image_todate);
        mEdit_search = (EditText) findViewById(R.id.edit_search);
        mText_no_content = (TextView) findViewById(R.id.text_no_content);
        btn_search = (Button) findViewById(R.id.btn_search);
        mRecycle_transactions = (RecyclerView) findViewById(R.id.recycle_transactions);
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(DistStatementReportActivity.this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds the request map, shows a progress dialog and runs the report call asynchronously; the
     * callback swaps between the list and the no-content view.
     */
    private void getAllDistStatements(String from_date, String to_date, String search) {
        final ProgressDialog dialog = CustomProgressDialog.getDialogue(DistStatementReportActivity.this);
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("UserName", PrefUtils.getFromPrefs(DistStatementReportActivity.this, "username", ""));
        map.put("Password", PrefUtils.getFromPrefs(DistStatementReportActivity.this, "password", ""));
        map.put("FromDate", from_date);
        map.put("ToDate", to_date);
        // An empty search box is sent as an empty ChildUserName.
        map.put("ChildUserName", search);

        ReportsApiServices apiServices = ApiService.getApiClient().create(ReportsApiServices.class);
        Call<DistStatementsResponse> call = apiServices.DistStatementReport(map);
        call.enqueue(new Callback<DistStatementsResponse>() {
            @Override
            public void onResponse(Call<DistStatementsResponse> call, Response<DistStatementsResponse> response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A null body (for example from a non-2xx reply) throws on data.getData() and is
                // caught, which shows the server-problem dialog with the HTTP message.
                try {
                    DistStatementsResponse data = response.body();
                    // There are three outcomes: data with status "1" shows the list; data with
                    // another status shows the no-content view with its existing text; null data
                    // shows the no-content view with the server message.
                    if (data.getData() != null) {
                        if (data.getStatusCode().equals("1")) {
                            mRecycle_transactions.setVisibility(View.VISIBLE);
                            mText_no_content.setVisibility(View.GONE);
                            // A new adapter is built for each successful load, so the list shows
                            // exactly the latest reply.
                            DistStatementsReportAdapter adapter = new DistStatementsReportAdapter(DistStatementReportActivity.this, data.getData());
                            mRecycle_transactions.setAdapter(adapter);
                        } else {
                            mRecycle_transactions.setVisibility(View.GONE);
                            mText_no_content.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecycle_transactions.setVisibility(View.GONE);
                        mText_no_content.setVisibility(View.VISIBLE);
                        mText_no_content.setText(data.getMessage());
                    }
                } catch (Exception e) {
                    ConstantClass.displayMessageDialog(DistStatementReportActivity.this, getString(R.string.server_problem), response.message());
                }
            }

            @Override
            public void onFailure(Call<DistStatementsResponse> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DistStatementReportActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Sets the end date and reloads, but only when a start date is present; otherwise it marks the
     * start date field and discards the picked date.
     */
    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(DistStatementReportActivity.this,
                R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                if (mText_fromdate.getText().toString().isEmpty()) {
                    mText_fromdate.setError("Select from date first");
                    mText_fromdate.requestFocus();
                } else {
                    mText_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    if (!ConstantClass.isNetworkAvailable(DistStatementReportActivity.this)) {
                        ConstantClass.displayMessageDialog(DistStatementReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistStatements(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // The limit is set after show() and caps the end date at the current moment, so future end
        // dates cannot be picked; the start date picker sets no maximum.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Sets the start date and clears any error left by the end date picker. It reloads only when
     * an end date is already present.
     */
    private void fromDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(DistStatementReportActivity.this,
                R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                mText_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                mText_fromdate.setError(null);
                if (!mText_todate.getText().toString().isEmpty()) {
                    if (!ConstantClass.isNetworkAvailable(DistStatementReportActivity.this)) {
                        ConstantClass.displayMessageDialog(DistStatementReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getAllDistStatements(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
                    }
                }

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
}
