/*
 * Shows the user's payment load history in a list, filtered by a from/to date range chosen in two
 * date dialogs. onCreateView binds the widgets and runs an initial query with the current field
 * text. The picker methods then fill the date fields and call getPaymentHistory once both are set.
 * getPaymentHistory posts the stored credentials and the dates to getPaymentLoadReport and, inside
 * one try block, shows either the returned rows or the server's message, with a dialog for
 * anything that throws.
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

public class PaymentHistoryFragment extends Fragment  {

    private RecyclerView recycle_transactions;
    /**
     * Today's year, zero-based month and day, captured once and used as the opening selection of
     * both pickers; a pick does not update them.
     */
    private int mYear,mMonth,mDay;
    private EditText text_fromdate,text_todate;
    private LinearLayout layout_fromdate,layout_todate;
    private TextView text_no_content;
    private Calendar myCalendar;
    private ImageView image_fromdate,image_todate;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_payment_history, container, false);

        /* instantiate widget */
        recycle_transactions = (RecyclerView) view.findViewById(R.id.recycle_transactions);
        layout_fromdate = (LinearLayout) view.findViewById(R.id.layout_fromdate);
        layout_todate = (LinearLayout) view.findViewById(R.id.layout_todate);
        text_fromdate = (EditText) view.findViewById(R.id.text_fromdate);
        text_todate = (EditText) view.findViewById(R.id.text_todate);
        text_no_content = (TextView) view.findViewById(R.id.text_no_content);
        image_fromdate = (ImageView) view.findViewById(R.id.image_fromdate);
        image_todate = (ImageView) view.findViewById(R.id.image_todate);

        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        // Must be set before onResponse attaches an adapter, or the RecyclerView lays out nothing.
        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Runs before the user picks any dates, so the fields' current text, possibly empty, is
        // sent as the range; offline, only the dialog is shown and no request goes out.
        if(!ConstantClass.isNetworkAvailable(getActivity()))
        {
            ConstantClass.displayMessageDialog(getActivity(),"No Internet Connection","Please enable internet connection first to proceed");
        }
        else {
            getPaymentHistory(text_fromdate.getText().toString(), text_todate.getText().toString());
        }

        // Both the icon and the field open the same picker; the to-date pair below mirrors this.
        image_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateSelection();
            }
        });

        image_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toDateSelection();
            }
        });

        text_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDateSelection();
            }
        });

        text_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDateSelection();
            }
        });

        return view;
    }


    /**
     * Opens the to-date picker; the pick is kept only if a from date is already filled in, and
     * keeping it triggers a reload.
     */
    private void toDateSelection()
    {
        DatePickerDialog datePickerDialog=new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // Without a from date the picked to date is thrown away, and the error plus the
                // focus point the user back to the from field.
                if(text_fromdate.getText().toString().isEmpty()){
                    text_fromdate.setError("Select from date first");
                    text_fromdate.requestFocus();
                }
                else {
                    // One is added because picker months are zero-based: monthOfYear 11 and
                    // dayOfMonth 31 give "12/31/" followed by the year.
                    text_todate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    if (!ConstantClass.isNetworkAvailable(getActivity())) {
                        ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getPaymentHistory(text_fromdate.getText().toString(), text_todate.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
        // Limits the picker to dates up to the current moment, applied after show(); the from-date
        // picker has no such limit.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime()); // disable future dates
    }
    /**
     * Always stores the picked from date and clears the error that toDateSelection may have set,
     * then reloads only when a to date is present, so either pick order ends in one query once
     * both are set.
     */
    private void fromDateSelection()
    {
        DatePickerDialog datePickerDialog=new DatePickerDialog(new ContextThemeWrapper(getActivity(), R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                text_fromdate.setText((monthOfYear + 1)+"/"+dayOfMonth+"/"+year);
                text_fromdate.setError(null);
                if(!text_todate.getText().toString().isEmpty()){
                    if (!ConstantClass.isNetworkAvailable(getActivity())) {
                        ConstantClass.displayMessageDialog(getActivity(), "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        getPaymentHistory(text_fromdate.getText().toString(), text_todate.getText().toString());
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Builds the form fields from the saved username and password (empty string when absent) plus
     * both date strings, shows the progress dialog, and enqueues getPaymentLoadReport; both
     * callbacks dismiss the dialog.
     */
    private void getPaymentHistory(String fromdate, String todate)
    {
        HashMap<String,String> params=new HashMap<>();
        params.put("UserName",PrefUtils.getFromPrefs(getActivity(),"username",""));
        params.put("Password",PrefUtils.getFromPrefs(getActivity(),"password",""));
        params.put("FromDate",fromdate);
        params.put("ToDate",todate);

        final ProgressDialog progressDialog= CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();
        ApiInterface apiService= ApiService.getApiClient().create(ApiInterface.class);
        Call<PaymentLoadResponse> call=apiService.getPaymentLoadReport(params);
        call.enqueue(new Callback<PaymentLoadResponse>() {
            @Override
            public void onResponse(Call<PaymentLoadResponse> call, Response<PaymentLoadResponse> response) {
                // Results arriving after the fragment is detached are ignored, because getString
                // and the view updates need an attached fragment.
                if (!isAdded()) return;
                if(progressDialog!=null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // The body is null for non-2xx replies; getData() then throws a
                // NullPointerException inside the try, and the catch shows the HTTP reason phrase.
                PaymentLoadResponse paymentLoadResponse=response.body();
                try{
                    // A null data list shows the server message whatever the status code is.
                    if(paymentLoadResponse.getData()!=null)
                    {
                        // Only status "1" populates the list; every other code swaps the list for
                        // the message text.
                        if(paymentLoadResponse.getStatusCode().equals("1"))
                        {
                            recycle_transactions.setVisibility(View.VISIBLE);
                            text_no_content.setVisibility(View.GONE);
                            // A fresh adapter replaces the previous one, so each reload shows only
                            // the newest result set.
                            PaymentHistoryAdapter paymentHistoryAdapter=new PaymentHistoryAdapter(getActivity(),paymentLoadResponse.getData());
                            recycle_transactions.setAdapter(paymentHistoryAdapter);
                        }
                        else{

                            recycle_transactions.setVisibility(View.GONE);
                            text_no_content.setVisibility(View.VISIBLE);
                            text_no_content.setText(response.body().getMessage());
                        }

                    }else{
                            text_no_content.setVisibility(View.VISIBLE);
                            text_no_content.setText(response.body().getMessage());
                            recycle_transactions.setVisibility(View.GONE);
                    }

                }catch(Exception e)
                {
                    // Any exception thrown in the block, such as a null body or a null status
                    // code, ends here and is reported with response.message() instead of crashing
                    // the callback.
                    ConstantClass.displayMessageDialog(getActivity(),getString(R.string.server_problem),response.message());
                }
            }

            @Override
            public void onFailure(Call<PaymentLoadResponse> call, Throwable t) {
                if (!isAdded()) return;
                if(progressDialog!=null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // String.valueOf renders a null failure message as "null", so the dialog still
                // gets text.
                ConstantClass.displayMessageDialog(getActivity(),getString(R.string.server_problem),String.valueOf(t.getMessage()));
            }
        });

    }

}
