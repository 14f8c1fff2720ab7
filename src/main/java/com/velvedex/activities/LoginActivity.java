/*
 * Runs the sign-in screen. On creation it may ask for camera, storage and phone-state permissions,
 * wires up the form controls and restores remembered credentials from preferences. The login
 * button checks the input and calls getloginUser. Its server reply leads to an error dialog, OTP
 * verification, a terms dialog (displayTerms, then sendtermsAcceptance), a KYC screen, or a
 * dashboard chosen by user type. The forgot-password link opens a dialog that calls
 * sendOtpToNumber. Each network method shows the shared progressDialog before enqueuing a Retrofit
 * call and dismisses it in every callback branch. The preference keys "remember", "username",
 * "password" and "login_password" are shared across these paths.
 */
package com.velvedex.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.ForgotPasswordResponse;
import com.velvedex.pojoclass.LoginResponse;
import com.velvedex.pojoclass.OtpSentResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.requestspojo.SendTermsrequest;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;
import com.velvedex.services.ApplicationConstant;
import com.velvedex.services.LoginApiAervices;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Activity {

    private RelativeLayout btn_login;
    private EditText edit_password, edit_username;
    private CheckBox show_password, checkbox_remember;
    private TextView text_forgot_password;
    private ProgressDialog progressDialog;
    /**
     * userName and passWord hold the stored values read in onCreate. Flag_Remember is compared
     * with "true", and its empty default matches the preference default, so an absent entry reads
     * as not remembered.
     */
    private String userName, passWord, Flag_Remember = "";
    /**
     * Holds the permission prompt so that its Allow and Deny listeners can dismiss it. The
     * forgot-password and terms dialogs declare local variables with the same name, which hide
     * this field inside their listeners.
     */
    AlertDialog alertDialog;
    /**
     * Request code 20 is sent with the four-permission request, so the system permission result
     * for this prompt carries this value.
     */
    private int READ_PHONE_REQUEST = 20;

    /**
     * Sets the layout first so that findViewById can resolve the form views. It then runs the
     * permission prompt, restores saved credentials and attaches the listeners; all later network
     * work starts from these listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // The prompt appears if any one of the four permissions is missing. The rationale branch
        // below needs all four rationale checks to be true, but both branches build the same
        // dialog, so the user sees the same prompt either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA) && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                // Show an explanation to the user; the permissions are requested once the user allows.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permissions Needed");
                builder.setMessage("Want to access your camera and storage to set your profile");
                builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is assigned by create() before show(), so it is non-null
                        // whenever a button can be clicked.
                        alertDialog.dismiss();
                        // All four permissions go in one request under READ_PHONE_REQUEST; the
                        // system prompts only for those not yet granted.
                        ActivityCompat.requestPermissions(LoginActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE},
                                READ_PHONE_REQUEST);
                    }
                });
                builder.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deny just closes the prompt and requests nothing, so the form stays
                        // usable without the permissions.
                        alertDialog.dismiss();

                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
                // Together with setCancelable(false), outside taps and the back key cannot close
                // the prompt, so the user must press Allow or Deny.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);

            } else {

                // This branch is reached when a rationale is not called for on at least one
                // permission, for example on a first request.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permissions Needed");
                builder.setMessage("Want to access your camera and storage to set your profile");
                builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        ActivityCompat.requestPermissions(LoginActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE},
                                READ_PHONE_REQUEST);
                    }
                });
                builder.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
            }
        }

        // The lookups must run before the listeners below, because those listeners read these
        // fields when they fire.
        btn_login = (RelativeLayout) findViewById(R.id.btn_login);
        show_password = (CheckBox) findViewById(R.id.show_password);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_username = (EditText) findViewById(R.id.edit_username);
        text_forgot_password = (TextView) findViewById(R.id.text_forgot_password);
        checkbox_remember = (CheckBox) findViewById(R.id.checkbox_remember);

        // Restore remembered credentials
        Flag_Remember = PrefUtils.getFromPrefs(LoginActivity.this, "remember", "");
        // Under "username" is the typed username or the trimmed server username, depending on
        // which path saved it last. "login_password" holds the typed password only if remember was
        // checked when it was saved, and is otherwise "".
        userName = PrefUtils.getFromPrefs(LoginActivity.this, "username", "");
        passWord = PrefUtils.getFromPrefs(LoginActivity.this, "login_password", "");

        // The login listener checks in this order: network, username, password, network again, and
        // only then calls getloginUser.
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!ConstantClass.isNetworkAvailable(LoginActivity.this)) {
                    ConstantClass.displayMessageDialog(LoginActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                } else if (edit_username.getText().toString().trim().isEmpty()) {
                    edit_username.setError("Enter username");
                    edit_username.requestFocus();
                } else {
                    // Clears any error left by an earlier failed attempt once the field is filled.
                    edit_username.setError(null);
                    if (edit_password.getText().toString().trim().isEmpty()) {
                        edit_password.setError("Enter Password");
                        edit_password.requestFocus();
                    } else {
                        edit_password.setError(null);
                        if (!ConstantClass.isNetworkAvailable(LoginActivity.this)) {
                            ConstantClass.displayMessageDialog(LoginActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                        } else {
                            // Sends the trimmed values, so " abc " is sent as "abc". The device id
                            // from ConstantClass.getIMEI goes out as IMEINo.
                            getloginUser(edit_username.getText().toString().trim(), edit_password.getText().toString().trim(), ConstantClass.getIMEI(LoginActivity.this));

                        }
                    }
                }
            }
        });

        // Only the exact string "true" restores the fields. "false" or "" leave them empty and
        // uncheck the box.
        if (Flag_Remember.equals("true")) {
            edit_username.setText(userName);
            edit_password.setText(passWord);
            checkbox_remember.setChecked(true);
        } else {
            // This runs before the change listener is attached below, so restoring the box here
            // writes nothing to preferences.
            checkbox_remember.setChecked(false);
        }
        checkbox_remember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking stores only the flag; the password itself is saved later by a
                // successful login. Unchecking clears "username", "password" and "login_password",
                // so the next launch restores blank fields.
                if (checkbox_remember.isChecked()) {
                    PrefUtils.saveToPrefs(LoginActivity.this, "remember", "true");
                } else {
                    PrefUtils.saveToPrefs(LoginActivity.this, "remember", "false");
                    PrefUtils.saveToPrefs(LoginActivity.this, "username", "");
                    PrefUtils.saveToPrefs(LoginActivity.this, "password", "");
                    PrefUtils.saveToPrefs(LoginActivity.this, "login_password", "");
                }
            }
        });

        // Forgot password click opens a dialog asking for the username
        text_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout is inflated again on every click, so each dialog gets fresh, empty
                // fields.
                View view1 = getLayoutInflater().inflate(R.layout.layout_forgot_password, null);
                final ImageView imageCancel = (ImageView) view1.findViewById(R.id.image_cancel);
                final Button btn_send_password = (Button) view1.findViewById(R.id.btn_send_password);
                final EditText edit_user_name = (EditText) view1.findViewById(R.id.edit_user_name);
                // This local dialog hides the alertDialog field, so the cancel icon closes only
                // the forgot-password dialog.
                final AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();
                // add => view1 to => alertDialog
                alertDialog.setView(view1);
                imageCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                btn_send_password.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the login form, the username is not trimmed here; the empty check
                        // and the value passed to sendOtpToNumber use the text as typed.
                        if (!ConstantClass.isNetworkAvailable(LoginActivity.this)) {
                            ConstantClass.displayMessageDialog(LoginActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                        } else if (edit_user_name.getText().toString().isEmpty()) {
                            edit_user_name.setError("Enter UserName");
                            edit_user_name.requestFocus();
                        } else if (!ConstantClass.isNetworkAvailable(LoginActivity.this)) {
                            ConstantClass.displayMessageDialog(LoginActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                        } else {
                            // The dialog stays open while the request runs, and the success path
                            // opens OtpVerificationActivity on top of it.
                            sendOtpToNumber(edit_user_name.getText().toString());
                        }
                    }
                });


                // create() then show() runs only on API level 21 or higher; on lower levels this
                // branch is skipped and the dialog is not shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialog.create();
                    alertDialog.show();
                }

            }
        });


        // b is the new checked state. When true, HideReturnsTransformationMethod shows the
        // password as plain text; when false, PasswordTransformationMethod masks it again.
        show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    edit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //show password
                    edit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });


    }

    /**
     * Works on views of an already inflated dialog. A responseStatus of 0 shows the server status
     * and remarks in a message dialog. Any other value hides the username field and send button,
     * writes the remarks into txtDesc, shows the check view and plays its check animation. A null
     * body shows server_problem with the HTTP reason.
     */
    private void getForgotPasswordInfo(final TextView txtDesc, final Button btn_send_password, String username, final EditText edit_user_name, final CheckView check) {
        progressDialog = CustomProgressDialog.getDialogue(LoginActivity.this);
        progressDialog.show();
        // Uses ApiInterface.getForgotPassword, not the LoginApiAervices service that the other
        // network methods here use.
        Call<ForgotPasswordResponse> loginCall = ApiService.getApiClient().create(ApiInterface.class).getForgotPassword(username);
        loginCall.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                if (response.body() != null) {
                    if (response.body().getResponseStatus() == 0) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ConstantClass.displayMessageDialog(LoginActivity.this, response.body().getStatus(), response.body().getRemarks());
                    } else {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        check.setVisibility(View.VISIBLE);
                        edit_user_name.setVisibility(View.GONE);
                        btn_send_password.setVisibility(View.GONE);
                        txtDesc.setText(response.body().getRemarks());
                        check.check();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    ConstantClass.displayMessageDialog(LoginActivity.this, getString(R.string.server_problem), response.message());
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable throwable) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ConstantClass.displayMessageDialog(LoginActivity.this, getString(R.string.server_problem), String.valueOf(throwable.getMessage()));
            }
        });


    }

    /**
     * Posts the credentials and branches on the string status code in the reply. The progress
     * dialog is stored in the shared field, so a second call before the first returns replaces the
     * reference that the first call's callbacks will dismiss.
     */
    private void getloginUser(final String username, final String password, final String deviceId) {
        progressDialog = CustomProgressDialog.getDialogue(LoginActivity.this);
        progressDialog.show();
        // The keys UserName, Password and IMEINo are the parameter names handed to getLoginInfo.
        HashMap<String, String> map = new HashMap<>();
        // Parameters
        map.put("UserName", username);
        map.put("Password", password);
        map.put("IMEINo", deviceId);

        // API call
        retrofit2.Call<LoginResponse> loginCall = ApiService.getApiClient().create(LoginApiAervices.class).getLoginInfo(map);

        loginCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.body() != null) {
                    // "0" means the login was refused and shows the server message. "2" leads to
                    // OTP verification. Any other code is treated as an accepted login, and the
                    // branch reads getUserData.
                    if (response.body().getStatusCode().equals("0")) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ConstantClass.displayMessageDialog(LoginActivity.this, "Response", response.body().getMessage());
                    } else if (response.body().getStatusCode().equals("2")) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Otp Verification screen
                        PrefUtils.saveToPrefs(LoginActivity.this, "username", edit_username.getText().toString());
                        // Saves the typed credentials before OtpVerificationActivity starts, so
                        // the next screen can read them from preferences.
                        PrefUtils.saveToPrefs(LoginActivity.this, "password", edit_password.getText().toString());
                        Intent intent = new Intent(LoginActivity.this, OtpVerificationActivity.class);
                        // The control extra "verification" separates this flow from the
                        // "forgot_password" flow started in sendOtpToNumber.
                        intent.putExtra("control", "verification");
                        startActivity(intent);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Status checks lower-case the server value first, so "Verified" and
                        // "VERIFIED" both match "verified".
                        if (response.body().getUserData().getKYCStatus().toLowerCase().equals("verified")) {
                            // If terms are already accepted, the session preferences are stored
                            // and a dashboard opens. Otherwise the terms dialog opens and nothing
                            // is saved yet.
                            if (response.body().getUserData().getIsTerms()) {
                                // "username" and "userid" are both set from the trimmed server
                                // username, replacing the typed value stored earlier.
                                PrefUtils.saveToPrefs(LoginActivity.this, "username", response.body().getUserData().getUsername().trim());
                                PrefUtils.saveToPrefs(LoginActivity.this, "userid", response.body().getUserData().getUsername().trim());
                                PrefUtils.saveToPrefs(LoginActivity.this, "password", response.body().getUserData().getPassword());
                                // The typed password is kept only while remember is checked at
                                // this moment; otherwise "" is stored, so the next onCreate leaves
                                // the password field empty.
                                PrefUtils.saveToPrefs(LoginActivity.this, "login_password", checkbox_remember.isChecked() ? edit_password.getText().toString() : "");
                                PrefUtils.saveToPrefs(LoginActivity.this, "encript_password", response.body().getUserData().getPassword());
                                PrefUtils.saveToPrefs(LoginActivity.this, "usertype", response.body().getUserData().getUsertype().trim());
                                PrefUtils.saveToPrefs(LoginActivity.this, "OwnerName", response.body().getUserData().getParentID().trim());
                                PrefUtils.saveToPrefs(LoginActivity.this, "MainBalance", response.body().getUserData().getBalance().toString().trim());
                                // "FRC" is matched case-sensitively and opens DashboardActivity.
                                // "fos" is matched after lower-casing, so "FOS" opens the
                                // distributor dashboard as "fos". Any other value, including "frc"
                                // in lower case, is treated as "distributer".
                                // ConstantClass.userType is set before each screen starts.
                                if (response.body().getUserData().getUsertype().equals("FRC")) {
                                    ConstantClass.userType = "FRC";
                                    startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                                    // finish() takes the login screen off the back stack, so back
                                    // from the dashboard does not return here.
                                    finish();
                                } else if (response.body().getUserData().getUsertype().toLowerCase().equals("fos")) {
                                    ConstantClass.userType = "fos";
                                    startActivity(new Intent(LoginActivity.this, DashBoardDistributorActivity.class));
                                    finish();
                                } else {
                                    ConstantClass.userType = "distributer";
                                    startActivity(new Intent(LoginActivity.this, DashBoardDistributorActivity.class));
                                    finish();
                                }
                            } else {
                                // Passes the trimmed input and device id, not server values, so
                                // the terms request repeats the original login parameters.
                                displayTerms(username, password, deviceId);
                            }
                        } else if (response.body().getUserData().getKYCStatus().toLowerCase().equals("submitted")) {
                            // A submitted KYC only shows a message; no preferences change and the
                            // user stays on this screen.
                            ApplicationConstant.DisplayMessageDialog(LoginActivity.this, "Kyc Status", "You are in queue, wait for verification");
                        } else if (response.body().getUserData().getKYCStatus().toLowerCase().equals("rejected")) {
                            // A rejected KYC saves the typed credentials for the upload screen.
                            // finish() is not called, so back returns to this form.
                            PrefUtils.saveToPrefs(LoginActivity.this, "username", edit_username.getText().toString());
                            PrefUtils.saveToPrefs(LoginActivity.this, "password", edit_password.getText().toString());
                            PrefUtils.saveToPrefs(LoginActivity.this, "login_password", checkbox_remember.isChecked() ? edit_password.getText().toString() : "");
                            startActivity(new Intent(LoginActivity.this, DocUploadForKycActivity.class));
                        } else {
                            // User verification screen
                            PrefUtils.saveToPrefs(LoginActivity.this, "username", edit_username.getText().toString());
                            // Any other KYC status, such as an empty one, saves the typed
                            // credentials and opens the user verification screen.
                            PrefUtils.saveToPrefs(LoginActivity.this, "password", edit_password.getText().toString());
                            PrefUtils.saveToPrefs(LoginActivity.this, "login_password", checkbox_remember.isChecked() ? edit_password.getText().toString() : "");
                            startActivity(new Intent(LoginActivity.this, UserVerificationScreenActivity.class));
                        }
                    }
                } else {
                    // A null body here only dismisses the progress dialog and shows no message,
                    // unlike the other callbacks.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable throwable) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // String.valueOf turns a null exception message into the text "null" instead of
                // throwing.
                ConstantClass.displayMessageDialog(LoginActivity.this, "Response", String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * The relative URL is built by appending the text as typed: "abc" gives
     * "Authentication/ForgotPassword?username=abc".
     */
    private void sendOtpToNumber(final String mobile) {
        progressDialog = CustomProgressDialog.getDialogue(LoginActivity.this);
        progressDialog.show();

        // API call
        retrofit2.Call<OtpSentResponse> loginCall = ApiService.getApiClient().create(LoginApiAervices.class).forgotPasswordMethod("Authentication/ForgotPassword?username=" + mobile);

        loginCall.enqueue(new Callback<OtpSentResponse>() {
            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                if (response.body() != null) {
                    // "0" and any code other than "1" show the server message and keep the
                    // forgot-password dialog open. Only "1" moves on to OTP entry.
                    if (response.body().getStatusCode().equals("0")) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ConstantClass.displayMessageDialog(LoginActivity.this, "", response.body().getMessage());
                    } else if (response.body().getStatusCode().equals("1")) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ConstantClass.displayToastMessage(LoginActivity.this, response.body().getMessage());
                        // Overwrites the stored username with the typed one so that
                        // OtpVerificationActivity can read it, replacing any remembered username.
                        PrefUtils.saveToPrefs(LoginActivity.this, "username", mobile);
                        Intent intent = new Intent(LoginActivity.this, OtpVerificationActivity.class);
                        // The control extra "forgot_password" tells the OTP screen that it was
                        // entered from password recovery and not from login verification.
                        intent.putExtra("control", "forgot_password");
                        startActivity(intent);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ConstantClass.displayMessageDialog(LoginActivity.this, "", response.body().getMessage());

                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    // With no body, the title is the HTTP status code as text, such as "500", and
                    // the message is the HTTP reason phrase.
                    ConstantClass.displayMessageDialog(LoginActivity.this, "" + response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<OtpSentResponse> call, Throwable throwable) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ConstantClass.displayMessageDialog(LoginActivity.this, getString(R.string.server_problem), String.valueOf(throwable.getMessage()));
            }
        });
    }

    /**
     * Builds a new terms dialog on each call, whose proceed button calls sendtermsAcceptance with
     * the login values passed in. The dialog is handed to that method so the success path can
     * close it.
     */
    private void displayTerms(final String username, final String password, final String deviceId) {
        View view1 = getLayoutInflater().inflate(R.layout.activity_termsandconditions, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).create();

        final ImageView imageCancel = (ImageView) view1.findViewById(R.id.image_cancel);
        TextView textTerms = (TextView) view1.findViewById(R.id.text_terms);
        final CheckBox check_terms = (CheckBox) view1.findViewById(R.id.check_terms);
        final Button button = (Button) view1.findViewById(R.id.button_terms_proceed);
        // add => view1 to => alertDialog
        alertDialog.setView(view1);
        // Outside taps do not close the dialog, but since setCancelable is not called, the back
        // key still can.
        alertDialog.setCanceledOnTouchOutside(false);
        imageCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proceeding needs the box to be checked, so the accept value passed on the next
                // branch is always true.
                if (!check_terms.isChecked()) {
                    ApplicationConstant.DisplayMessageDialog(LoginActivity.this, "Agree Terms", "Agree to terms and conditions first");
                } else {
                    sendtermsAcceptance(username, password, deviceId, check_terms.isChecked(), alertDialog);
                }
            }
        });


        // As in the forgot-password dialog, the dialog is shown only on API level 21 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog.create();
            alertDialog.show();
        }
    }

    /**
     * Sends the acceptance with the same username, password and device id as the login attempt. No
     * navigation happens here, so after success the user stays on the login form and logs in again
     * to reach a dashboard.
     */
    private void sendtermsAcceptance(String username, String password, String deviceId, boolean accept, final AlertDialog alertDialog) {
        progressDialog = CustomProgressDialog.getDialogue(LoginActivity.this);
        progressDialog.show();

        SendTermsrequest termsrequest = new SendTermsrequest();
        termsrequest.setUserName(username);
        termsrequest.setPassword(password);
        termsrequest.setAccept(accept);
        termsrequest.setIMEINo(deviceId);

        // API call
        retrofit2.Call<OtpSentResponse> loginCall = ApiService.getApiClient().create(LoginApiAervices.class).
                AcceptTermCondition(termsrequest);

        loginCall.enqueue(new Callback<OtpSentResponse>() {
            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                if (response.body() != null) {
                    // Only "1" closes the terms dialog. "0" and any other code show the server
                    // message and leave it open for another try.
                    if (response.body().getStatusCode().equals("0")) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ConstantClass.displayMessageDialog(LoginActivity.this, "", response.body().getMessage());
                    } else if (response.body().getStatusCode().equals("1")) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ConstantClass.displayMessageDialog(LoginActivity.this, "", response.body().getMessage());
                        alertDialog.dismiss();
                    } else {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        ConstantClass.displayMessageDialog(LoginActivity.this, "", response.body().getMessage());
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    // With no body, the HTTP status code becomes the title and the reason phrase
                    // the message, as in sendOtpToNumber.
                    ConstantClass.displayMessageDialog(LoginActivity.this, "" + response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<OtpSentResponse> call, Throwable throwable) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Network failures show server_problem with the exception text; the terms dialog
                // stays open, so the user can press proceed again.
                ConstantClass.displayMessageDialog(LoginActivity.this, getString(R.string.server_problem), String.valueOf(throwable.getMessage()));
            }
        });
    }
}
