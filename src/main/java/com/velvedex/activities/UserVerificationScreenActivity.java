/*
 * Lets the user choose mobile or mail as the channel for a verification OTP. Each button sets
 * verify_trough to "Mobile" or "Mail" and calls sendOtpMethod. That method posts the stored
 * username and password, plus the type, to VerificationRequest. A status code of "1" opens
 * OtpVerificationActivity with "control" set to "kyc" and the chosen channel. Other codes only
 * close the progress dialog, while a null body or a failure shows a message dialog.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.OtpSentResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiService;
import com.velvedex.services.LoginApiAervices;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserVerificationScreenActivity extends AppCompatActivity implements View.OnClickListener {

    private Button mBtn_mobileOTP,mBtn_mailOTP;
    private ProgressDialog progressDialog;
    /**
     * Holds the last chosen channel. sendOtpMethod receives it as a parameter of the same name,
     * which shadows this field inside the method.
     */
    private String verify_trough="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verification);
        bindViews();

    }

    private void bindViews() {
        mBtn_mobileOTP=findViewById(R.id.btn_mobileOTP);
        mBtn_mailOTP=findViewById(R.id.btn_mailOTP);

        mBtn_mobileOTP.setOnClickListener(this);
        mBtn_mailOTP.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_mobileOTP:
                verify_trough="Mobile";
                 sendOtpMethod(verify_trough);
                break;
            case R.id.btn_mailOTP:
                verify_trough="Mail";
                sendOtpMethod(verify_trough);
                break;
        }
    }

    private void sendOtpMethod(String verify_trough) {
        // The dialog is stored in a field and replaced on each tap. The callbacks read the field,
        // so they dismiss the most recent dialog.
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        // Credentials come from preferences with "" as the default, so missing values are sent as
        // empty strings.
        String userName=PrefUtils.getFromPrefs(this,"username","");
        String password=PrefUtils.getFromPrefs(this,"password","");
        HashMap<String,String> params=new HashMap<>();
        params.put("UserName",userName);
        params.put("Password",password);
        // Type is exactly "Mobile" or "Mail", as set in onClick.
        params.put("Type",verify_trough);
        ApiService.getApiClient().create(LoginApiAervices.class).VerificationRequest(params)
                .enqueue(new Callback<OtpSentResponse>() {
                    @Override
                    public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                        if(response.body()!=null){
                            // Only the string "1" counts as success. getStatusCode must not be
                            // null, or equals throws.
                            if(response.body().getStatusCode().equals("1")){
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // This screen is not finished, so back from the OTP screen returns
                                // here. The channel is passed on under "verify_trough".
                                Intent intent=new Intent(UserVerificationScreenActivity.this,OtpVerificationActivity.class);
                                intent.putExtra("control","kyc");
                                intent.putExtra("verify_trough",verify_trough);
                                startActivity(intent);

                            }else{
                                // A non-success code closes the dialog without telling the user
                                // anything.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }else{
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ConstantClass.displayMessageDialog(UserVerificationScreenActivity.this, "Response", response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<OtpSentResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // String.valueOf turns a null exception message into "null", so the dialog
                        // always gets a string.
                        ConstantClass.displayMessageDialog(UserVerificationScreenActivity.this, "Response", String.valueOf(t.getMessage()));

                    }
                });
    }
}
