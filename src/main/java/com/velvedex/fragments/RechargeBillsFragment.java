/*
 * Lists recharge and bill transactions from the server, optionally narrowed to a date range. On
 * creation it requests the history with empty from and to dates if the network check passes, and
 * leaves both date fields blank. Each date field and its icon open the same two picker helpers. A
 * range is requested only once both fields hold text, so picking a from date alone just fills that
 * field. The response callbacks stop early when the fragment is no longer added; otherwise they
 * fill the list or show the server's remarks.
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
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.TransactionBillAdapter;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.RechargeHistory;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeBillsFragment extends Fragment {

    private View view;
    private RecyclerView recycle_transactions;
    private LinearLayout layout_fromdate, layout_todate;
    private ImageView image_fromdate, image_todate;
    private EditText text_fromdate, text_todate;
    TextView mtext_no_content;
    private Calendar myCalendar;
    /**
     * Today's date, captured once. Both pickers open on it regardless of what the fields hold.
     */
    private int mYear, mMonth, mDay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bill_payments, container, false);

        recycle_transactions = (RecyclerView) view.findViewById(R.id.recycle_transactions);
        layout_fromdate = (LinearLayout) view.findViewById(R.id.layout_fromdate);
        layout_todate = (LinearLayout) view.findViewById(R.id.layout_todate);
        text_fromdate = (EditText) view.findViewById(R.id.text_fromdate);
        text_todate = (EditText) view.findViewById(R.id.text_todate);
        mtext_no_content = (TextView) view.findViewById(R.id.text_no_content);
        image_fromdate = (ImageView) view.findViewById(R.id.image_fromdate);
        image_todate = (ImageView) view.findViewById(R.id.image_todate);

        myCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is why the displayed month adds 1 while the pickers
        // receive mMonth unchanged.
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);


        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (!ConstantClass.isNetworkAvailable(getActivity())) {
            ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection",
                    "Please enable internet connection first to proceed");
        } else {
            // The first load sends empty strings as both dates, and the date fields are left
            // empty, so the screen starts with no visible range.
            getAllTransactions("", "");

        }

        // The icons and the text fields call the same two helpers, so either route behaves the
        // same.
        image_fromdate.setOnClickListener(v -> fromDateSelection());
        image_todate.setOnClickListener(v -> toDateSelection());

        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDateSelection();

            }
        });

        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDateSelection();
            }
        });

        return view;
    }

    /**
     * Opens the to-date picker. A picked date is kept only when a from date is already present,
     * and then the list is reloaded for the pair of field values.
     */
    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                new ContextThemeWrapper(getActivity(), R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // With no from date, the pick is discarded: the from field shows an error
                        // and takes focus, and the to field keeps its old text.
                        if (text_fromdate.getText().toString().isEmpty()) {
                            text_fromdate.setError("Select from date first");
                            text_fromdate.requestFocus();
                        } else {

                            // The date is stored as month/day/year without padding; for example,
                            // monthOfYear 0 and dayOfMonth 9 give "1/9/" followed by the year.
                            text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);

                            if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection",
                                        "Please enable internet connection first to proceed");
                            } else {
                                getAllTransactions(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // The latest selectable to date is the current moment, so future days cannot be picked
        // here. The from picker sets no such limit.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Opens the from-date picker. A picked date always replaces the field text and clears any
     * error left by the to-date check, but the list is reloaded only when a to date is already
     * set.
     */
    private void fromDateSelection() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                new ContextThemeWrapper(getActivity(), R.style.DialogTheme),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        text_fromdate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        text_fromdate.setError(null);

                        if (!text_todate.getText().toString().isEmpty()) {
                            if (!ConstantClass.isNetworkAvailable(getActivity())) {
                                ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection",
                                        "Please enable internet connection first to proceed");
                            } else {
                                getAllTransactions(text_fromdate.getText().toString(), text_todate.getText().toString());
                            }

                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Fetches the transaction history for the given date strings, sending the username and
     * password read from preferences with empty defaults.
     */
    private void getAllTransactions(String fromDate, String toDate) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();


        ApiInterface mApiService = ApiService.getApiClient().create(ApiInterface.class);
        mApiService.getOrderHistory(PrefUtils.getFromPrefs(getActivity(), "username", ""),
                PrefUtils.getFromPrefs(getActivity(), "password", ""), fromDate, toDate).enqueue(new Callback<RechargeHistory>() {
            @Override
            public void onResponse(Call<RechargeHistory> call, Response<RechargeHistory> response) {
                // Stops once the fragment is detached, because getString and the view updates
                // below need an attached fragment.
                if (!isAdded()) return;

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body means the reply could not be read as a RechargeHistory, for example
                // on an error status. The HTTP status message is shown under the server-problem
                // title.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), response.message());
                    return;
                }
                RechargeHistory mResponse = response.body();
                if (mResponse.getData() != null) {
                    // Only an exact, case-sensitive "Success" status fills the list. Any other
                    // status hides the list and shows the remarks.
                    if (mResponse.getStatus().equals("Success")) {
                        recycle_transactions.setVisibility(View.VISIBLE);
                        mtext_no_content.setVisibility(View.GONE);

                        // A new adapter replaces the old one on every successful load, discarding
                        // earlier results.
                        TransactionBillAdapter mAdapter = new TransactionBillAdapter(getActivity(), mResponse.getData());
                        recycle_transactions.setAdapter(mAdapter);
                    } else {
                        mtext_no_content.setVisibility(View.VISIBLE);
                        mtext_no_content.setText(mResponse.getRemarks());
                        recycle_transactions.setVisibility(View.GONE);
                    }
                } else {
                    mtext_no_content.setVisibility(View.VISIBLE);
                    mtext_no_content.setText(response.body().getRemarks());
                    recycle_transactions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RechargeHistory> call, Throwable t) {
                if (!isAdded()) return;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // String.valueOf shows "null" when the exception carries no message.
                ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

}
