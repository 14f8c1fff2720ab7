/*
 * Lists the payment requests returned for the user whose credentials are stored in preferences.
 * onCreate sets the title and up arrow and gives the RecyclerView a linear layout manager, then
 * calls getAllRequests. That method posts the username and password to ChildPaymentRequest and
 * expects a JSON array. A non-null body hides text_content and shows the list through
 * PaymentRequestAdapter. A null body does the reverse, and a network failure shows a dialog titled
 * with the server_problem string.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.PaymentRequestAdapter;
import com.velvedex.pojoclass.ChildPaymentRequestResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiService;
import com.velvedex.services.ReportsApiServices;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewPaymentRequestActivity extends AppCompatActivity {

    private RecyclerView view_payment_list;
    /**
     * Fallback view, shown in place of the list whenever the response has no body.
     */
    private TextView text_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_view_payments);
        setTitle("View Requests");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        view_payment_list=findViewById(R.id.view_payment_list);
        text_content=findViewById(R.id.text_content);
        // The layout manager is set up front, so the list is ready when the callback later assigns
        // the adapter.
        view_payment_list.setLayoutManager(new LinearLayoutManager(this));

        getAllRequests();
    }

    private void getAllRequests() {
        // A final local variable lets the anonymous callback capture it, so each call dismisses
        // its own dialog.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        params.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        ApiService.getApiClient().create(ReportsApiServices.class).ChildPaymentRequest(params).enqueue(new Callback<List<ChildPaymentRequestResponse>>() {
            @Override
            public void onResponse(Call<List<ChildPaymentRequestResponse>> call, Response<List<ChildPaymentRequestResponse>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only a null body shows the fallback text. An empty but non-null list still shows
                // the RecyclerView, with no rows.
                if (response.body() != null)
                {
                    List<ChildPaymentRequestResponse> requestList = response.body();
                    text_content.setVisibility(View.GONE);
                    view_payment_list.setVisibility(View.VISIBLE);
                    // A new adapter is built on every successful response, replacing any earlier
                    // one.
                    PaymentRequestAdapter paymentRequestAdapter=new PaymentRequestAdapter(ViewPaymentRequestActivity.this,requestList);
                    view_payment_list.setAdapter(paymentRequestAdapter);

                } else {
                    text_content.setVisibility(View.VISIBLE);
                    view_payment_list.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ChildPaymentRequestResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // String.valueOf keeps the dialog text non-null even when the exception has no
                // message.
                ConstantClass.displayMessageDialog(ViewPaymentRequestActivity.this, getString(R.string.server_problem),String.valueOf(t.getMessage()));

            }
        });

    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
