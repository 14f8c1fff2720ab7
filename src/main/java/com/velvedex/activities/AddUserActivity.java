/*
 * Drives a form screen that collects a new user's personal, address and bank details, checks them
 * locally and sends them to a remote service as one Retrofit registration request. The state, city
 * and bank lists are fetched when their text views are tapped and shown in searchable dialogs. The
 * chosen values are copied into string fields that validate() and userRegistration() read later.
 * Choosing a user type in the first spinner calls getSchemeDetails(), which refills a second
 * spinner whose selection sets the pattern id sent with the registration. Every network call shows
 * a progress dialog held in one shared field and dismisses it in both callbacks.
 */
package com.velvedex.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CreateSchemeResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.SchemeData;
import com.velvedex.pojoclass.UserBankResponse;
import com.velvedex.pojoclass.UserPatternsResponse;
import com.velvedex.pojoclass.UserRegistrationResponse;
import com.velvedex.pojoclass.UserSchemesResponse;
import com.velvedex.requestspojo.CreateSchemeRequest;
import com.velvedex.requestspojo.UserRegistrationRequest;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;
import com.velvedex.services.ApplicationConstant;
import com.velvedex.services.ProfileApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the form state that outlives any one callback: view references bound once in bindViews(),
 * and string fields that either mirror a picker choice (UserType, StateName, CityName, BankName,
 * IFSCCode, Pattern) or are filled from the edit texts just before a request is built.
 */
public class AddUserActivity extends AppCompatActivity {

    private ImageView mBtn_aeps;
    private CardView mCard;
    private TextView mText_mob;
    private TextView mText_firmname;
    private FrameLayout mFrame1;
    private FrameLayout mFrame2;
    private Spinner mSpinner_schemes;
    private Spinner mName_scheme;
    private FrameLayout mFrame4;
    private FrameLayout mFrame3;
    private TextView mSpinner_city;
    private TextView mSpinner_state;
    private EditText mEdit_aadhar;
    private EditText mEdit_emailid;
    private EditText mEdit_permenent_address;
    private EditText mEdit_shop_address;
    private FrameLayout mFrame6;
    private FrameLayout mFrame5;
    private EditText mEdit_pincode;
    private TextView mText_address;
    private TextView mText_spinner;
    private EditText mEdit_pancard;
    private TextView mText_pancard;
    private EditText mEdit_mobile;
    private TextView mText_mobile;
    private EditText mEdit_last;
    private TextView mText_ownername;
    private EditText mEdit_middle;
    private EditText mEdit_first;
    private Button btn_create_scheme;
    private EditText mEdit_ifsc;
    private EditText mEdit_account_no;
    private TextView text_bank;
    private TextView text_city;
    private TextView text_state;
    private Button mBtn_add_user;
    private EditText edit_firm_name;
    /**
     * TYPE is written by the spinner inside the create-scheme dialog and passed as the scheme
     * type; scheme_id receives the pattern id of the selected sub-scheme and is copied into
     * Pattern.
     */
    private String scheme_id="", scheme_type="", TYPE="";

