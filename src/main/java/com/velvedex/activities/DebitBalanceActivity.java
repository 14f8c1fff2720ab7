/*
 * Lets the signed-in user debit an amount from another user's wallet in two server steps, with an
 * OTP between them. The check button looks up the entered user name and fills the owner field. The
 * debit button validates the form and requests an OTP; when that succeeds, a dialog collects the
 * OTP and a second request performs the debit, after which the form is cleared. Every request
 * reads the stored login credentials from preferences and shows a progress dialog while Retrofit
 * runs the call asynchronously. That dialog is dismissed in both the response and failure
 * callbacks before any message appears. The user name and amount are read from the form again when
 * the second request is built, so edits made between the two steps go into the debit.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.FindUsernameResponse;
import com.velvedex.pojoclass.GetDebitBalanceResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.WalletDebitOTPResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DebitBalanceActivity extends AppCompatActivity {

    /**
     * Form inputs shared by the click listeners and the Retrofit callbacks; each request reads
     * their text at the moment it is built, not a copy taken at validation time.
     */
    EditText edit_username, edit_amount, edit_remark, edit_ownername, edit_current_username;
    TextView text_username, text_amount, text_remark, text_ownername;
    Button btn_debitbalance, btn_check;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debitbalance);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        setTitle("Debit balance");

        ImageView image_cancel = (ImageView) findViewById(R.id.image_cancel);
        edit_ownername = (EditText) findViewById(R.id.edit_ownername);
        edit_current_username = (EditText) findViewById(R.id.edit_current_username);
        edit_amount = (EditText) findViewById(R.id.edit_amount);
        edit_remark = (EditText) findViewById(R.id.edit_remark);
        // The layout's btn_add_money view serves as the debit button here.
        Button btn_debitbalance = (Button) findViewById(R.id.btn_add_money);
        Button btn_check = (Button) findViewById(R.id.check_user);


        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are passed along so the lookup callback can write the resolved owner
                // name back into the form.
                GetUserDetailsByUserId(edit_current_username, edit_ownername);
            }
        });

        btn_debitbalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (owner name, then user name, then amount), so only
                // the first empty field gets the error and focus. For example, a filled owner name
                // with an empty user name flags only the user name. The remark is optional.
                if (edit_ownername.getText().toString().isEmpty()) {
                    edit_ownername.setError("Enter Ownername");
                    edit_ownername.requestFocus();
                } else if (edit_current_username.getText().toString().isEmpty()) {
                    edit_current_username.setError("Enter UserName");
                    edit_current_username.requestFocus();
                } else if (edit_amount.getText().toString().isEmpty()) {
                    edit_amount.setError("Enter Amount");
                    edit_amount.requestFocus();
                } else {
                    // Passing validation only requests an OTP; no money moves until the OTP
                    // dialog's second request succeeds.
                    debitBalanceOtp();

                }
            }
        });

    }

    /**
     * First step of the debit: asks the server to issue an OTP for this target user and amount,
     * and opens the OTP dialog when the reply reports success.
     */
    private void debitBalanceOtp() {
        ProgressDialog dialog = CustomProgressDialog.getDialogue(DebitBalanceActivity.this);
        dialog.show();

        String username = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "password", "");
        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        // The OTP request carries the stored credentials, the target user name and the amount, but
        // not the remark; the remark is sent only with the second step.
        Call<WalletDebitOTPResponse> call = apiInterface.WalletDebitOTP(username, password, edit_current_username.getText().toString(), edit_amount.getText().toString());
        call.enqueue(new Callback<WalletDebitOTPResponse>() {
            @Override
            public void onResponse(Call<WalletDebitOTPResponse> call, Response<WalletDebitOTPResponse> response) {
                // The progress dialog is dismissed before any message dialog, so the two are never
                // stacked on screen.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Retrofit leaves the body null for non-2xx replies or an empty body; the HTTP
                // status message is shown instead and the flow stops here.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                WalletDebitOTPResponse data = response.body();
                // The status is compared as the string "1"; any other value shows the server's
                // status and remarks, and the OTP dialog never opens.
                if (data.getResponseStatus().equals("1")) {
                    displayOtpScreen();
                } else {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, data.getStatus(), data.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<WalletDebitOTPResponse> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Builds the OTP entry dialog from a custom layout; its submit button hands the entered code
     * to debitBalanceWithOtp.
     */
    private void displayOtpScreen() {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.layout_otp_screen, null);
        final ImageView image_cancel = (ImageView) alertLayout.findViewById(R.id.image_cancel);
        final Button btn_send_password = (Button) alertLayout.findViewById(R.id.btn_send_password);
        CheckView check = (CheckView) alertLayout.findViewById(R.id.check);
        final EditText edit_user_name = (EditText) alertLayout.findViewById(R.id.edit_user_name);
        TextView txtDesc = (TextView) alertLayout.findViewById(R.id.txtDesc);


        // The dialog is created before the listeners are attached so both the cancel icon and the
        // success path can dismiss the same instance.
        final AlertDialog alertDialog = new AlertDialog.Builder(DebitBalanceActivity.this).create();
        alertDialog.setView(alertLayout);
        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btn_send_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the OTP field, so with no network the user sees
                // the connection message even when the field is empty.
                if (!ConstantClass.isNetworkAvailable(DebitBalanceActivity.this)) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (edit_user_name.getText().toString().isEmpty()) {
                    edit_user_name.setError("Enter Otp for debit");
                    edit_user_name.requestFocus();
                } else {
                    if (!ConstantClass.isNetworkAvailable(DebitBalanceActivity.this)) {
                        ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                    } else {
                        debitBalanceWithOtp(edit_user_name.getText().toString(), alertDialog);
                    }
                }
            }
        });


        // Creation and display happen only on API level 21 (Lollipop) or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog.create();
            alertDialog.show();
        }
    }

    /**
     * Second step of the debit: sends the OTP together with the form's current user name, amount
     * and remark. The OTP dialog is passed in so a successful reply can close it.
     */
    private void debitBalanceWithOtp(String otp, AlertDialog alertDialog) {
        ProgressDialog dialog = CustomProgressDialog.getDialogue(DebitBalanceActivity.this);
        dialog.show();
        String username = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "password", "");
        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        // An empty remark is sent as an empty string.
        Call<WalletDebitOTPResponse> call = apiInterface.GetWallettowalletdr(username, password, edit_current_username.getText().toString(), edit_amount.getText().toString(), otp, edit_remark.getText().toString());
        call.enqueue(new Callback<WalletDebitOTPResponse>() {
            @Override
            public void onResponse(Call<WalletDebitOTPResponse> call, Response<WalletDebitOTPResponse> response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                WalletDebitOTPResponse data = response.body();
                // On success the OTP dialog closes and all four form fields are cleared, so
                // another debit needs a fresh lookup and a new OTP. On any other status the OTP
                // dialog stays open, so the user can enter the code again.
                if (data.getResponseStatus().equals("1")) {
                    alertDialog.dismiss();
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "Response", data.getRemarks());
                    edit_current_username.setText("");
                    edit_amount.setText("");
                    edit_ownername.setText("");
                    edit_remark.setText("");

                } else {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, data.getStatus(), data.getRemarks());
                }


            }

            @Override
            public void onFailure(Call<WalletDebitOTPResponse> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     * Resolves the typed user name through the child-user lookup and fills the owner field. The
     * parameters shadow the fields of the same names, and the callback writes to the parameter
     * passed in.
     */
    private void GetUserDetailsByUserId(final EditText edit_current_username, EditText edit_ownername) {
        ProgressDialog dialog = CustomProgressDialog.getDialogue(DebitBalanceActivity.this);
        dialog.show();

        String username = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(DebitBalanceActivity.this, "password", "");

        // Form-style map keys UserName, Password and FindUser; the looked-up name is sent exactly
        // as typed, including any surrounding spaces.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserName", username);
        map.put("Password", password);
        map.put("FindUser", edit_current_username.getText().toString());

        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<FindUsernameResponse> call = apiInterface.FindChildUserName(map);
        call.enqueue(new Callback<FindUsernameResponse>() {
            @Override
            public void onResponse(Call<FindUsernameResponse> call, Response<FindUsernameResponse> response) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                FindUsernameResponse data = response.body();
                // Only status code "1" fills the owner field; any other code shows the server
                // message and leaves the field unchanged.
                if (data.getStatusCode().equals("1")) {
                    // the owner name is the third dash-separated part of the user details
                    try {
                        // For details "a-b-c" the owner field gets "c". For "a-b" the index is out
                        // of range and the catch falls back to the username. A null details string
                        // also lands in the catch.
                        edit_ownername.setText(data.getData().getUserDetails().split("-")[2]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        edit_ownername.setText(data.getData().getUsername());
                    }
                    // The full details string is shown in either case, so the user can see what
                    // the name was taken from.
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "Response", data.getData().getUserDetails());

                } else {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, "Response", data.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FindUsernameResponse> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));

            }
        });
    }


    /**
     * The action bar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Single-step debit with no OTP, sent through getdebitBalance with the remark. On success it
     * clears the owner name, user name and amount but leaves the remark; the owner field cleared
     * is the class field, not a parameter.
     */
    private void debitBalanceFromUser(EditText edit_current_username, EditText edit_amount, EditText edit_remark) {
        ProgressDialog dialog = CustomProgressDialog.getDialogue(DebitBalanceActivity.this);
        dialog.show();
        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<GetDebitBalanceResponse> call = apiInterface.getdebitBalance(PrefUtils.getFromPrefs(DebitBalanceActivity.this, "username", ""), PrefUtils.getFromPrefs(DebitBalanceActivity.this, "password", ""), edit_current_username.getText().toString(), edit_amount.getText().toString(), edit_remark.getText().toString());
        call.enqueue(new Callback<GetDebitBalanceResponse>() {
            @Override
            public void onResponse(Call<GetDebitBalanceResponse> call, Response<GetDebitBalanceResponse> response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                GetDebitBalanceResponse data = response.body();
                // Both outcomes show the server's status and remarks; only success clears the
                // fields.
                if (data.getResponseStatus().equals("1")) {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, data.getStatus(), data.getRemarks());
                    edit_ownername.setText("");
                    edit_current_username.setText("");
                    edit_amount.setText("");

                } else {
                    ConstantClass.displayMessageDialog(DebitBalanceActivity.this, data.getStatus(), data.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<GetDebitBalanceResponse> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DebitBalanceActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));

            }
        });
    }
}
