/*
 * Loads the bank accounts of the user stored in preferences and shows them in a ListView. onCreate
 * finds the list view, then getAllUserBanks sends the saved username and password as a parameter
 * map and shows a progress dialog. Both callbacks dismiss the dialog. On success a new adapter
 * over the returned list is attached; on a null body or a failure, a dialog titled with the
 * server_problem string is shown through ConstantClass.displayMessageDialog.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.BankListDtailsAdapter;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.UserBankResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListDetilsActivity extends AppCompatActivity {


    /**
     * Assigned in getAllUserBanks before the request; the callbacks check it for null and for
     * isShowing before dismissing.
     */
    private ProgressDialog progressDialog;
    List<UserBankResponse> listUserBanks = new ArrayList<>();
    private ListView list_bank_details;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banklist);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("Bank List Details");

        // Looked up before getAllUserBanks because the response callback sets the adapter on this
        // view.
        list_bank_details=(ListView)findViewById(R.id.list_bank_details);

        getAllUserBanks();
    }


    private void getAllUserBanks()
    {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();


        // If nothing has been saved yet, both values default to empty strings and are still sent.
        String username = PrefUtils.getFromPrefs(this, "username", "");
        String password = PrefUtils.getFromPrefs(this, "password", "");
        // The keys UserName and Password are passed unchanged to getUserbankList.
        HashMap<String,String> params=new HashMap<>();
        params.put("UserName", username);
        params.put("Password", password);


        ApiService.getApiClient().create(ApiInterface.class).getUserbankList(params).enqueue(new Callback<List<UserBankResponse>>() {
            @Override
            public void onResponse(Call<List<UserBankResponse>> call, Response<List<UserBankResponse>> response) {

                // The dialog is closed before any other step so it never stays on screen after a
                // reply.
                if (progressDialog!=null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                // A null body, as Retrofit gives for non-2xx responses, shows the HTTP reason
                // phrase and returns before any adapter is built.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(BankListDetilsActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }

                if (response!=null)
                {
                    // The field is replaced with the response list, and a new adapter replaces any
                    // earlier one on the ListView.
                    listUserBanks=response.body();
                    BankListDtailsAdapter bankListDtailsAdapter=new BankListDtailsAdapter(BankListDetilsActivity.this,listUserBanks);
                    list_bank_details.setAdapter(bankListDtailsAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<UserBankResponse>> call, Throwable t) {

                if (progressDialog!=null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }

                // String.valueOf turns a null message into the text "null" instead of passing null
                // to the dialog.
                ConstantClass.displayMessageDialog(BankListDetilsActivity.this,
                        getString(R.string.server_problem), String.valueOf(t.getMessage()));

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button.
        onBackPressed();
        return true;
    }
}
