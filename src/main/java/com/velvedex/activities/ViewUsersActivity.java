/*
 * Lists the child users that the server returns for the user type picked in a spinner, lets a
 * search box narrow that list on the device, and shows the summed balance of whatever is listed as
 * a total. Picking a type stores it in user_type and calls viewAllRetailers. That method posts the
 * saved login with that type and, on a non-null body, replaces listRetailser, recomputes
 * total_price and sets a new adapter. Typing calls filter, which only reads listRetailser, so
 * searching never goes to the server. Clearing the box puts back an adapter over the full list.
 */
package com.velvedex.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.ViewRetailersAdapter;
import com.velvedex.pojoclass.ChildUsersResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiService;
import com.velvedex.services.ManageUserServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewUsersActivity extends AppCompatActivity {

    private RecyclerView recycle_userlist;
    private EditText edit_searchuser;
    private TextView text_no_content, text_total_price;
    /**
     * Holds the last list the server returned. filter and the empty-search branch read it, and
     * each fetch replaces it rather than adding to it.
     */
    private List<ChildUsersResponse> listRetailser = new ArrayList<>();
    private Spinner spinner_user_type;
    /**
     * Empty until the spinner reports a selection; it is sent as the UserType request value.
     */
    private String user_type = "";
    /**
     * Sum of getBalance over the rows currently shown, displayed as "TOTAL: " plus the double, so
     * balances 100.5 and 200 give "TOTAL: 300.5".
     */
    private double total_price = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_view_users);
        initComponents();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("View Users");

        recycle_userlist.setLayoutManager(new LinearLayoutManager(this));

        edit_searchuser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the adapter is reset here; the TOTAL label keeps the value set by the last
                // filter or fetch.
                if (s.toString().length() == 0) {
                    ViewRetailersAdapter viewRetailersAdapter = new ViewRetailersAdapter(ViewUsersActivity.this, listRetailser);
                    recycle_userlist.setAdapter(viewRetailersAdapter);
                } else {
                    filter(s.toString());
                }
            }
        });

        spinner_user_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android normally reports the spinner's initial selection too, so this is what
                // starts the first load. Every later pick starts a new request with the item's
                // text as the type.
                user_type = parent.getItemAtPosition(position).toString();
                viewAllRetailers();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    private void filter(String text) {
        List<ChildUsersResponse> temp_filter_list = new ArrayList<>();
        for (ChildUsersResponse dt : listRetailser) {
            // Case-insensitive substring match on either name, so "ram" keeps a user whose full
            // name is "Ramesh" or whose user name is "ram01". The order of listRetailser is kept.
            if (dt.getFullName().toLowerCase().contains(text.toLowerCase()) || dt.getUserName().toLowerCase().contains(text.toLowerCase())) {
                temp_filter_list.add(dt);
            }
        }
        // Reset before summing so the total covers only the matched rows, not the previous total
        // added again.
        total_price = 0;
        for (ChildUsersResponse p : temp_filter_list) {
            total_price = total_price + p.getBalance();
        }
        text_total_price.setText("TOTAL: " + total_price);

        // A new adapter is built on every keystroke rather than updating the old one.
        ViewRetailersAdapter viewRetailersAdapter = new ViewRetailersAdapter(ViewUsersActivity.this, temp_filter_list);
        recycle_userlist.setAdapter(viewRetailersAdapter);
    }

    private void initComponents() {
        recycle_userlist = (RecyclerView) findViewById(R.id.recycle_userlist);
        edit_searchuser = (EditText) findViewById(R.id.edit_searchuser);
        text_no_content = (TextView) findViewById(R.id.text_no_content);
        spinner_user_type = (Spinner) findViewById(R.id.spinner_user_type);
        text_total_price = (TextView) findViewById(R.id.text_total_price);


    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The progress dialog is shown before the call and dismissed in both callbacks, so either
     * outcome closes it. Retrofit runs these callbacks on the main thread, which is why they touch
     * views directly.
     */
    private void viewAllRetailers() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        HashMap<String, String> data = new HashMap<>();
        // Credentials come from stored preferences and fall back to "" when none are saved.
        data.put("UserName", PrefUtils.getFromPrefs(this, "username", ""));
        data.put("Password", PrefUtils.getFromPrefs(this, "password", ""));
        data.put("UserType", user_type);
        data.put("MobileNumber", "");

        Call<List<ChildUsersResponse>> call = ApiService.getApiClient().create(ManageUserServices.class).ChildUsers(data);
        call.enqueue(new Callback<List<ChildUsersResponse>>() {
            @Override
            public void onResponse(Call<List<ChildUsersResponse>> call, Response<List<ChildUsersResponse>> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                List<ChildUsersResponse> list = response.body();
                // Retrofit gives a null body for a non-2xx response, so such replies land in the
                // no-content branch. An empty list still takes this branch and shows no rows with
                // "TOTAL: 0.0".
                if (list != null) {
                    recycle_userlist.setVisibility(View.VISIBLE);
                    text_no_content.setVisibility(View.GONE);
                    listRetailser = list;
                    total_price = 0;
                    for (ChildUsersResponse p : listRetailser) {
                        total_price = total_price + p.getBalance();
                    }

                    text_total_price.setText("TOTAL: " + total_price);
                    // A fetch shows the full list even if the search box still holds text.
                    ViewRetailersAdapter viewRetailersAdapter = new ViewRetailersAdapter(ViewUsersActivity.this, listRetailser);
                    recycle_userlist.setAdapter(viewRetailersAdapter);
                } else {

                    recycle_userlist.setVisibility(View.GONE);
                    text_no_content.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onFailure(Call<List<ChildUsersResponse>> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // String.valueOf turns a null exception message into the text "null" instead of
                // throwing.
                ConstantClass.displayMessageDialog(ViewUsersActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the up arrow enabled in onCreate act exactly like the back button.
        onBackPressed();
        return true;
    }
}
