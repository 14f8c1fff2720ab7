/*
 * Lists a distributor's transactions between two dates, optionally narrowed by the text in the
 * search box. onCreate fills both date fields with today's date and loads the list once if a
 * network is available. Pressing search, or picking a date in either picker, loads it again.
 * getAllDistTransactions posts the stored credentials, both dates and the search text through
 * Retrofit. The callback then either fills the RecyclerView with a new adapter or shows the server
 * message in the no-content text, and it toggles visibility so that only one of the two is shown.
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
import com.velvedex.adapters.DistTransactionAdapter;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.DistTransactionResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiService;
import com.velvedex.services.ReportsApiServices;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistTransactionActivity extends AppCompatActivity {
    private LinearLayout mLayout_fromdate;
    private TextView mText_no_content;
    private EditText mText_fromdate,mEdit_search, mText_todate;
    /**
     * Captured once in onCreate; mYear, mMonth and mDay hold today and are the starting selection
     * for both pickers. They are never updated after a pick, so a picker reopens on today rather
     * than on the chosen date.
     */
    private Calendar myCalendar;
    private int mYear, mMonth, mDay;
    private ImageView mImage_fromdate, mImage_todate;
    private LinearLayout mLayout_todate;
    private RecyclerView mRecycle_transactions;
    private Button btn_search;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dist_transactions);
        bindViews();
        setTitle("Transactions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based, so the month gets +1 for display; with mMonth 2 and mDay
        // 5 the field reads "3/5/" followed by the year. This M/d/yyyy text is exactly what is
        // sent as FromDate and ToDate.
        mText_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        mText_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);

        // Without a network the first load is skipped and a dialog is shown; the list stays empty
        // until a later search or date pick.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(DistTransactionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
        }
        // Reads the current text of both date fields and the search box at click time. An empty
        // search box sends an empty ChildUserName.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(), mEdit_search.getText().toString());
            }
        });

        // The calendar icon and the date field itself both open the same picker, so either tap
        // target works.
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
     * Shows a progress dialog, then builds a form map from the stored username and password (both
     * default to empty) plus the dates and filter as given. It enqueues the call asynchronously,
     * and Retrofit on Android delivers the callback on the main thread, so views can be touched
     * there. Each call creates its own dialog, so overlapping calls each dismiss only their own.
     */
    private void getAllDistTransactions(String fromDate, String toDate, String childUserName) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> mapData = new HashMap<>();
        mapData.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        mapData.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        mapData.put("FromDate", fromDate);
        mapData.put("ToDate", toDate);
        mapData.put("ChildUserName", childUserName);

        ApiService.getApiClient().create(ReportsApiServices.class).
            DistTransactionReport(mapData).enqueue(new Callback<DistTransactionResponse>() {
                @Override
                public void onResponse(Call<DistTransactionResponse> call, Response<DistTransactionResponse> response) {
                    // Dismissed first on every response path so the spinner never stays up behind
                    // a message dialog or the list.
                    if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    // Retrofit gives a null body for non-2xx responses or an empty payload, so the
                    // HTTP reason phrase from response.message() is shown instead.
                    if (response.body() == null) {
                        ConstantClass.displayMessageDialog(DistTransactionActivity.this, getString(R.string.server_problem), response.message());
                        return;
                    }
                    DistTransactionResponse model = response.body();
                    // Three outcomes: data present with status "1" shows the list; data present
                    // with any other status shows the server message; no data also shows the
                    // message. The status code is compared as the string "1", not as a number.
                    if (model.getData() != null) {
                        if (model.getStatusCode().equals("1")) {
                            mRecycle_transactions.setVisibility(View.VISIBLE);
                            mText_no_content.setVisibility(View.GONE);
                            // A fresh adapter replaces the previous one on each successful load,
                            // so results from earlier searches never accumulate.
                            DistTransactionAdapter adapter = new DistTransactionAdapter(DistTransactionActivity.this, model.getData());
                            mRecycle_transactions.setAdapter(adapter);

                        } else {
                                mText_no_content.setVisibility(View.VISIBLE);
                                mText_no_content.setText(model.getMessage());
                                mRecycle_transactions.setVisibility(View.GONE);

                        }
                    } else {
                            mText_no_content.setVisibility(View.VISIBLE);
                            mText_no_content.setText(response.body().getMessage());
                            mRecycle_transactions.setVisibility(View.GONE);
                        }
                    }

                @Override
                public void onFailure(Call<DistTransactionResponse> call, Throwable t) {
                    // Reached on network errors or when the response cannot be converted.
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than throwing.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ConstantClass.displayMessageDialog(DistTransactionActivity.this, getString(R.string.server_problem),
                            String.valueOf(t.getMessage()));


                }
            });

    }

    /**
     * Must run before anything in onCreate touches the fields. The LinearLayoutManager is
     * required, because a RecyclerView lays out no items without one.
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
        mRecycle_transactions.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Makes the action-bar up arrow behave exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The to-date picker refuses a pick while the from-date field is empty: it flags that field
     * and leaves the to-date unchanged. Otherwise it writes the date as M/d/yyyy and reloads if a
     * network is available.
     */
    private void toDateSelection() {
        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(DistTransactionActivity.this, R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        if (mText_fromdate.getText().toString().isEmpty()) {
                            mText_fromdate.setError("Select from date first");
                            mText_fromdate.requestFocus();
                        } else {
                            mText_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                            if (!ConstantClass.isNetworkAvailable(DistTransactionActivity.this)) {
                                ConstantClass.displayMessageDialog(DistTransactionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {
                                getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(),mEdit_search.getText().toString());
                            }

                        }
                    }
                }, mYear, mMonth, mDay);
        dialog.show();
        // Set after show() and caps the selectable to-date at the current moment, so future days
        // cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Always writes the picked date and clears any error left by the to-date picker. It reloads
     * only when a to-date is already present, which normally holds because onCreate fills both
     * fields.
     */
    private void fromDateSelection() {
        new DatePickerDialog(new ContextThemeWrapper(DistTransactionActivity.this, R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mText_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        mText_fromdate.setError(null);
                        if (!mText_todate.getText().toString().isEmpty()) {
                            if (!ConstantClass.isNetworkAvailable(DistTransactionActivity.this)) {
                                ConstantClass.displayMessageDialog(DistTransactionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                            } else {
                                getAllDistTransactions(mText_fromdate.getText().toString(), mText_todate.getText().toString(),mEdit_search.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay).show();
    }
}
