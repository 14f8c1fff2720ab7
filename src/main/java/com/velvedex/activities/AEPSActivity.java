/*
 * Runs an AEPS screen where an agent looks up a customer by mobile number, picks a bank and a
 * fingerprint device, and then sends either a balance enquiry or a cash withdrawal. Every server
 * call goes through ApiInterface with the username and password stored by PrefUtils, runs
 * asynchronously, and writes its result into activity fields that later steps read. A capture runs
 * in order: the mobile watcher or a capture method fills pidOpt, btn_thumb launches an external RD
 * service capture, and onActivityResult passes the PID XML to setBalancePidData or
 * setWithdrawalPidData. Those methods store it in biomatricdata before calling the matching
 * request. One device label is special-cased throughout: it gets fixed PidOptions and its own RD
 * package, and every other label uses server-fetched options.
 */
package com.velvedex.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Explode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.AEPSBankListAdapter;
import com.velvedex.pojo.balanceinformation.BalanceInformation;
import com.velvedex.pojo.model.PidData;
import com.velvedex.pojo.withdrawcashrequest.WithdrawcasgRequest;
import com.velvedex.pojoclass.AEPSBankList;
import com.velvedex.pojoclass.AEPSBankResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.CustomerRegistrationResponse;
import com.velvedex.pojoclass.CustomerSreachResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.RDHASH;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's SelectBankFromList callback, so a tap on a row of the bank dialog
 * arrives in selectbank with the row position.
 */
public class AEPSActivity extends AppCompatActivity implements AEPSBankListAdapter.SelectBankFromList {

    private TextView text_biometric,select_bank,text_balance;
    private EditText edit_mobile,edit_aadhar,edit_amount_,edit_customer;
    private LinearLayout btn_thumb;
    /**
     * Rows the bank dialog currently shows; selectbank indexes into it, so it must always be the
     * same list the live adapter was built from.
     */
    private List<AEPSBankList> listBanks = new ArrayList<>();
    /**
     * Full bank list from the server and the source that filter searches; it starts as an empty
     * list until getAllBankData gets a response.
     */
    private List<AEPSBankList> allBanks = new ArrayList<>();
    private RecyclerView view_bank_list;

    /**
     * Bank picker dialog from the most recent select_bank click; selectbank and the close icon
     * both dismiss it.
     */
    private AlertDialog alertDialog;

    private String IFSC = "";
    /**
     * Bank identifier set by selectbank and sent with both requests; while it is still empty,
     * btn_thumb refuses to start a capture.
     */
    private String IIN = "";

    /**
     * PID XML from the last successful capture, written by setBalancePidData or
     * setWithdrawalPidData and read by getBalanceInformation and withdrawaCash.
     */
    String biomatricdata;

    /**
     * Result of parsing the capture XML, kept until the next capture.
     */
    private PidData pidData = null;
    /**
     * Simple XML Persister that parses and rewrites PID data in onActivityResult; it is created in
     * onCreate.
     */
    private Serializer serializer = null;
    /**
     * PidOptions XML handed to the RD service; it stays null until the mobile watcher sets the
     * fixed string or a getPIDOptions response stores the server value.
     */
    String pidOpt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        setTitle("AEPS");
        setupWindowAnimations();

        // Created before any capture can start, because onActivityResult uses it without a null
        // check.
        serializer = new Persister();

        text_biometric=(TextView)findViewById(R.id.text_biometric);
        select_bank=(TextView)findViewById(R.id.select_bank);
        edit_mobile=(EditText)findViewById(R.id.edit_mobile);
        edit_customer=(EditText) findViewById(R.id.edit_customer);
        btn_thumb=(LinearLayout) findViewById(R.id.btn_thumb);
        edit_aadhar=(EditText)findViewById(R.id.edit_aadhar);
        edit_amount_=(EditText)findViewById(R.id.edit_amount_);
        text_balance=(TextView)findViewById(R.id.text_balance);


