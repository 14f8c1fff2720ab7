/*
 * Fetches every operator from the server and keeps only those whose service name equals the
 * caller's "CALL" extra, with "DATA_CARD" mapped to "Data Card". It lists them in a RecyclerView.
 * Tapping a row stores that operator in the static ConstantClass.datum, which
 * RechargeConfirmationActivity later reads for the operator code. It then echoes the caller's
 * extras back and finishes. The list is filled only inside the network callback, and the adapter
 * is attached after filling.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.OperatorResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Operator picker started for a result with "NUMBER", "AMT" and "CALL". It lists the operators
 * of the caller's service; a tapped one becomes ConstantClass.datum and the three extras go back
 * with RESULT_OK.
 */
public class OperatorsActivity extends AppCompatActivity {

    private RecyclerView operator_recyclerView;
    /**
     * Filled once in onResponse; the adapter reads it by position, so every add must finish before
     * setAdapter.
     */
    private final List<ConstantClass.Datum> operators = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Select Operator");

        operator_recyclerView = (RecyclerView) findViewById(R.id.operator_recyclerView);
        operator_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only "DATA_CARD" is translated; any other value is compared as given, so a missing extra
        // makes service null, which matches no operator.
        getOperators("DATA_CARD".equals(getIntent().getStringExtra("CALL")) ? "Data Card" : getIntent().getStringExtra("CALL"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getOperators(final String service) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // The endpoint returns operators of all services; filtering by service happens on the
        // client.
        ApiService.getApiClient().create(ApiInterface.class).getAllOperators().enqueue(new Callback<OperatorResponse>() {
            @Override
            public void onResponse(Call<OperatorResponse> call, Response<OperatorResponse> response) {
                // The dialog is dismissed first so it goes away in both the success and error
                // branches.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null && response.body().getData() != null) {
                    for (ConstantClass.Datum datum : response.body().getData()) {
                        // Exact, case-sensitive match: an operator with service "data card" would
                        // not match "Data Card".
                        if (datum.getServiceName().equals(service)) {
                            operators.add(datum);
                        }
                    }
                    // An empty filter result still sets an adapter, giving an empty list with no
                    // message.
                    operator_recyclerView.setAdapter(new OperatorAdapter());
                } else {
                    // Without a body the HTTP status message is shown in place of the server
                    // remarks.
                    ConstantClass.displayMessageDialog(OperatorsActivity.this, "Response",
                            response.body() != null ? response.body().getRemarks() : response.message());
                }
            }

            @Override
            public void onFailure(Call<OperatorResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(OperatorsActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * ConstantClass.datum is static, so the choice outlives this activity; NUMBER, AMT and CALL
     * are echoed unchanged so the caller can carry on with the same number and amount.
     */
    private void select(ConstantClass.Datum datum) {
        ConstantClass.datum = datum;
        Intent data = new Intent();
        data.putExtra("NUMBER", getIntent().getStringExtra("NUMBER"));
        data.putExtra("AMT", getIntent().getStringExtra("AMT"));
        data.putExtra("CALL", getIntent().getStringExtra("CALL"));
        setResult(RESULT_OK, data);
        finish();
    }

    private class OperatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(operators.get(position).getOperatorName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at tap time rather than captured when
                    // the row was bound.
                    select(operators.get(holder.getAdapterPosition()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return operators.size();
        }
    }
}
