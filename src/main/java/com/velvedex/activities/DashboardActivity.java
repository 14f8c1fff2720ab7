/*
 * Home screen: a balance header, service tiles that open other screens, and a lower area that is
 * either a fragment container or the plans panel. onClick routes every registered view; the
 * history tabs replace the fragment through showFragment, which also hides the plans panel, while
 * the plans tab hides the container and shows the panel. In that panel showPlans fills a
 * seven-page pager and getROffers fetches offers for one number, and the spinner and pager keep
 * each other's position in step. The balance is fetched on create, on restart and on each local
 * "BalanceRefrsh" broadcast, and every successful fetch also stores it in pref
 * "Wallet_Main_Balance".
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.ROfferAdapter;
import com.velvedex.adapters.ViewPagerPlansAdapter;
import com.velvedex.fragments.CreditHistoryFragment;
import com.velvedex.fragments.PaymentHistoryFragment;
import com.velvedex.fragments.RaiseComplaintsReportFragment;
import com.velvedex.fragments.RechargeBillsFragment;
import com.velvedex.fragments.SearchNumberFragment;
import com.velvedex.money_transfer.MoneyTransferActivity;
import com.velvedex.money_transfer_ez.MoneyEzMoneyLoginActivity;
import com.velvedex.pojo.mobile_roffer.MobileROfferResponse_Data;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.GetBalance;
import com.velvedex.pojoclass.MobilePlansResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The retailer's home: the wallet balance, a tile for each service, and tabs for the histories,
 * the complaints and the mobile plans and R-offers.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView text_balance, text_offers_message;
    private View dashboard_container, layout_plans, layout_plan_tabs;
    private EditText edit_plan_number, edit_plan_operator, edit_plan_circle;
    private Spinner spinner_plan_tab;
    private ViewPager plan_pager;
    private RecyclerView offer_list;

    // A transfer sends "BalanceRefrsh" when it has moved money; the balance is read again.
    private final BroadcastReceiver balanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast starts its own request with its own progress dialog.
            getUserBalance();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setTitle("Home");

        text_balance = (TextView) findViewById(R.id.text_balance);
        text_offers_message = (TextView) findViewById(R.id.text_offers_message);
        dashboard_container = findViewById(R.id.dashboard_container);
        layout_plans = findViewById(R.id.layout_plans);
        layout_plan_tabs = findViewById(R.id.layout_plan_tabs);
        edit_plan_number = (EditText) findViewById(R.id.edit_plan_number);
        edit_plan_operator = (EditText) findViewById(R.id.edit_plan_operator);
        edit_plan_circle = (EditText) findViewById(R.id.edit_plan_circle);
        spinner_plan_tab = (Spinner) findViewById(R.id.spinner_plan_tab);
        plan_pager = (ViewPager) findViewById(R.id.plan_pager);
        offer_list = (RecyclerView) findViewById(R.id.offer_list);
        offer_list.setLayoutManager(new LinearLayoutManager(this));

        // Every id here is routed to onClick; an id listed here but without a case there does
        // nothing when tapped.
        int[] clickable = {R.id.btn_datacard, R.id.btn_bbps, R.id.btn_aeps, R.id.btn_money_transfer, R.id.btn_money_ez,
                R.id.btn_commission, R.id.btn_logout, R.id.tab_history, R.id.tab_search, R.id.tab_credit, R.id.tab_payment,
                R.id.tab_complaints, R.id.tab_plans, R.id.btn_show_plans, R.id.btn_show_offers};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }

        // The spinner and pager mirror each other: picking a spinner entry moves the pager,
        // swiping a page moves the spinner; setting the position each already has does not call
        // back again, so the pair does not loop.
        spinner_plan_tab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                plan_pager.setCurrentItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        plan_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                spinner_plan_tab.setSelection(position);
            }
        });

        // Registered in onCreate and removed in onDestroy, so the receiver lives exactly as long
        // as this screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(balanceReceiver, new IntentFilter("BalanceRefrsh"));
        getUserBalance();
        // The lower area starts on the recharge history tab.
        showFragment(new RechargeBillsFragment());
    }

    // Back at the front after any screen that may have moved money: the balance is read again.
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning here from another screen always reads the balance again, whether or not money
        // moved.
        getUserBalance();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches a destroyed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datacard:
                startActivity(new Intent(this, DataCardRechargeActivity.class));
                break;
            case R.id.btn_bbps:
                startActivity(new Intent(this, BBPS_ListActivity.class));
                break;
            case R.id.btn_aeps:
                startActivity(new Intent(this, AEPSActivity.class));
                break;
            case R.id.btn_money_transfer:
                startActivity(new Intent(this, MoneyTransferActivity.class));
                break;
            case R.id.btn_money_ez:
                startActivity(new Intent(this, MoneyEzMoneyLoginActivity.class));
                break;
            case R.id.btn_commission:
                startActivity(new Intent(this, CommissionActivity.class));
                break;
            // Opens login and finishes this screen, so back from login does not return here.
            case R.id.btn_logout:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.tab_history:
                showFragment(new RechargeBillsFragment());
                break;
            case R.id.tab_search:
                showFragment(new SearchNumberFragment());
                break;
            case R.id.tab_credit:
                showFragment(new CreditHistoryFragment());
                break;
            case R.id.tab_payment:
                showFragment(new PaymentHistoryFragment());
                break;
            case R.id.tab_complaints:
                showFragment(new RaiseComplaintsReportFragment());
                break;
            // The plans tab only swaps the visible panels; no request is made until one of the two
            // buttons is pressed.
            case R.id.tab_plans:
                dashboard_container.setVisibility(View.GONE);
                layout_plans.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_show_plans:
                showPlans();
                break;
            case R.id.btn_show_offers:
                getROffers();
                break;
        }
    }

    /**
     * Every history tab passes through here, so the plans panel is always hidden while a fragment
     * shows; the transaction is not added to the back stack, so back leaves the screen instead of
     * stepping through tabs.
     */
    private void showFragment(Fragment fragment) {
        layout_plans.setVisibility(View.GONE);
        dashboard_container.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.dashboard_container, fragment).commit();
    }

    /**
     * Needs operator and circle but not the number; both go to the pager adapter in a bundle
     * together with a page count of seven.
     */
    private void showPlans() {
        String operator = edit_plan_operator.getText().toString().trim();
        String circle = edit_plan_circle.getText().toString().trim();
        if (operator.isEmpty()) {
            edit_plan_operator.setError("Enter operator");
        } else if (circle.isEmpty()) {
            edit_plan_circle.setError("Enter circle");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("OperatorName", operator);
            bundle.putString("Circle", circle);
            // Hides the offers list and its message so only the plan tabs are visible in the
            // panel.
            offer_list.setVisibility(View.GONE);
            text_offers_message.setVisibility(View.GONE);
            layout_plan_tabs.setVisibility(View.VISIBLE);
            plan_pager.setAdapter(new ViewPagerPlansAdapter(getSupportFragmentManager(), 7, bundle));
            // Each new search starts from the first page.
            spinner_plan_tab.setSelection(0);
        }
    }

    /**
     * The number is checked only by length after trimming: 9 or 11 characters are rejected,
     * exactly 10 pass; the circle is not needed for offers.
     */
    private void getROffers() {
        String number = edit_plan_number.getText().toString().trim();
        String operator = edit_plan_operator.getText().toString().trim();
        if (number.length() != 10) {
            edit_plan_number.setError("Enter 10 digit number");
            return;
        }
        if (operator.isEmpty()) {
            edit_plan_operator.setError("Enter operator");
            return;
        }
        // Hides the plan tabs so the offers list or message takes their place.
        layout_plan_tabs.setVisibility(View.GONE);
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiService.getApiClient().create(ApiInterface.class).getMobileSpecialPlan(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", ""), operator, number).enqueue(new Callback<MobilePlansResponse>() {
            @Override
            public void onResponse(Call<MobilePlansResponse> call, Response<MobilePlansResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MobilePlansResponse body = response.body();
                // All three conditions are needed to show offers; otherwise the list is hidden and
                // the message shows the server's remarks, or the HTTP message when there is no
                // body.
                if (body != null && "Success".equals(body.getStatus()) && body.getData() != null) {
                    text_offers_message.setVisibility(View.GONE);
                    offer_list.setVisibility(View.VISIBLE);
                    offer_list.setAdapter(new ROfferAdapter(DashboardActivity.this, body.getData(), new ROfferAdapter.OnclickData() {
                        @Override
                        public void getamount(MobileROfferResponse_Data data) {
                            Toast.makeText(DashboardActivity.this, "Offer " + getString(R.string.Rs) + " " + data.getAmount() + ": " + data.getDetails(), Toast.LENGTH_LONG).show();
                        }
                    }));
                } else {
                    offer_list.setVisibility(View.GONE);
                    text_offers_message.setVisibility(View.VISIBLE);
                    text_offers_message.setText(body != null ? body.getRemarks() : response.message());
                }
            }

            @Override
            public void onFailure(Call<MobilePlansResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashboardActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }

    /**
     * Each call creates its own dialog, so overlapping calls from onRestart and the broadcast each
     * show and dismiss their own.
     */
    private void getUserBalance() {
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        ApiService.getApiClient().create(ApiInterface.class).getUserBalance(PrefUtils.getFromPrefs(this, "username", ""),
                PrefUtils.getFromPrefs(this, "password", "")).enqueue(new Callback<GetBalance>() {
            @Override
            public void onResponse(Call<GetBalance> call, Response<GetBalance> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                GetBalance data = response.body();
                // Only a "Success" reply changes the text and the pref; any other reply leaves
                // both as they were, with no message shown.
                if (data != null && "Success".equals(data.getStatus())) {
                    String balance = data.getData().getMainBalance();
                    text_balance.setText(balance);
                    // The same value shown in the header is stored under "Wallet_Main_Balance".
                    PrefUtils.saveToPrefs(DashboardActivity.this, "Wallet_Main_Balance", balance);
                }
            }

            @Override
            public void onFailure(Call<GetBalance> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DashboardActivity.this, getString(R.string.server_problem), t.getMessage());
            }
        });
    }
}
