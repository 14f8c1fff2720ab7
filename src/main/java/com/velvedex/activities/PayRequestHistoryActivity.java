/*
 * Fetches the stored user's payment requests once, when the activity is created and a network is
 * available. Each request is shown as one line of text in a plain ListView. A status code of "1"
 * fills the list and hides the empty-state text. Any other answer shows the server or HTTP message
 * in that text instead. A network failure shows a dialog, and nothing retries.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.ChildPaymentRequestResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PaymentRequestResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's own payment requests with their status.
 */
public class PayRequestHistoryActivity extends AppCompatActivity {

    private ListView list_requests;
    private TextView text_no_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_request_history);
        setTitle("Payment Request History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        list_requests = (ListView) findViewById(R.id.list_requests);
        text_no_content = (TextView) findViewById(R.id.text_no_content);

        // Without a network no request is sent and the list stays empty; reopening the screen is
        // the only way to try again.
        if (!ConstantClass.isNetworkAvailable(this)) {
            ConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getRequestHistory();
        }
    }

    private void getRequestHistory() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // Credentials come from prefs and become empty strings when absent.
        ApiService.getApiClient().create(ApiInterface.class)
                .GetPayRequestReport(PrefUtils.getFromPrefs(this, "username", ""), PrefUtils.getFromPrefs(this, "password", ""))
                .enqueue(new Callback<PaymentRequestResponse>() {
                    @Override
                    public void onResponse(Call<PaymentRequestResponse> call, Response<PaymentRequestResponse> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        PaymentRequestResponse body = response.body();
                        // Only the status code "1" counts as success; a body with any other code
                        // falls to the message branch.
                        if (body != null && body.getStatusCode().equals("1")) {
                            List<String> rows = new ArrayList<>();
                            for (ChildPaymentRequestResponse request : body.getData()) {
                                // Each row reads "date  bank (mode)  Rs amount  Ref: utr  status",
                                // for example mode "IMPS" and amount "500" give "... (IMPS)  Rs
                                // 500 ...".
                                rows.add(request.getPaymentDate() + "  " + request.getBankName() + " (" + request.getPaymentMode()
                                        + ")  Rs " + request.getPaymentAmount() + "  Ref: " + request.getUTRNumber()
                                        + "  " + request.getStatus());
                            }
                            list_requests.setAdapter(new ArrayAdapter<>(PayRequestHistoryActivity.this, android.R.layout.simple_list_item_1, rows));
                            // The list and the empty-state text are shown one at a time, so each
                            // branch sets the text's visibility.
                            text_no_content.setVisibility(View.GONE);
                        } else {
                            // Uses the server message when a body exists, otherwise the HTTP
                            // status message.
                            text_no_content.setText(body != null ? body.getMessage() : response.message());
                            text_no_content.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<PaymentRequestResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(PayRequestHistoryActivity.this, getString(R.string.server_problem), t.getMessage());
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
