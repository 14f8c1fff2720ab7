/*
 * Fetches the bill-payment categories from the server and shows them as a vertical list. onCreate
 * sets up the layout and up navigation, then calls bindViews, which finds the RecyclerView and
 * starts callCatagary. callCatagary shows a progress dialog, sends the request asynchronously, and
 * dismisses the dialog in both callbacks. The list and its adapter are built only once a "Success"
 * response with a non-empty data list arrives.
 */
package com.velvedex.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.velvedex.R;
import com.velvedex.adapters.BBPSCategoryAdapter;
import com.velvedex.pojoclass.BBPSCategory;
import com.velvedex.pojoclass.BBPSData;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.OperatorList;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BBPS_ListActivity extends AppCompatActivity {
    /**
     * Starts as the activity and is set again in bindViews; the callbacks use it for Toasts, the
     * adapter and the layout manager.
     */
    Context context = this;
    List<OperatorList> operatorDataArrayList = new ArrayList<>();
    BBPSCategoryAdapter operatorAdapter;
    RecyclerView operatorView;
    CustomProgressDialog progressDialog;
    /**
     * Filled with addAll, so each successful response appends to the entries already here instead
     * of replacing them.
     */
    private List<BBPSData> bbpsCatagaryList = new ArrayList<>();
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);

        // Shows the up arrow; tapping it reaches onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Bbps Category List");

        bindViews();
    }

    private void bindViews() {
        // Must be found before callCatagary runs, because the response callback attaches the
        // adapter to this view.
        operatorView = (RecyclerView) findViewById(R.id.operator_recyclerView);
        context = this;
        callCatagary();
    }

    private void callCatagary() {
        // A new dialog is made for each request and kept in a field so both onResponse and
        // onFailure can close it.
        progressDialog = new CustomProgressDialog(context, R.layout.custom_progress_dialog);
        progressDialog.show();
        ApiInterface apiService = ApiService.getApiClient().create(ApiInterface.class);
        Call<BBPSCategory> call = apiService.getBBPSCatagaryURL();
        // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
        // thread, so views can be changed inside them.
        call.enqueue(new Callback<BBPSCategory>() {
            @Override
            public void onResponse(Call<BBPSCategory> call, Response<BBPSCategory> response) {
                // The dialog is closed first so it disappears whatever the outcome, including a
                // null body.
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Retrofit gives a null body for non-2xx HTTP responses; the HTTP reason phrase is
                // shown instead and no list is built.
                if (response.body() == null) {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the exact status "Success" is accepted; any other status leaves the list
                // empty without a message. Putting the constant first means a null status is
                // simply treated as not a match.
                if ("Success".equals(response.body().getStatus())) {
                    if (response.body().getData() != null) {
                        if (response.body().getData() != null) {
                            // An empty data list also shows nothing and gives no Toast.
                            if (response.body().getData().size() > 0) {
                                try {
                                    bbpsCatagaryList.addAll(response.body().getData());
                                        // The adapter and layout manager are created only after
                                        // data has arrived, so the view has no adapter until then.
                                        operatorAdapter = new BBPSCategoryAdapter(context, bbpsCatagaryList);

                                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                        operatorView.setLayoutManager(mLayoutManager);
                                        operatorView.setAdapter(operatorAdapter);

                                } catch (ArrayIndexOutOfBoundsException exception) {
                                    exception.printStackTrace();
                                }
                            }
                        } else {
                            Toast.makeText(context, "an error occured", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, "an error occured", Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<BBPSCategory> call, Throwable t) {
                // Called when there is no HTTP response at all, for example on a network error;
                // the throwable's message is shown.
                progressDialog.dismiss();
                Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button.
        onBackPressed();
        return true;
    }
}