        // Runs the customer lookup and prepares PidOptions each time the mobile field reaches
        // exactly ten characters.
        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: typing the tenth digit fires the lookup once; deleting one digit and
                // typing it again fires it a second time, while an eleventh character does not.
                if(charSequence.toString().length() == 10) {
                    verifyCustomerByNumber(charSequence.toString());
                    // The device label is compared case-insensitively, and the label must already
                    // be chosen before the tenth digit for the right branch to run.
                    if(text_biometric.getText().toString().equalsIgnoreCase("Morpho")){
                        pidOpt="<PidOptions ver=\"1.0\">\n" +
                                "<Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\"/>\n" +
                                "</PidOptions>";
                    }
                    else {
                        // Asynchronous, and its return value is ignored; pidOpt is filled only
                        // when the response arrives.
                        getPIDOptions();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Opens a device picker; each option only rewrites the label text, and later code branches
        // on that text.
        text_biometric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View v = getLayoutInflater().inflate(R.layout.layout_select_device,null);
                ImageView image_cancel;
                LinearLayout morpho, mantra,congent,digital,starteck;

                image_cancel = v.findViewById(R.id.image_cancel);
                morpho = v.findViewById(R.id.morpho);
                mantra = v.findViewById(R.id.mantra);
                congent = v.findViewById(R.id.congent);
                digital = v.findViewById(R.id.digital);
                starteck = v.findViewById(R.id.starteck);

                // A new dialog is built on every click, and the option handlers close over this
                // local instance.
                final AlertDialog.Builder builder = new AlertDialog.Builder(AEPSActivity.this);
                builder.setView(v);
                AlertDialog alert = builder.create();
                alert.show();

                image_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });

