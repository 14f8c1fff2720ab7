/*
 * Shows raised-ticket reports for a date range in a list fetched from the server. When the view is
 * built, both date fields are filled with today's date, and a first request for that one-day range
 * is sent if the network check passes. Tapping either date field opens a themed date picker; the
 * picked date rewrites that field and re-requests the report using the current text of both
 * fields. Each request shows a progress dialog and posts the stored credentials and the two date
 * strings. It then either fills the list through an adapter or hides the list and shows a message
 * in its place.
 */
package com.velvedex.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.RaisedTicketReportAdapter;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.TicketReportResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaiseComplaintsReportFragment extends Fragment {

    View view;
    private RecyclerView recycle_transactions;
    private LinearLayout layout_fromdate, layout_todate;
    private EditText text_fromdate, text_todate, edit_mobile_no;
    private TextView text_no_content;
    private Calendar myCalendar;
    /**
     * Today's date, captured once in onCreateView. Every date picker opens on this day, not on the
     * date already shown in the field.
     */
    private int mYear, mMonth, mDay;
    private String MOBILE = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_statements, container, false);

        recycle_transactions = (RecyclerView) view.findViewById(R.id.recycle_transactions);
        layout_fromdate = (LinearLayout) view.findViewById(R.id.layout_fromdate);
        layout_todate = (LinearLayout) view.findViewById(R.id.layout_todate);
        text_fromdate = (EditText) view.findViewById(R.id.text_fromdate);
        text_todate = (EditText) view.findViewById(R.id.text_todate);
        edit_mobile_no = (EditText) view.findViewById(R.id.edit_mobile_no);
        text_no_content = (TextView) view.findViewById(R.id.text_no_content);

        myCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January is 0. The +1 below turns it into the usual
        // month number, while the pickers take the raw zero-based value.
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Dates are written as month/day/year without zero padding; for example, month index 0 and
        // day 9 give "1/9/" followed by the year. This same text is what the request sends as
        // FromDate and ToDate.
        text_fromdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        text_todate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);

        // The first load runs only when the network check passes. Otherwise a dialog is shown, and
        // the list stays empty until a date is picked while online.
        if (!ConstantClass.isNetworkAvailable(getActivity())) {
            ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection",
                    "Please enable internet connection first to proceed");
        } else {
            getRaisedReports(text_fromdate.getText().toString(), text_todate.getText().toString());
        }

        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap, wrapped in DialogTheme, and opened on
                // mYear/mMonth/mDay.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        new ContextThemeWrapper(getActivity(), R.style.DialogTheme),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                text_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                                text_fromdate.setError(null);

                                // The report is refetched only when a to date is present. Both
                                // fields start filled with today, so this holds unless the to
                                // field has been cleared.
                                if (!text_todate.getText().toString().isEmpty()) {
                                    if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                        ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection",
                                                "Please enable internet connection first to proceed");
                                    } else {
                                        getRaisedReports(text_fromdate.getText().toString(), text_todate.getText().toString());
                                    }
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        new ContextThemeWrapper(getActivity(), R.style.DialogTheme),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // A to date is accepted only after a from date exists. Otherwise
                                // the pick is dropped, and the from field shows an error and takes
                                // focus.
                                if (text_fromdate.getText().toString().isEmpty()) {
                                    text_fromdate.setError("Select from date first");
                                    text_fromdate.requestFocus();
                                } else {

                                    text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                                    if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                        ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection",
                                                "Please enable internet connection first to proceed");
                                    } else {
                                        getRaisedReports(text_fromdate.getText().toString(), text_todate.getText().toString());
                                    }
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        edit_mobile_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    /**
     * Sends one report request for the given date strings, passed exactly as shown in the fields.
     * The call is asynchronous, and its result arrives in one of the two callbacks below.
     */
    private void getRaisedReports(String fromdate, String todate) {
        // The dialog is shown before the call starts and is final so both callbacks can dismiss
        // it.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();
        // The request body is a flat map of five string keys: the username and password read from
        // preferences with an empty default, the two M/D/YYYY dates, and TxnID set to an empty
        // value.
        HashMap<String, String> params = new HashMap<>();
        params.put("UserName", PrefUtils.getFromPrefs(getActivity(), "username", ""));
        params.put("Password", PrefUtils.getFromPrefs(getActivity(), "password", ""));
        params.put("FromDate", fromdate);
        params.put("ToDate", todate);
        params.put("TxnID", "");

        // A service proxy is created from ApiService's client on every request.
        ApiInterface mApiService = ApiService.getApiClient().create(ApiInterface.class);
        mApiService.ticketreport(params).enqueue(new Callback<TicketReportResponse>() {
            @Override
            public void onResponse(Call<TicketReportResponse> call, Response<TicketReportResponse> response) {

                // Checked before dismissing so that a dialog already closed is not dismissed
                // again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Retrofit gives a null body when the reply could not be read as a
                // TicketReportResponse, for example on an error status. In that case the HTTP
                // status message is shown instead.
                if (response.body() != null) {
                    // A body without data is treated as an empty report: the list is hidden and
                    // the server's message takes its place.
                    if (response.body().getData() != null) {
                        recycle_transactions.setVisibility(View.VISIBLE);
                        text_no_content.setVisibility(View.GONE);

                        // A new adapter replaces the old one on every successful load, so earlier
                        // results are discarded.
                        RaisedTicketReportAdapter mAdapter = new RaisedTicketReportAdapter(getActivity(), response.body().getData());
                        recycle_transactions.setAdapter(mAdapter);
                    } else {
                        recycle_transactions.setVisibility(View.GONE);
                        text_no_content.setVisibility(View.VISIBLE);
                        text_no_content.setText(response.body().getMessage());
                    }
                } else {
                    recycle_transactions.setVisibility(View.GONE);
                    text_no_content.setVisibility(View.VISIBLE);
                    text_no_content.setText(response.message());
                }

            }

            @Override
            public void onFailure(Call<TicketReportResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // String.valueOf turns a null exception message into the text "null" rather than
                // failing. The dialog has an empty title.
                ConstantClass.displayMessageDialog(getActivity(), "", String.valueOf(t.getMessage()));
            }
        });
    }
}
