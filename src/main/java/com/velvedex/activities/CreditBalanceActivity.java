/*
 * Lets a user credit balance to another user's wallet. check_user looks up the entered username
 * and fills the owner name from the returned details. btn_add_money checks that owner name,
 * username and amount are filled before posting the credit. Both requests send the saved login
 * from preferences, show a progress dialog and report the outcome in a message dialog. The two
 * calls are independent, so a credit can be sent without a lookup first.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.FindUsernameResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.WalletUserResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditBalanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_addbalance);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle("Credit balance");

        ImageView image_cancel=(ImageView)findViewById(R.id.image_cancel);
        final EditText edit_ownername=(EditText)findViewById(R.id.edit_ownername);
        final EditText edit_current_username=(EditText)findViewById(R.id.edit_current_username);
        final EditText edit_amount=(EditText)findViewById(R.id.edit_amount);
        final EditText edit_remark=(EditText)findViewById(R.id.edit_remark);
        Button btn_add_money=(Button)findViewById(R.id.btn_add_money);
        Button check_user=(Button)findViewById(R.id.check_user);

        // The cancel icon behaves the same as the back button.
        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        check_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A lookup needs a username to search for; if the field is empty, it shows an
                // error and gets focus.
                if (edit_current_username.getText().toString().isEmpty())
                {
                    edit_current_username.setError("Enter Username First");
                    edit_current_username.requestFocus();
                }
                else
                {
                    GetUserDetailsByUserId(edit_current_username,edit_ownername);
                }
            }
        });

        btn_add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fields are checked in order, so only the first empty one gets an error and
                // focus; the owner name only has to be non-empty, so a typed value passes as well
                // as a looked-up one.
                if (edit_ownername.getText().toString().isEmpty())
                {
                    edit_ownername.setError("Enter Ownername");
                    edit_ownername.requestFocus();
                }
                else if (edit_current_username.getText().toString().isEmpty())
                {
                    edit_current_username.setError("Enter UserName");
                    edit_current_username.requestFocus();
                }
                else if (edit_amount.getText().toString().isEmpty())
                {
                    edit_amount.setError("Enter Amount");
                    edit_amount.requestFocus();
                }
                else
                {
                    // The remark is optional and is sent as an empty string when left blank.
                    addBalancetoUser(edit_current_username,edit_amount,edit_remark,edit_ownername);
                }
            }
        });

    }

    private void addBalancetoUser(final EditText current_username, final EditText amount, final EditText edit_remark, final EditText edit_ownername) {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(CreditBalanceActivity.this);
        progressDialog.show();
        // The amount is sent as the raw field text with no parsing here, together with the saved
        // login, the target username and the remark.
        Call<WalletUserResponse> call = ApiService.getApiClient().create(ApiInterface.class).GetWalletofUser(PrefUtils.getFromPrefs(this, "username", ""),PrefUtils.getFromPrefs(this, "password", ""),current_username.getText().toString(),amount.getText().toString(),edit_remark.getText().toString());
        call.enqueue(new Callback<WalletUserResponse>() {
            @Override
            public void onResponse(Call<WalletUserResponse> call, Response<WalletUserResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // body() is null on a non-success HTTP code, so the reason phrase is shown and the
                // rest of the handler is skipped.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                WalletUserResponse walletUserResponse = response.body();

                // Both outcomes show the same dialog, titled with the returned status and carrying
                // its remarks.
                if (walletUserResponse.getResponseStatus().equals("1")) {
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this,walletUserResponse.getStatus(),walletUserResponse.getRemarks());
                } else {
                    ConstantClass. displayMessageDialog(CreditBalanceActivity.this,walletUserResponse.getStatus(),walletUserResponse.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<WalletUserResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ConstantClass.displayMessageDialog(CreditBalanceActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));

            }
        });

    }

    private void GetUserDetailsByUserId(final EditText edit_current_username, final EditText edit_ownername) {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(CreditBalanceActivity.this);
        progressDialog.show();

        String UserName=PrefUtils.getFromPrefs(this, "username", "");
        String Password=PrefUtils.getFromPrefs(this, "password", "");

        HashMap<String,String> map = new HashMap<>();
        map.put("UserName",UserName);
        map.put("Password",Password);
        // FindUser carries the name typed into the username field.
        map.put("FindUser",edit_current_username.getText().toString());

        Call<FindUsernameResponse> call = ApiService.getApiClient().create(ApiInterface.class).FindChildUserName(map);
        call.enqueue(new Callback<FindUsernameResponse>() {
            @Override
            public void onResponse(Call<FindUsernameResponse> call, Response<FindUsernameResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                FindUsernameResponse findUsernameResponse = response.body();

                // A status code of "1" means the user was found; any other value shows the server
                // message and leaves the owner name as it was.
                if (findUsernameResponse.getStatusCode().equals("1")) {
                    try {
                        // Takes the third hyphen-separated part of the details text, so "a-b-c"
                        // gives "c"; with fewer than three parts the index throws, and the catch
                        // falls back to the username.
                        edit_ownername.setText(findUsernameResponse.getData().getUserDetails().split("-")[2]);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        edit_ownername.setText(findUsernameResponse.getData().getUsername());
                    }
                    // The full details text is shown afterwards, whichever branch filled the owner
                    // name.
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this,"Response",findUsernameResponse.getData().getUserDetails());
                } else {
                    ConstantClass.displayMessageDialog(CreditBalanceActivity.this,"Response",findUsernameResponse.getMessage());

                }
            }

            @Override
            public void onFailure(Call<FindUsernameResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A null failure message is shown as the text "null".
                ConstantClass.displayMessageDialog(CreditBalanceActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));

            }
        });
    }

    // To apply the back button functionality on the toolbar button...
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
