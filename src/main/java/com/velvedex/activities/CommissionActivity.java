/*
 * Shows a commission screen with a date range and a dialog that lists commission margins per
 * operator. onCreate prefills both date fields with today and wires pickers that only update the
 * field text. A tap on the commission layout opens a dialog, fetches the margin list and attaches
 * it to a two-column grid. The fetched list is kept in listCommission, and the dialog's search box
 * filters it by operator name on each keystroke. Each tap builds a new dialog and starts a new
 * fetch.
 */
package com.velvedex.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.ViewCommissionAdapter;
import com.velvedex.pojoclass.Commision;
import com.velvedex.pojoclass.CommissionData;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionActivity extends AppCompatActivity {

    private RelativeLayout layout_commission;
    private EditText edit_from_date, edit_to_date,edit_search_number;
    private RecyclerView view_commissions;
    /**
     * Shared by the fetch callback, which replaces it with the server data, and the search
     * watcher, which reads it; it stays empty until the first successful fetch.
     */
    private List<CommissionData> listCommission=new ArrayList<>();
    private TextView text_total_commission,text_no_content;
    private String filter_type="Self";
    /**
     * Today's year, zero-based month and day, used as the starting position of both date pickers.
     */
    private int mYear, mMonth, mDay;
    private Calendar myCalendar;
    /**
     * Held as a field, so the fetch callbacks close whichever dialog the latest call stored here.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_commission);
        setTitle("Commission");

        layout_commission=(RelativeLayout)findViewById(R.id.layout_commission);
        edit_from_date=(EditText)findViewById(R.id.edit_from_date);
        edit_to_date=(EditText)findViewById(R.id.edit_to_date);
        view_commissions=(RecyclerView)findViewById(R.id.view_commissions);
        edit_search_number=(EditText)findViewById(R.id.edit_search_number);
        text_total_commission=(TextView)findViewById(R.id.text_total_commission);
        text_no_content=(TextView)findViewById(R.id.text_no_content);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        view_commissions.setLayoutManager(new LinearLayoutManager(this));

        myCalendar = Calendar.getInstance();
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);

        // mMonth + 1 is summed as numbers before the text is joined, giving month/day/year with a
        // one-based month.
        edit_from_date.setText(mMonth + 1 + "/" + mDay + "/" + mYear);
        edit_to_date.setText(mMonth + 1 + "/" + mDay + "/" + mYear);

        // Being offline only triggers a message here; nothing is fetched at start-up.
        if (!ConstantClass.isNetworkAvailable(CommissionActivity.this)) {
            ConstantClass.displayMessageDialog(CommissionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
        }

        layout_commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater inflater = getLayoutInflater();
                // Inflated with a null parent because it becomes the content of the AlertDialog
                // set below.
                View alertLayout = inflater.inflate(R.layout.layout_commission_list, null);

                ImageView image_cancel=(ImageView)alertLayout.findViewById(R.id.image_cancel);

                RecyclerView view_commissionlist=(RecyclerView)alertLayout.findViewById(R.id.view_commissionlist);
                AlertDialog.Builder builder = new AlertDialog.Builder(CommissionActivity.this);
                // Operators are laid out two per row.
                view_commissionlist.setLayoutManager(new GridLayoutManager(CommissionActivity.this,2));
                ((EditText) alertLayout.findViewById(R.id.search_operator)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Case-insensitive substring match on operator name; an empty query
                        // matches every entry, so clearing the box brings back the full list.
                        List<CommissionData> filtered = new ArrayList<>();
                        for (CommissionData data : listCommission) {
                            if (data.getOperatorName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                filtered.add(data);
                            }
                        }
                        // Typing has no effect until the fetch has set an adapter.
                        if (view_commissionlist.getAdapter() != null) {
                            ((ViewCommissionAdapter) view_commissionlist.getAdapter()).filter(filtered);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                final AlertDialog alertDialog=builder.create();
                // The custom layout is set on the created dialog, and the cancel icon dismisses
                // that same dialog.
                alertDialog.setView(alertLayout);
                image_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                // Below Lollipop this block is skipped, so the dialog is not shown, while the
                // fetch below still runs and fills its grid.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialog.create();
                    alertDialog.show();
                }

                // The network is checked on each tap, so a dialog opened offline only shows the
                // message and its grid stays empty.
                if (!ConstantClass.isNetworkAvailable(CommissionActivity.this)) {
                    ConstantClass.displayMessageDialog(CommissionActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else {
                    getCommissionMarginList(view_commissionlist);
                }
            }
        });

        edit_search_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        edit_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(CommissionActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Only the field text changes; picking a date does not start any fetch.
                        edit_from_date.setText((monthOfYear+1) + "/" + dayOfMonth+ "/" +year);
                        edit_from_date.setError(null);
                    }

                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        edit_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(CommissionActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // A to date is accepted only after a from date exists; otherwise the pick
                        // is dropped and the from field shows an error.
                        if (edit_from_date.getText().toString().isEmpty()) {
                            edit_from_date.setError("Select from date first");
                            edit_from_date.requestFocus();
                        } else {
                            edit_to_date.setText((monthOfYear+1) + "/" + dayOfMonth+ "/" +year);
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

    }

    // To apply the back button functionality on the toolbar button...
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getCommissionMarginList(final RecyclerView view_commissionlist) {

        // Replaces the field, so the callbacks below dismiss this dialog unless a later call has
        // already stored another one.
        progressDialog = CustomProgressDialog.getDialogue(CommissionActivity.this);
        progressDialog.show();

        HashMap<String, String> map = new HashMap<>();
        // The saved credentials, with empty-string defaults, are the only parameters; the chosen
        // dates are not sent.
        map.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        map.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        Call<Commision> call = ApiService.getApiClient().create(ApiInterface.class).getCommissionMargin(map);
        call.enqueue(new Callback<Commision>() {
            @Override
            public void onResponse(Call<Commision> call, Response<Commision> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (response != null && response.body() != null) {
                    // A status code of "1" marks success; any other value shows the server message
                    // and leaves the grid untouched.
                    if (response.body().getStatusCode().equals("1")) {
                        // Stored in the field so the dialog's search watcher filters the latest
                        // data.
                        listCommission = response.body().getData();
                        ViewCommissionAdapter viewCommissionAdapter = new ViewCommissionAdapter(CommissionActivity.this, listCommission);
                        view_commissionlist.setAdapter(viewCommissionAdapter);
                    } else {
                        ConstantClass.displayMessageDialog(CommissionActivity.this, "Response", response.body().getMessage());
                    }
                } else {
                    // With no body, the HTTP status code becomes the dialog title and the reason
                    // phrase becomes the message.
                    ConstantClass.displayMessageDialog(CommissionActivity.this, response.code() + "", response.message());
                }
            }

            @Override
            public void onFailure(Call<Commision> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null failure message is shown as the text "null".
                ConstantClass.displayMessageDialog(CommissionActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }


}
