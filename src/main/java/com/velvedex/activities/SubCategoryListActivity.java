/*
 * Shows the subcategories of one category, whose id comes from the launching intent's extras under
 * "category". onCreate sets up the up arrow and title, binds the RecyclerView, reads the id and
 * then calls callCatagary. That method shows a progress dialog and fetches the subcategories
 * asynchronously through Retrofit. When the status is "1" and the data list is non-empty, it
 * appends the items to bbpsCatagaryList and attaches a SubCategoryAdapter with a vertical layout.
 * Any other status opens a dialog with the server's status and remarks, while a null body or a
 * network failure shows a toast.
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

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.SubCategoryAdapter;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.SubCategoryData;
import com.velvedex.pojoclass.SubCategoryResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class SubCategoryListActivity extends AppCompatActivity {

    RecyclerView operatorView;
    Context context = this;
    SubCategoryAdapter operatorAdapter;
    /**
     * Backing list for the adapter. Results are appended with addAll rather than replaced, so a
     * second fetch on the same instance would show the items twice.
     */
    private List<SubCategoryData> bbpsCatagaryList = new ArrayList<>();
    Toolbar toolbar;
    /**
     * Category id sent to getSubCategories. It must be set before callCatagary runs, which is why
     * onCreate reads it first.
     */
    Integer category;
    CustomProgressDialog progressDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_subcategory_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Operator List");
        bindViews();

        // getExtras() must return a non-null Bundle here. If the "category" key is missing, getInt
        // falls back to 0 and that id is requested.
        category = getIntent().getExtras().getInt("category");
        callCatagary();
    }

    private void bindViews() {
        operatorView = findViewById(R.id.operator_recyclerView);
        context = this;
    }

    private void callCatagary() {
        // A new dialog is stored in the field on each call, so the callbacks below dismiss the
        // most recent one.
        progressDialog=new CustomProgressDialog(context,R.layout.custom_progress_dialog);
        progressDialog.show();
        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        apiInterface.getSubCategories(category).enqueue(new Callback<SubCategoryResponse>() {
            @Override
            public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                // The dialog is dismissed before any branch, so it closes whatever the response
                // holds.
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Retrofit returns a null body for unsuccessful HTTP responses. In that case only
                // the HTTP reason phrase from message() is shown.
                if (response.body() == null) {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the exact string "1" counts as success. getResponseStatus must not be null,
                // or equals throws.
                if (response.body().getResponseStatus().equals("1")) {
                    if (response.body().getData() != null) {
                        if (response.body().getData() != null) {
                            // A non-empty list is required. An empty one leaves the screen without
                            // an adapter and shows no message.
                            if (response.body().getData().size() > 0) {
                                try {
                                    bbpsCatagaryList.addAll(response.body().getData());
                                    operatorAdapter = new SubCategoryAdapter(context, bbpsCatagaryList);
                                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                    operatorView.setLayoutManager(mLayoutManager);
                                    operatorView.setAdapter(operatorAdapter);

                                } catch (ArrayIndexOutOfBoundsException ae) {
                                    ae.printStackTrace();
                                }
                            }

                        } else {
                            Toast.makeText(context, "an error occured", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(context, "an error occured", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Non-success statuses show the server's own status and remarks in a dialog
                    // instead of a toast.
                    ConstantClass.displayMessageDialog(SubCategoryListActivity.this,response.body().getStatus(),response.body().getRemarks());
                }
            }

            @Override
            public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                // onFailure runs when no HTTP response arrived, for example on a network error, so
                // there is no body to inspect.
                progressDialog.dismiss();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