    /**
     * Every value starts as an empty string. The isEmpty checks in validate() on the picker-backed
     * fields therefore fail until the matching choice has been made. The text-backed fields are
     * overwritten from the edit texts in userRegistration().
     */
    private String UserType = "", FirstName = "", MiddleName = "", LastName = "", PanCardNo = "", ContactNo = "", EmailID = "", AadharNo = "", ShopAddress = "", PermanentAddress = "", PinCode = "",
            StateName = "", CityName = "", BankName = "",  AccountNo = "", IFSCCode = "", Pattern = "",FirmName="";
    /**
     * Each network method stores a new dialog here before showing it. Its callbacks dismiss
     * whichever dialog this field holds when they run, after checking for null and isShowing.
     */
    private ProgressDialog progressDialog;
    /**
     * Display names for mName_scheme, built in the same order as subList so that a spinner
     * position is also an index into subList.
     */
    private List<String> sub_schemes = new ArrayList<>();
    /**
     * Bank entries from the last bank-list reply, replaced wholesale on every fetch.
     */
    private List<UserBankResponse> listUserBanks = new ArrayList<>();
    /**
     * One display string per bank, in the form name, newline, dash, IFSC, in the same order as
     * listUserBanks; DisplayUserBankList splits a chosen string on "\n-" to get both parts back.
     */
    private List<String> listUserBanksAccount = new ArrayList<>();
    /**
     * Pattern entries backing mName_scheme; the spinner's selection listener reads getPatternID()
     * from this list by the reported position.
     */
    private List<UserPatternsResponse.SchemeDetails> subList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        // Must run before the listeners below, since each one dereferences fields that bindViews()
        // assigns.
        bindViews();
        // The up arrow shown here is handled by onSupportNavigateUp(), which treats it as a back
        // press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Add User");
        // The bank list is fetched again on every tap; the pick dialog opens only after the reply
        // arrives, from getAllUserBanks().
        text_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllUserBanks();
            }
        });
        // Fetches state names on every tap and opens the state picker once they arrive.
        text_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllStates();
            }
        });
        // Builds a new create-scheme dialog on every tap. The local btn_create_scheme declared
        // inside shadows the activity field of the same name and refers to the button inside the
        // inflated dialog layout.
        btn_create_scheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent because the AlertDialog hosts the view through setView.
                View v1 = getLayoutInflater().inflate(R.layout.layout_create_scheme,null);
                Spinner mSpinner_schemes_form = (Spinner) v1.findViewById(R.id.spinner_schemes_form);
                EditText mEdit_scheme_name = (EditText) v1.findViewById(R.id.edit_scheme_name);
                EditText mEdit_scheme_description = (EditText) v1.findViewById(R.id.edit_scheme_description);
                EditText mEdit_scheme_amount  = (EditText) v1.findViewById(R.id.edit_scheme_amount);
                Button btn_create_scheme  = (Button)  v1.findViewById(R.id.btn_create_scheme);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddUserActivity.this);
                builder.setView(v1);
                builder.setTitle("Create New Scheme");
                // Held final so the inner click listener can hand it to createScheme(). The dialog
                // is dismissed only after a status "1" reply, so it stays open for correction on
                // any other outcome.
                final AlertDialog alertDialog=builder.create();
                alertDialog.show();
                mSpinner_schemes_form.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                        // Writes into the activity field TYPE rather than a local, so the latest
                        // selection is still available when the create button is pressed.
                        TYPE = adapterView.getItemAtPosition(position).toString();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Checks the name, then that the name has no digit, then the description. The
                // first failure sets an inline error, moves focus there and sends nothing.
                btn_create_scheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mEdit_scheme_name.getText().toString().isEmpty()) {
                            mEdit_scheme_name.setError("enter scheme name");
                            mEdit_scheme_name.requestFocus();
                        } else if (mEdit_scheme_name.getText().toString().matches(".*[0-9]+.*")) {
                            mEdit_scheme_name.setError("number is not allowed in scheme name");
                            mEdit_scheme_name.requestFocus();
                        }
                        else if (mEdit_scheme_description.getText().toString().isEmpty()) {
                            mEdit_scheme_description.setError("enter scheme description");
                            mEdit_scheme_description.requestFocus();
                        }
                        else {
                            String schemename = mEdit_scheme_name.getText().toString();
                            String schemedescription = mEdit_scheme_description.getText().toString();
                            // The request carries amount "0" and an empty reference number, with
                            // the scheme type taken from TYPE as last selected in the dialog
                            // spinner.
                            createScheme(schemename, schemedescription, "0", TYPE, "",alertDialog);
                        }

                    }
                });
            }

        });
        // The city list depends on a state, so a tap with an empty state text shows a prompt
        // instead of calling the server.
        text_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the state text view rather than StateName; DisplayAllStates sets both
                // together, so either reflects the same pick.
                if (text_state.getText().toString().isEmpty()) {
                    ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "Select state first");
                }
                else {
                    getAllCities(text_state.getText().toString());

                }
            }
        });
        // Each selection stores the item's text as UserType and requests the matching pattern
        // list. mName_scheme is rebuilt when that reply arrives.
        mSpinner_schemes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                UserType = adapterView.getItemAtPosition(position).toString();
                getSchemeDetails();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mName_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes subList, which is valid because sub_schemes, the adapter's
                // data, was built from subList in the same order. The pattern id becomes Pattern
                // for the registration request.
                scheme_id = subList.get(position).getPatternID();
                Pattern = scheme_id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mBtn_add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked only before registration; the other calls report
                // connection problems through their onFailure handlers.
                if (!ConstantClass.isNetworkAvailable(AddUserActivity.this)){
                    ConstantClass.displayMessageDialog(AddUserActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                }
                else {
                    // validate() runs only when the network check passes, and the request is sent
                    // only when validate() returns true.
                    if (validate()) {
                        userRegistration();
                    }
                }
            }
        });
    }

    /**
     * Sends a create-scheme request together with the stored credentials. On status "1" it closes
     * the form dialog, shows the server message and calls getSchemeDetails() again for the current
     * UserType, so a new scheme can appear in mName_scheme.
     */
    private void createScheme(String schemeName, String description, String amount, String schemeType, String referenceno,AlertDialog alertDialog) {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        // Credentials come from preferences with an empty-string default and travel inside the
        // request body, not as headers.
        String username = PrefUtils.getFromPrefs(AddUserActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(AddUserActivity.this, "password", "");

        CreateSchemeRequest.SchemeParameters data = new CreateSchemeRequest.SchemeParameters();
        data.setSchemeName(schemeName);
        data.setDescription(description);
        data.setAmount(amount);
        data.setSchemeType(schemeType);
        data.setReferenceNo(referenceno);

        final CreateSchemeRequest schemeRequest = new CreateSchemeRequest();
        schemeRequest.setUserName(username);
        schemeRequest.setPassword(password);
        schemeRequest.setData(data);

        // A service instance is created per call from the client that ApiService supplies; enqueue
        // runs the request asynchronously and delivers the callbacks later.
        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<CreateSchemeResponse> call = apiInterface.CreateScheme(schemeRequest);
        call.enqueue(new Callback<CreateSchemeResponse>() {
            @Override
            public void onResponse(Call<CreateSchemeResponse> call, Response<CreateSchemeResponse> response) {
                // Dismissed before the reply is inspected, so the progress dialog closes on every
                // path through onResponse.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null) {
                    // Retrofit gives a null body for a non-2xx reply or an empty body, and in that
                    // case this method shows nothing further.
                    CreateSchemeResponse schemeResponse = response.body();
                    if (schemeResponse != null) {
                        if (schemeResponse.getStatusCode().equals("1")) {
                            alertDialog.dismiss();
                            // The message dialog is shown before the reload starts;
                            // getSchemeDetails() then opens its own progress dialog and replaces
                            // the shared field.
                            ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());
                            getSchemeDetails();

                        }
                        else {
                            ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<CreateSchemeResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Receives network errors and conversion failures. String.valueOf turns a null
                // exception message into the text "null" rather than throwing.
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Checks fields in on-screen order and stops at the first problem. Editable fields get an
     * inline error and focus; picker-backed values get a message dialog, because they are set only
     * by the pick dialogs or the spinner.
     */
    private boolean validate() {
        // Re-read here on every validation, so an IFSC typed by hand or edited after a bank pick
        // is what gets both checked and sent.
        IFSCCode = mEdit_ifsc.getText().toString().trim();
        // UserType is empty until the type spinner has reported a selection.
        if (UserType.isEmpty()) {
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "select scheme first");
            return false;
        } else if (mEdit_first.getText().toString().isEmpty()) {
            mEdit_first.setError("enter first name");
            mEdit_first.requestFocus();
            return false;
        }
        else if(mEdit_last.getText().toString().isEmpty()){
            mEdit_last.setError("enter last name");
            mEdit_last.requestFocus();
            return false;
        }
        else if(edit_firm_name.getText().toString().isEmpty()){
            edit_firm_name.setError("enter firm name");
            edit_firm_name.requestFocus();
            return false;
        }
        else if(mEdit_mobile.getText().toString().isEmpty()){
            mEdit_mobile.setError("enter mobile number");
            mEdit_mobile.requestFocus();
            return false;
        }
        else if(mEdit_mobile.getText().toString().length()<10){
            mEdit_mobile.setError("enter correct mobile number");
            mEdit_mobile.requestFocus();
            return false;
        }
        else if(mEdit_pancard.getText().toString().isEmpty()){
            mEdit_pancard.setError("enter pan number");
            mEdit_pancard.requestFocus();
            return false;
        }
        else if(mEdit_emailid.getText().toString().isEmpty()){
            mEdit_emailid.setError("enter email id");
            mEdit_emailid.requestFocus();
            return false;
        }
        else if(mEdit_aadhar.getText().toString().isEmpty()){
            mEdit_aadhar.setError("enter aadhar id");
            mEdit_aadhar.requestFocus();
            return false;
        }
        else if(mEdit_aadhar.getText().toString().length()<12){
            mEdit_aadhar.setError("enter valid aadhar id");
            mEdit_aadhar.requestFocus();
            return false;
        }
        else if(mEdit_shop_address.getText().toString().isEmpty()){
            mEdit_shop_address.setError("enter shop address");
            mEdit_shop_address.requestFocus();
            return false;
        }
        else if(mEdit_permenent_address.getText().toString().isEmpty()){
            mEdit_permenent_address.setError("enter shop address");
            mEdit_permenent_address.requestFocus();
            return false;
        }
        else if(mEdit_pincode.getText().toString().isEmpty()){
            mEdit_pincode.setError("enter pincode");
            mEdit_pincode.requestFocus();
            return false;
        }
        else if(StateName.isEmpty()){
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "select state first");
            return false;
        }
        else if(CityName.isEmpty()){
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "select city name");
            return false;
        }
        else if(BankName.isEmpty()){
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "select bank name");
            return false;
        }
        else if(mEdit_account_no.getText().toString().isEmpty()){
            mEdit_account_no.setError("enter account no");
            mEdit_account_no.requestFocus();
            return false;
        }
        else if(IFSCCode.isEmpty()){
            ApplicationConstant.DisplayMessageDialog(AddUserActivity.this, "", "enter ifsc code");
            return false;
        }
        return true;
    }

    /**
     * Copies the trimmed form text into the request fields and adds the picker-backed values
     * already stored. It wraps them with the stored credentials and posts a single registration
     * call. Callers run validate() first; this method does no checks of its own.
     */
    private void userRegistration() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(AddUserActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(AddUserActivity.this, "password", "");
        FirstName = mEdit_first.getText().toString().trim();
        MiddleName = mEdit_middle.getText().toString().trim();
        LastName = mEdit_last.getText().toString().trim();
        FirmName = edit_firm_name.getText().toString().trim();
        PanCardNo = mEdit_pancard.getText().toString().trim();
        ContactNo = mEdit_mobile.getText().toString().trim();
        EmailID = mEdit_emailid.getText().toString().trim();
        AadharNo = mEdit_aadhar.getText().toString().trim();
        ShopAddress = mEdit_shop_address.getText().toString().trim();
        PermanentAddress = mEdit_permenent_address.getText().toString().trim();
        PinCode = mEdit_pincode.getText().toString().trim();
        // The account number is taken as typed, without trim().
        AccountNo = mEdit_account_no.getText().toString();

        UserRegistrationRequest.UserDetails userDetails = new UserRegistrationRequest.UserDetails();
        userDetails.setUserType(UserType);
        userDetails.setFirstName(FirstName);
        userDetails.setMiddleName(MiddleName);
        userDetails.setLastName(LastName);
        userDetails.setFirmName(FirmName);
        userDetails.setPanCardNo(PanCardNo);
        userDetails.setContactNo(ContactNo);
        userDetails.setEmailID(EmailID);
        userDetails.setAadharNo(AadharNo);
        userDetails.setShopAddress(ShopAddress);
        userDetails.setPermanentAddress(PermanentAddress);
        userDetails.setPinCode(PinCode);
        userDetails.setStateName(StateName);
        userDetails.setCityName(CityName);
        userDetails.setBankName(BankName);
        userDetails.setAccountNo(AccountNo);
        userDetails.setIFSCCode(IFSCCode);
        // Pattern holds the last pattern id chosen in mName_scheme; it stays empty if no selection
        // has been reported.
        userDetails.setPattern(Pattern);

        final UserRegistrationRequest userRegistrationRequest = new UserRegistrationRequest();
        userRegistrationRequest.setUserName(username);
        userRegistrationRequest.setPassword(password);
        userRegistrationRequest.setData(userDetails);
        // Registration goes through ProfileApiService, while the scheme and bank calls use
        // ApiInterface.
        ProfileApiService apiInterface = ApiService.getApiClient().create(ProfileApiService.class);
        Call<UserRegistrationResponse> userRegistration = apiInterface.UserRegistration(userRegistrationRequest);
        userRegistration.enqueue(new Callback<UserRegistrationResponse>() {
            @Override
            public void onResponse(Call<UserRegistrationResponse> call, Response<UserRegistrationResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response != null) {
                    UserRegistrationResponse registrationResponse = response.body();
                    if (registrationResponse != null) {
                        // On status "1" the form is cleared for the next entry, together with
                        // CityName and BankName so that validate() asks for fresh picks. UserType,
                        // Pattern, StateName, the state text, the pincode and both spinners keep
                        // their values.
                        if (registrationResponse.getStatusCode().equals("1")) {
                            ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());
                            mEdit_first.setText("");
                            mEdit_middle.setText("");
                            mEdit_last.setText("");
                            mEdit_pancard.setText("");
                            mEdit_aadhar.setText("");
                            mEdit_mobile.setText("");
                            mEdit_emailid.setText("");
                            mEdit_shop_address.setText("");
                            mEdit_permenent_address.setText("");
                            text_city.setText("");
                            CityName = "";
                            text_bank.setText("");
                            BankName = "";
                            mEdit_account_no.setText("");
                            mEdit_ifsc.setText("");
                            edit_firm_name.setText("");

                        }
                        else {
                            // On any other status the form is left as entered, so the user can
                            // correct it and submit again.
                            ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<UserRegistrationResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });

    }



    /**
     * Asks for the cities of the given state by passing a relative path with the state as a query
     * parameter. The searchable city picker opens with the reply. The path is built by plain
     * string concatenation of the name as shown on screen.
     */
    private void getAllCities(String stateName) {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        ProfileApiService apiInterface = ApiService.getApiClient().create(ProfileApiService.class);
        Call<List<String>> cities = apiInterface.CitiesName("ProfileServices/CitiesName?state=" + stateName);
        cities.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body, such as from a non-2xx reply, shows the HTTP status text from
                // response.message() and returns without opening a picker.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                if (response != null) {
                    List<String> citiesList = response.body();
                    DisplayAllCities(citiesList);

                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Fetches the user's schemes with the stored credentials, passed as separate arguments. This
     * reply is judged by getResponseStatus() rather than the getStatusCode() used by the other
     * calls.
     */
    private void getAllSchemes() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        String Username = PrefUtils.getFromPrefs(AddUserActivity.this, "username", "");
        String Password = PrefUtils.getFromPrefs(AddUserActivity.this, "password", "");
        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<UserSchemesResponse> userSchemesResponseCall = apiInterface.getUserSchemes(Username, Password);
        userSchemesResponseCall.enqueue(new Callback<UserSchemesResponse>() {
            @Override
            public void onResponse(Call<UserSchemesResponse> call, Response<UserSchemesResponse> response) {
                if (response.body() != null) {
                    // A status of "0" shows the server's status and remarks as the dialog title
                    // and text.
                    if (response.body().getResponseStatus().equals("0")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(AddUserActivity.this, response.body().getStatus(), response.body().getRemarks());
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                       for(SchemeData schemeData:response.body().getData()){

                       }
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), response.message());
                }
            }

            @Override
            public void onFailure(Call<UserSchemesResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Posts UserName, Password and PatternType, the current UserType, as a map, then rebuilds the
     * sub-scheme spinner from the returned patterns. Status "0" shows the server message and
     * leaves the previous spinner contents untouched.
     */
    private void getSchemeDetails() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        HashMap<String,String> data = new HashMap<>();
        data.put("UserName",PrefUtils.getFromPrefs(AddUserActivity.this,"username",""));
        data.put("Password",PrefUtils.getFromPrefs(AddUserActivity.this,"password",""));
        data.put("PatternType",UserType);
        ProfileApiService apiInterface = ApiService.getApiClient().create(ProfileApiService.class);
        Call<UserPatternsResponse> userSchemesResponseCall = apiInterface.UserPatterns(data);
        userSchemesResponseCall.enqueue(new Callback<UserPatternsResponse>() {
            @Override
            public void onResponse(Call<UserPatternsResponse> call, Response<UserPatternsResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals("0")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ConstantClass.displayMessageDialog(AddUserActivity.this, "Response", response.body().getMessage());
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                       // Any exception while rebuilding is printed and swallowed, so this path
                       // shows no message to the user.
                       try{

                           // Cleared first so that names and entries from an earlier user type
                           // cannot remain mixed with the new ones.
                           subList.clear();
                           sub_schemes.clear();
                           // subList is then pointed at the server's list rather than filled.
                           // sub_schemes is rebuilt from it index for index; e.g. entries A and B
                           // give names at positions 0 and 1, matching subList positions 0 and 1
                           // read by the selection listener.
                           subList = response.body().getData();
                           for (int i = 0; i < subList.size(); i++) {
                               sub_schemes.add(subList.get(i).getName());

                           }
                           ArrayAdapter<String> schemeAdapter = new ArrayAdapter<String>(AddUserActivity.this, android.R.layout.simple_spinner_item,
                                   sub_schemes);
                           schemeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                           // A new adapter is installed on every successful reply instead of the
                           // old one being updated.
                           mName_scheme.setAdapter(schemeAdapter);
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), response.message());
                }
            }

            @Override
            public void onFailure(Call<UserPatternsResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }


    /**
     * Looks up every view from activity_add_user once at startup. The casts follow the declared
     * field types, so a layout whose view type differs for an id fails here with
     * ClassCastException.
     */
    private void bindViews() {
        mCard=(CardView) findViewById( R.id.card );
        mBtn_aeps=(ImageView)findViewById( R.id.btn_aeps );
        mText_mob=(TextView)findViewById( R.id.text_mob );
        mFrame1=(FrameLayout)findViewById( R.id.frame1 );
        mSpinner_schemes=(Spinner)findViewById( R.id.spinner_schemes );
        mText_spinner=(TextView)findViewById( R.id.text_spinner );
        // The sub-scheme spinner is found under the id name_sub_type.
        mName_scheme=(Spinner) findViewById( R.id.name_sub_type );
        mFrame2=(FrameLayout)findViewById( R.id.frame2 );
        mEdit_first=(EditText)findViewById( R.id.edit_first );
        mText_ownername=(TextView)findViewById( R.id.text_ownername );
        mEdit_middle=(EditText)findViewById( R.id.edit_middle );
        mEdit_last=(EditText)findViewById( R.id.edit_last );
        mFrame3=(FrameLayout)findViewById( R.id.frame3 );
        mEdit_mobile=(EditText)findViewById( R.id.edit_mobile );
        mText_mobile=(TextView)findViewById( R.id.text_mobile );
        mFrame4=(FrameLayout)findViewById( R.id.frame4 );
        mEdit_pancard=(EditText)findViewById( R.id.edit_pancard );
        mText_pancard=(TextView)findViewById( R.id.text_pancard );
        mEdit_emailid=(EditText)findViewById( R.id.edit_emailid );
        mEdit_aadhar=(EditText)findViewById( R.id.edit_aadhar );
        mFrame5=(FrameLayout)findViewById( R.id.frame5 );
        mEdit_shop_address=(EditText)findViewById( R.id.edit_shop_address );
        mText_firmname=(TextView)findViewById( R.id.text_firmname );
        mFrame6=(FrameLayout)findViewById( R.id.frame6 );
        mEdit_permenent_address=(EditText)findViewById( R.id.edit_permenent_address );
        mText_address=(TextView)findViewById( R.id.text_address );
        mEdit_pincode=(EditText)findViewById( R.id.edit_pincode );
        text_state=(TextView)findViewById( R.id.text_state );
        text_city=(TextView)findViewById( R.id.text_city );
        text_bank=(TextView)findViewById( R.id.text_bank );
        mEdit_account_no=(EditText)findViewById( R.id.edit_account_no );
        mEdit_ifsc=(EditText)findViewById( R.id.edit_ifsc );
        edit_firm_name=(EditText) findViewById(R.id.edit_firm_name);
        mBtn_add_user=(Button)findViewById( R.id.btn_add_user );
        // This is the screen's own create button; the button inside the create-scheme dialog is
        // found in the inflated dialog layout instead.
        btn_create_scheme=(Button)findViewById( R.id.btn_create_scheme );
    }
    /**
     * Fetches the user's banks with the stored credentials sent as a map. It builds one display
     * string per bank and passes the bank list and the display strings to DisplayUserBankList.
     */
    private void getAllUserBanks() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        String username = PrefUtils.getFromPrefs(AddUserActivity.this, "username", "");
        String password = PrefUtils.getFromPrefs(AddUserActivity.this, "password", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("UserName", username);
        hashMap.put("Password", password);
        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<List<UserBankResponse>> listCall = apiInterface.getUserbankList(hashMap);
        listCall.enqueue(new Callback<List<UserBankResponse>>() {
            @Override
            public void onResponse(Call<List<UserBankResponse>> call, Response<List<UserBankResponse>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null body shows the HTTP status text and stops before the lists are touched,
                // so the previous bank lists stay as they were.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                if (response != null) {
                    listUserBanks = response.body();
                    // Cleared before refilling so repeated taps do not append copies of earlier
                    // results.
                    listUserBanksAccount.clear();
                    for (UserBankResponse userBankResponse : listUserBanks) {
                        // For example, a bank "Alpha" with IFSC "X1" becomes "Alpha\n-X1"; the
                        // picker splits on this same "\n-" separator.
                        listUserBanksAccount.add(userBankResponse.getBankName()+"\n-"+userBankResponse.getIfsc());
                    }
                    DisplayUserBankList(listUserBanks, listUserBanksAccount);
                }
            }

            @Override
            public void onFailure(Call<List<UserBankResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Fetches all state names without credentials and opens the state picker. A null body is
     * handled the same way as in getAllCities().
     */
    private void getAllStates() {
        progressDialog = CustomProgressDialog.getDialogue(AddUserActivity.this);
        progressDialog.show();
        ProfileApiService apiInterface = ApiService.getApiClient().create(ProfileApiService.class);
        Call<List<String>> states = apiInterface.StatesName();
        states.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                if (response != null) {
                    List<String> stateList = response.body();
                    DisplayAllStates(stateList);

                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AddUserActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });

    }


    /**
     * Shows a searchable list in a dialog that cannot be cancelled. Typing filters the adapter, a
     * tap copies the choice into text_state and StateName and closes the dialog, and the back key
     * closes it through handleBackPressed().
     */
    private void DisplayAllStates(final List<String> stateLists) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddUserActivity.this, android.R.layout.simple_list_item_1,
                android.R.id.text1, stateLists);
        final Dialog mDialog = new Dialog(AddUserActivity.this);
        mDialog.setContentView(R.layout.material_list);
        // setCancelable(false) stops touches outside the dialog and the default back handling from
        // closing it, which is why handleBackPressed() adds its own back-key listener.
        mDialog.setCancelable(false);
        mDialog.setTitle("Select Bank");
        ListView dialogListView = (ListView) mDialog.findViewById(R.id.list);
        EditText search_edit = (EditText) mDialog.findViewById(R.id.search_edit);
        mDialog.show();
        dialogListView.setAdapter(adapter);
        // The adapter's filter runs asynchronously and narrows the rows shown; it leaves the
        // stateLists list passed in unchanged.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // When user changed the Text
                adapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads from the filtered adapter, so position refers to the
                // visible filtered row, not to an index in the original list.
                text_state.setText(parent.getItemAtPosition(position).toString());
                StateName = parent.getItemAtPosition(position).toString();
                mDialog.cancel();
            }
        });
        handleBackPressed(mDialog);
    }

    /**
     * Same searchable dialog as the state picker, but a tap fills text_city and CityName instead.
     */
    private void DisplayAllCities(final List<String> cityLists) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddUserActivity.this, android.R.layout.simple_list_item_1,
                android.R.id.text1, cityLists);
        final Dialog mDialog = new Dialog(AddUserActivity.this);
        mDialog.setContentView(R.layout.material_list);
        mDialog.setCancelable(false);
        mDialog.setTitle("Select Bank");
        ListView dialogListView = (ListView) mDialog.findViewById(R.id.list);
        EditText search_edit = (EditText) mDialog.findViewById(R.id.search_edit);
        mDialog.show();
        dialogListView.setAdapter(adapter);
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The value is read from the filtered adapter by its visible position, as in the
                // state picker.
                text_city.setText(parent.getItemAtPosition(position).toString());
                CityName = parent.getItemAtPosition(position).toString();
                mDialog.cancel();
            }
        });
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // When user changed the Text
                adapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        handleBackPressed(mDialog);
    }

    /**
     * Shows the combined bank strings in a searchable dialog and, on a tap, fills the bank name
     * and IFSC from the chosen string.
     */
    private void DisplayUserBankList(final List<UserBankResponse> bankLists, List<String> listUserBanksAccount) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(AddUserActivity.this, android.R.layout.simple_list_item_1,
                android.R.id.text1, listUserBanksAccount);
        final Dialog mDialog = new Dialog(AddUserActivity.this);
        mDialog.setContentView(R.layout.material_list);
        mDialog.setCancelable(false);
        mDialog.setTitle("Select Bank");
        ListView dialogListView = (ListView) mDialog.findViewById(R.id.list);
        EditText search_edit = (EditText) mDialog.findViewById(R.id.search_edit);
        mDialog.show();
        dialogListView.setAdapter(adapter);
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Splitting "Alpha\n-X1" on "\n-" gives ["Alpha", "X1"]: index 0 becomes the bank
                // text and index 1 the IFSC text, each trimmed.
                text_bank.setText(parent.getItemAtPosition(position).toString().split("\n-")[0].trim());
                mEdit_ifsc.setText(parent.getItemAtPosition(position).toString().split("\n-")[1].trim());
                // Read back from the views just set, so the fields hold the trimmed parts.
                // validate() reads IFSCCode again from mEdit_ifsc, so a later manual edit changes
                // the IFSC that is sent.
                BankName = text_bank.getText().toString();
                IFSCCode = mEdit_ifsc.getText().toString();
                // cancel() closes the dialog once both values have been copied.
                mDialog.cancel();
            }
        });
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // When user changed the Text
                adapter.getFilter().filter(s);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        handleBackPressed(mDialog);
    }

    /**
     * Reacts only to the back key: it dismisses the given dialog and consumes the event. Every
     * other key returns false and goes through the default handling.
     */
    private void handleBackPressed(final Dialog mDialog) {
        mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

}