                morpho.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        text_biometric.setText("Morpho");
                        alert.dismiss();
                    }
                });

                mantra.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        text_biometric.setText("Mantra Scanner");
                        alert.dismiss();
                    }
                });

                congent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        text_biometric.setText("Congent");
                        alert.dismiss();
                    }
                });

                digital.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        text_biometric.setText("Digital Persona");
                        alert.dismiss();
                    }
                });

                starteck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        text_biometric.setText("Starteak");
                        alert.dismiss();
                    }
                });

            }
        });

        // Fetched once at creation; if the bank dialog opens before the response arrives, it shows
        // the initial empty list.
        getAllBankData();

        select_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View v = getLayoutInflater().inflate(R.layout.layout_banklist,null);
                final AlertDialog.Builder builder = new AlertDialog.Builder(AEPSActivity.this);
                alertDialog = builder.create();
                alertDialog.setView(v);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                // Stored in a field so that filter, which runs from the search box, rebuilds the
                // RecyclerView of the dialog now open.
                view_bank_list = (RecyclerView)v.findViewById(R.id.view_bank_list);
                ImageView image_delete = (ImageView) v.findViewById(R.id.image_delete);

                EditText editbank = (EditText)v.findViewById(R.id.edit_searchbank);
                editbank.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Refilters the list on every keystroke, including deletions, against the
                        // full list.
                        filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                image_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                // Resets to the full list on each opening so positions match the fresh adapter;
                // listBanks and allBanks then point to the same list object.
                listBanks = allBanks;
                AEPSBankListAdapter adapter = new AEPSBankListAdapter(AEPSActivity.this, listBanks);
                view_bank_list.setLayoutManager(new LinearLayoutManager(AEPSActivity.this));
                view_bank_list.setAdapter(adapter);
                // Row taps come back through selectbank, which reads the tapped bank from
                // listBanks.
                adapter.setBankListener(AEPSActivity.this);
                alertDialog.show();
            }
        });


        // Validates in order: mobile present, Aadhaar length, bank chosen, then PidOptions state.
        // After that, the amount field decides between a balance enquiry and a withdrawal.
        btn_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (edit_mobile.getText().toString().isEmpty()){
                    edit_mobile.setError("Enter mobile number");
                    edit_mobile.requestFocus();
                }
                else {
                    edit_mobile.setError(null);
                    if (edit_aadhar.getText().toString().isEmpty()){
                        edit_aadhar.setError("Enter valid aadhar number");
                    }
                    else if(edit_aadhar.getText().toString().length() != 12){
                        edit_aadhar.setError("Enter valid aadhar number");
                    }
                    else {
                        edit_aadhar.setError(null);

                        // IIN is set only by selectbank, so this stops a capture until a bank row
                        // has been tapped.
                        if (IIN.isEmpty()){
                            ConstantClass.displayMessageDialog(AEPSActivity.this,"","Select Bank properly");
                        }
                        else{

                            // Only a non-null empty string blocks here; a null pidOpt falls
                            // through, and the capture method then fetches options instead of
                            // capturing.
                            if (pidOpt != null && pidOpt.isEmpty()){
                                edit_aadhar.setError("Enter adhar number");

                            }
                            else if (edit_amount_.getText().toString().trim().isEmpty()){
                                getBiomatricInformation();
                            }
                            else{
                                getBiomatricInformationForWithdrawal();
                            }
                        }

                    }
                }

            }
        });

    }

    /**
     * Keeps the banks whose names contain the key, ignoring case. Example: "ban" keeps names
     * containing "Ban", "BAN" or "ban", and an empty key keeps every bank.
     */
    private void filter(String key) {

        List<AEPSBankList> temp = new ArrayList<>();
        for(AEPSBankList d: allBanks){
            if(d.getBankName().toLowerCase().contains(key.toLowerCase())){
                temp.add(d);
            }
        }
        //update recyclerview
        listBanks = temp;

        // A new adapter is attached for each filter pass instead of updating the old one.
        AEPSBankListAdapter adapter = new AEPSBankListAdapter(AEPSActivity.this, listBanks);
        view_bank_list.setLayoutManager(new LinearLayoutManager(AEPSActivity.this));
        view_bank_list.setAdapter(adapter);
        adapter.setBankListener(AEPSActivity.this);
    }

    /**
     * Looks up the customer by mobile number. If the server returns customer data, the name field
     * is filled; if the data is missing, a registration dialog collects a name and calls
     * customerRegistration.
     */
    private void verifyCustomerByNumber(String mobileNumber) {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(AEPSActivity.this);
        progressDialog.show();

        HashMap<String, String> data = new HashMap<>();
        data.put("UserName",PrefUtils.getFromPrefs(AEPSActivity.this,"username",""));
        data.put("Password",PrefUtils.getFromPrefs(AEPSActivity.this,"password",""));
        data.put("MobileNumber",mobileNumber);

        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<CustomerSreachResponse> call = apiInterface.getCustomerSearch(data);
        call.enqueue(new Callback<CustomerSreachResponse>() {
            @Override
            public void onResponse(Call<CustomerSreachResponse> call, Response<CustomerSreachResponse> response) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

                // A null body, such as from an HTTP error status, is ignored with no message.
                if(response.body() != null){
                    CustomerSreachResponse response1 = response.body();

                    // Missing DATA is read as an unregistered number, which triggers the
                    // registration prompt.
                    if(response1.getDATA() != null){
                        final CustomerSreachResponse.CUSTOMER_DATA data = response1.getDATA();
                        edit_customer.setText(data.getSEDNERFNAME());
                    }
                    else {
                        View v = getLayoutInflater().inflate(R.layout.layout_register_user,null);
                        EditText edit_name;
                        Button btn_register;
                        ImageView image_cancel;

                        edit_name= v.findViewById(R.id.edit_fullname);
                        btn_register=v.findViewById(R.id.btn_register);
                        image_cancel=v.findViewById(R.id.image_cancel);
                        final AlertDialog dialog = new AlertDialog.Builder(AEPSActivity.this).create();
                        dialog.setView(v);
                        dialog.show();

                        // Back presses and outside touches cannot close it, so only the cancel
                        // icon or a successful register tap dismisses it.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);

                        image_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        btn_register.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty name keeps the dialog open with an error; any non-empty
                                // text, even spaces, is accepted.
                                if (edit_name.getText().toString().isEmpty()){
                                    edit_name.setError("enter full name");
                                    edit_name.requestFocus();
                                }
                                else {
                                    dialog.dismiss();
                                    // Registers with the mobile number captured when the lookup
                                    // started, not the current field text.
                                    customerRegistration(mobileNumber,edit_name.getText().toString());
                                }
                            }
                        });

                    }

                }

            }

            @Override
            public void onFailure(Call<CustomerSreachResponse> call, Throwable t) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

                // String.valueOf turns a null throwable message into the text "null" instead of
                // failing.
                ConstantClass.displayMessageDialog(AEPSActivity.this,getString(R.string.server_problem),String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Registers a customer name for a mobile number and, on any non-null response, shows the
     * server message and puts the typed name in the customer field.
     */
    private void customerRegistration(String MobileNumber, String FullName) {

        final ProgressDialog dialog = CustomProgressDialog.getDialogue(AEPSActivity.this);
        dialog.show();

        HashMap<String, String> data = new HashMap<>();
        data.put("UserName",PrefUtils.getFromPrefs(AEPSActivity.this,"username",""));
        data.put("Password",PrefUtils.getFromPrefs(AEPSActivity.this,"password",""));
        data.put("MobileNumber",MobileNumber);
        data.put("CustomerName",FullName);

        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<CustomerRegistrationResponse> call = apiInterface.getCustomerRegistration(data);
        call.enqueue(new Callback<CustomerRegistrationResponse>() {
            @Override
            public void onResponse(Call<CustomerRegistrationResponse> call, Response<CustomerRegistrationResponse> response) {

                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }

                if(response.body() != null){
                    CustomerRegistrationResponse response1 = response.body();
                    ConstantClass.displayMessageDialog(AEPSActivity.this,"",response1.getRESPMSG());
                    // Filled from the local argument whatever message the server sent, so the
                    // field shows the name even if registration was refused.
                    edit_customer.setText(FullName);
                }

            }

            @Override
            public void onFailure(Call<CustomerRegistrationResponse> call, Throwable t) {

                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                ConstantClass.displayMessageDialog(AEPSActivity.this,getString(R.string.server_problem),String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     * Plays the reverse window transition after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        supportFinishAfterTransition();
    }

    /**
     * Sets an explode animation as the window enter transition.
     */
    private void setupWindowAnimations() {
        Explode explode = new Explode();
        getWindow().setEnterTransition(explode);
    }
    /**
     * Routes the toolbar up arrow through the same back handling and reports the event as
     * consumed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Loads the AEPS bank list with the stored credentials; failures show a server-problem dialog,
     * and a null body leaves the lists unchanged.
     */
    private void getAllBankData() {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(AEPSActivity.this);
        progressDialog.show();

        HashMap<String, String> data = new HashMap<>();
        data.put("UserName",PrefUtils.getFromPrefs(AEPSActivity.this,"username",""));
        data.put("Password",PrefUtils.getFromPrefs(AEPSActivity.this,"password",""));

        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<AEPSBankResponse> call = apiInterface.getAEPSBankList(data);
        call.enqueue(new Callback<AEPSBankResponse>() {
            @Override
            public void onResponse(Call<AEPSBankResponse> call, Response<AEPSBankResponse> response) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

                if(response.body() != null){
                    AEPSBankResponse response1 = response.body();
                    // Both fields now refer to the server's list; filter builds new lists, so this
                    // one stays the full set.
                    listBanks = allBanks = response1.getData();

                }

            }

            @Override
            public void onFailure(Call<AEPSBankResponse> call, Throwable t) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

                ConstantClass.displayMessageDialog(AEPSActivity.this,getString(R.string.server_problem),String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     * Reads the bank at the tapped position from listBanks, which is filtered or full depending on
     * the search, and stores its IIN for later requests.
     */
    @Override
    public void selectbank(int posistion) {

        select_bank.setText(listBanks.get(posistion).getBankName());
        IIN = listBanks.get(posistion).getIIN();
        alertDialog.dismiss();
    }

    /**
     * Asks the server for PidOptions for the current mobile number and device. The special-cased
     * label maps to one device string, and every other label, including the untouched initial
     * text, maps to the other.
     */
    private String getPIDOptions() {

        String device="";


        if (text_biometric.getText().toString().equalsIgnoreCase("Morpho")){
            device="MORPHO_PROTOBUF";
        }
        else {
            device="MANTRA_PROTOBUF";
        }

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(AEPSActivity.this);
        progressDialog.show();

        HashMap<String,String> data = new HashMap<>();
        data.put("Password",PrefUtils.getFromPrefs(AEPSActivity.this,"password",""));
        data.put("UserName",PrefUtils.getFromPrefs(AEPSActivity.this,"username",""));
        data.put("MobileNumber",edit_mobile.getText().toString());
        data.put("Device",device);


        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<RDHASH> call = apiInterface.getRDHASH(data);
        call.enqueue(new Callback<RDHASH>() {
            @Override
            public void onResponse(Call<RDHASH> call, Response<RDHASH> response) {

                progressDialog.dismiss();
                // A null body shows the HTTP status message and leaves pidOpt as it was.
                if (response.body() == null){
                    ConstantClass.displayMessageDialog(AEPSActivity.this,"",response.message());
                    return;
                }
                // Only RESPCODE 200 updates pidOpt; any other code keeps the previous value
                // without a message.
                if (response.body().getRESPCODE()==200){
                    pidOpt = response.body().getDATA().getPidOpt();
                }

            }

            @Override
            public void onFailure(Call<RDHASH> call, Throwable t) {
                progressDialog.dismiss();
                ConstantClass.displayMessageDialog(AEPSActivity.this,"",t.getMessage());

            }
        });

        // Returns the field as it is when the request is queued, before the response can change
        // it.
        return pidOpt;
    }

    /**
     * Starts a fingerprint capture for a withdrawal with request code 3, using the RD package that
     * matches the device label. If pidOpt is null, it only requests options, so the agent must tap
     * again after they arrive.
     */
    private void getBiomatricInformationForWithdrawal() {

        if(pidOpt != null){

            if(!text_biometric.getText().toString().equalsIgnoreCase("Morpho")) {

                try {
                    boolean isAppInstalled = isAppInstalled(this, "com.mantra.rdservice");
                    if (isAppInstalled) {

                        Log.e("PidOptions", pidOpt);
                        Intent intent1 = new Intent();
                        // The RD service capture action takes PidOptions in the PID_OPTIONS extra
                        // and returns PID_DATA in the result intent.
                        intent1.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent1.putExtra("PID_OPTIONS", pidOpt);
                        startActivityForResult(intent1, 3);
                    }
                    else {
                        Intent intent = new Intent();
                        onGoToAnotherInAppStore(intent, "com.mantra.rdservice");
                    }
                } catch (Exception e) {
                    Intent intent = new Intent();
                    onGoToAnotherInAppStore(intent, "com.mantra.rdservice");
                }



            }
            else {
                try {
                    boolean isAppInstalled = isAppInstalled(this, "com.scl.rdservice");
                    if (isAppInstalled) {

                        Log.e("PidOptions", pidOpt);
                        Intent intent1 = new Intent();
                        intent1.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent1.putExtra("PID_OPTIONS", pidOpt);
                        startActivityForResult(intent1, 3);
                    }
                    else {
                        Intent intent = new Intent();
                        onGoToAnotherInAppStore(intent, "com.scl.rdservice");
                    }
                } catch (Exception e) {
                    Intent intent = new Intent();
                    onGoToAnotherInAppStore(intent, "com.scl.rdservice");
                }

            }

        }
        else {
            getPIDOptions();
        }
    }


    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, and
     * that exception becomes false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Ignores the incoming intent and builds a new view intent: it tries the store app's market
     * scheme first and falls back to the store web page.
     */
    private void onGoToAnotherInAppStore(Intent intent, String pkg_name) {
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + pkg_name));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + pkg_name));
            startActivity(intent);
        }
    }

    /**
     * Same flow as the withdrawal capture, but uses request code 2 so the result is routed to the
     * balance enquiry.
     */
    private void getBiomatricInformation() {


        if(pidOpt != null){

            if(!text_biometric.getText().toString().equalsIgnoreCase("Morpho")) {

                try {
                    boolean isAppInstalled = isAppInstalled(this, "com.mantra.rdservice");
                    if (isAppInstalled) {

                        Log.e("PidOptions", pidOpt);
                        Intent intent1 = new Intent();
                        intent1.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent1.putExtra("PID_OPTIONS", pidOpt);
                        startActivityForResult(intent1, 2);
                    }
                    else {
                        Intent intent = new Intent();
                        onGoToAnotherInAppStore(intent, "com.mantra.rdservice");
                    }
                } catch (Exception e) {
                    Intent intent = new Intent();
                    onGoToAnotherInAppStore(intent, "com.mantra.rdservice");
                }



            }
            else {
                try {
                    boolean isAppInstalled = isAppInstalled(this, "com.scl.rdservice");
                    if (isAppInstalled) {

                        Log.e("PidOptions", pidOpt);
                        Intent intent1 = new Intent();
                        intent1.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent1.putExtra("PID_OPTIONS", pidOpt);
                        startActivityForResult(intent1, 2);
                    }
                    else {
                        Intent intent = new Intent();
                        onGoToAnotherInAppStore(intent, "com.scl.rdservice");
                    }
                } catch (Exception e) {
                    Intent intent = new Intent();
                    onGoToAnotherInAppStore(intent, "com.scl.rdservice");
                }

            }

        }
        else {
            getPIDOptions();
        }
    }

    /**
     * Dispatches on request code: 1 takes a device name, 2 sends PID data to the balance enquiry,
     * and 3 sends it to the withdrawal.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 1:
                // Applies a DeviceName extra to the device label when one is present.
                if (data.getStringExtra("DeviceName") != null) {
                    text_biometric.setText(data.getStringExtra("DeviceName"));
                }
                break;
            case 2:
                // Cancelled or failed captures are ignored without a message.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            String result = data.getStringExtra("PID_DATA");
                            if (result != null) {
                                // For the special-cased device the raw PID string is sent; for
                                // others it is parsed into PidData and written back out, and that
                                // rewritten XML is sent instead.
                                if(text_biometric.getText().toString().equalsIgnoreCase("Morpho")){
                                    setBalancePidData(data.getStringExtra("PID_DATA"));
                                }
                                else {
                                    pidData = serializer.read(PidData.class, result);
                                    StringWriter writer = new StringWriter();
                                    serializer.write(pidData, writer);
                                    String data1 = writer.toString();
                                    setBalancePidData(data1);
                                    Log.e("Data******", "PID data length " + data1.length());
                                }

                            }
                        } else {
                            Toast.makeText(this, "Data not capcture", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialze pid data", e);
                    }
                }
                break;
            case 3:
                // Same handling as code 2, but the result goes to setWithdrawalPidData.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            String result = data.getStringExtra("PID_DATA");
                            if (result != null) {
                                if(text_biometric.getText().toString().equalsIgnoreCase("Morpho")){
                                    setWithdrawalPidData(data.getStringExtra("PID_DATA"));
                                }
                                else {
                                    pidData = serializer.read(PidData.class, result);
                                    StringWriter writer = new StringWriter();
                                    serializer.write(pidData, writer);
                                    String data1 = writer.toString();
                                    setWithdrawalPidData(data1);
                                    Log.e("Data******", "PID data length " + data1.length());
                                }

                            }
                        } else {
                            Toast.makeText(this, "Data not capcture", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialze pid data", e);
                    }
                }
                break;
        }
    }

    /**
     * Stores the captured PID XML on the UI thread and then starts the withdrawal request.
     */
    private void setWithdrawalPidData(final String s) {

        runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {

                Log.d("your_tag", "PID data received");

                if(text_biometric.getText().toString().equalsIgnoreCase("Morpho")){
                    biomatricdata = s;
                }
                else {
                    biomatricdata  = "<?xml version=\"1.0\"?>"+s;
                }

                biomatricdata = s;

                // Must run after biomatricdata is set, because withdrawaCash reads the field
                // instead of taking a parameter.
                withdrawaCash();



            }
        });
    }

    /**
     * Stores the captured PID XML on the UI thread and then starts the balance enquiry.
     */
    private void setBalancePidData(final String s) {

        runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {

                Log.d("your_tag", "PID data received");

                if(text_biometric.getText().toString().equalsIgnoreCase("Morpho")){
                    biomatricdata = s;
                }
                else {
                    biomatricdata  = "<?xml version=\"1.0\"?>"+s;
                }

                biomatricdata = s;

                // Must follow the assignment, because getBalanceInformation reads biomatricdata
                // from the field.
                getBalanceInformation();



            }
        });
    }


    /**
     * Sends mobile, Aadhaar, IIN, biometric XML and credentials as a map. StatusCode 1 writes the
     * actual balance into text_balance, and other codes toast the server message.
     */
    private void getBalanceInformation(){

        HashMap<String, String> data = new HashMap<>();
        data.put("MobileNumber", edit_mobile.getText().toString().trim());
        data.put("AadharNumber", edit_aadhar.getText().toString().trim());
        data.put("IIN", IIN);
        data.put("BiometricData", biomatricdata);
        data.put("Password", PrefUtils.getFromPrefs(AEPSActivity.this,"password",""));
        data.put("UserName", PrefUtils.getFromPrefs(AEPSActivity.this,"username",""));


        final ProgressDialog dialog = CustomProgressDialog.getDialogue(AEPSActivity.this);
        dialog.show();
        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        Call<BalanceInformation> call = apiInterface.getBalanceInformation(data);
        call.enqueue(new Callback<BalanceInformation>() {
            @Override
            public void onResponse(Call<BalanceInformation> call, Response<BalanceInformation> response) {

                // The try also catches a null body, whose exception message is toasted after the
                // dialog closes.
                try {
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }

                    if (response.body().getStatusCode()==0){
                        Toast.makeText(AEPSActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    if (response.body().getStatusCode()==1){
                        text_balance.setText(response.body().getData().getBalanceAmountActual());
                    }
                    else {
                        Toast.makeText(AEPSActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
                catch (Exception e){

                    Toast.makeText(AEPSActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }

                }

            }

            @Override
            public void onFailure(Call<BalanceInformation> call, Throwable t) {
                // A network failure only closes the progress dialog and shows nothing to the user.
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Builds a withdrawal request object from the form and biometric data. Success opens
     * WithdrawCashStatus and closes this screen; failure shows the server message.
     */
    private void withdrawaCash(){
        WithdrawcasgRequest request = new WithdrawcasgRequest();
        request.setmBiomatricData(biomatricdata);
        request.setmIIN(IIN);
        request.setmAadhar(edit_aadhar.getText().toString().trim());
        // The agreement flag is always sent as true.
        request.setmIsAgree(true);
        // Parses the amount as a double: "250" gives 250.0, while "1,000" or "abc" throws
        // NumberFormatException on the UI thread before any request is made.
        request.setmAmount(Double.parseDouble(edit_amount_.getText().toString().trim()));
        request.setmMobileNumber(edit_mobile.getText().toString().trim());

        request.setUserName(PrefUtils.getFromPrefs(AEPSActivity.this,"username",""));
        request.setPassword(PrefUtils.getFromPrefs(AEPSActivity.this,"password",""));

        final ProgressDialog dialog = CustomProgressDialog.getDialogue(AEPSActivity.this);
        dialog.show();
        ApiInterface apiInterface = ApiService.getApiClient().create(ApiInterface.class);
        // The withdrawal reply is read into the same BalanceInformation type that the balance
        // enquiry uses.
        Call<BalanceInformation> call = apiInterface.getWithdrawal(request);
        call.enqueue(new Callback<BalanceInformation>() {
            @Override
            public void onResponse(Call<BalanceInformation> call, Response<BalanceInformation> response) {

                if(dialog.isShowing()){
                    dialog.dismiss();
                }

                // A null body toasts the HTTP status message and stops there.
                if (response.body() == null){
                    Toast.makeText(AEPSActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // StatusCode 1 means success: the message and data go to WithdrawCashStatus, and
                // finish() removes this screen from the back stack.
                if (response.body().getStatusCode() == 1){

                    Toast.makeText(AEPSActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(AEPSActivity.this,WithdrawCashStatus.class);
                    intent.putExtra("Status",response.body().getMessage());
                    intent.putExtra("Data",response.body().getData());
                    startActivity(intent);
                    finish();
                }
                else {
                    // Any other status code keeps the form open and shows the server message in a
                    // dialog.
                    ConstantClass.displayMessageDialog(AEPSActivity.this,"Failure",response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<BalanceInformation> call, Throwable t) {

                // Network failures toast the throwable's message, and the entered form data stays
                // in place for a retry.
                Toast.makeText(AEPSActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                if(dialog.isShowing()){
                    dialog.dismiss();
                }

            }
        });
    }
}
