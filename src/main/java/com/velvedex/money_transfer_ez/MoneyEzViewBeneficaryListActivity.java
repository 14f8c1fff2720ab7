/*
 * Shows the beneficiaries saved against the sender mobile number kept in preferences, and lets the
 * user act on each one. The list is fetched from a remote service every time the screen resumes.
 * Tapping a row opens a transfer bottom sheet. A long press asks for confirmation and then sends a
 * delete request, after which the list is fetched again. Menu items open an add-beneficiary
 * screen, a limits screen built from intent extras, or a history screen filled by a second service
 * call. Every request reads the user id, password and mobile number from preferences and is sent
 * asynchronously with Retrofit's enqueue, which updates views in its callbacks.
 */
package com.velvedex.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.velvedex.R;
import com.velvedex.money_transfer_ez.dialog_fragment.BottomSheetMoneyTransferDialogEasy_Pay;
import com.velvedex.money_transfer_ez.help.ApiServiceGenerator;
import com.velvedex.money_transfer_ez.help.ServiceCallApi;
import com.velvedex.money_transfer_ez.pojo.MoneyDeleteRecipientEkoEasyPay;
import com.velvedex.money_transfer_ez.pojo.history.EkoMoneyHistoryEasy_Pay;
import com.velvedex.money_transfer_ez.pojo.recipient_listezmoney.Beneficiary;
import com.velvedex.money_transfer_ez.pojo.recipient_listezmoney.RecipientDetailsEzmoney;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApplicationConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyEzViewBeneficaryListActivity extends AppCompatActivity {
    SwipeMenuListView mListView;
    Toolbar toolbar;
    /**
     * ezMobile_no is loaded from the "ez_mobile_no" preference in onCreate and passed to every
     * transfer dialog opened from a row.
     */
    String ezMobile_no ="", fetch_name ="";
    Context mContext;
    TextView mTxtEmptyView, mTxtRemitanceLimit, mTxtAvailableLimit, mTxtBalance,mMobilenumbertxt;
    LinearLayout mInfoLayout;
    RelativeLayout relativeLayout;
    /**
     * Shared by the history and delete requests; each request creates a new dialog before showing
     * it, and its callbacks dismiss whichever dialog is current.
     */
    ProgressDialog progressDialog;
    ProgressBar mProgressabr;
    CardView mCard_view;
    ImageView opps;
    PrefUtils prefs;
    /**
     * Rebuilt through ApiServiceGenerator at the start of every request rather than once in
     * onCreate.
     */
    ServiceCallApi restService;

    /**
     * Only the views this class reads later are looked up here; the limit text views, info layout
     * and card view stay unassigned.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_benefiary_main);
        relativeLayout = (RelativeLayout) findViewById(R.id.topLayout);
        mListView = (SwipeMenuListView) findViewById(R.id.listView);
        mProgressabr = (ProgressBar) findViewById(R.id.progressabr);
        opps = (ImageView) findViewById(R.id.opps);
        mTxtEmptyView = (TextView) findViewById(R.id.txtEmptyView);

        mContext=this;
        // Read before any row can be tapped, so the transfer dialog always gets the stored number
        // or an empty string.
        ezMobile_no = PrefUtils.getFromPrefs(mContext, "ez_mobile_no", "");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Beneficiary List");

        // The message joins a fixed phrase, the currency string resource and the "AvailableLimit"
        // extra; string concatenation turns a missing extra into the text "null".
        ShowSnackBar("Your avilable limit is"+mContext.getResources().getString(R.string.Rs)+getIntent().getStringExtra("AvailableLimit"));
    }
    private void ShowSnackBar(String message) {
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }
    /**
     * Forwards the three limit values unchanged, adds the registered username from preferences,
     * and takes the mobile number from the "Ezmobile_no" extra rather than from the preference
     * used elsewhere.
     */
    private void DisplayLimit(String kyclimit,String nonkyclimit,String availableLimit) {
        Intent limitIntent = new Intent(mContext, BeneInfoMoneyEZ.class);
        limitIntent.putExtra("KYC_Limit", kyclimit);
        limitIntent.putExtra("Non_KYC_Limit", nonkyclimit);
        limitIntent.putExtra("AvailableLimit", availableLimit);
        String ezuseridname = PrefUtils.getFromPrefs(mContext, "registered_username", "");
        limitIntent.putExtra("BeneName",ezuseridname);
        limitIntent.putExtra("BeneMob",getIntent().getStringExtra("Ezmobile_no"));
        startActivity(limitIntent);
    }

    /**
     * Replaced as a whole on each list response; the adapter built from it keeps the same list
     * reference, not a copy.
     */
    private List<Beneficiary> recipientList = new ArrayList<Beneficiary>();

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Paired with registerEventBus so events arrive only between onStart and onStop.
     */
    public  void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void registerEventBus() {
        EventBus eventBus = EventBus.getDefault();
        // The isRegistered check is needed because EventBus rejects registering the same
        // subscriber twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStart() {

        registerEventBus();
        super.onStart();
    }


    @Override
    public void onStop() {
        unregisterEventBus();
        super.onStop();
    }

    @Subscribe
    public void onEvent(MoneyEzMoneyTransferDeleteEkoEvent ezMoneyTransferDeleteEkoEvent){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ezMoneyTransferDeleteEkoEvent.getMoneyDeleteRecipientEko().getRemarks());
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Okay",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        getBeneficaryList();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();



    }

    @Override
    protected void onResume() {
        // Runs after onCreate and after every return to this screen, so beneficiaries added or
        // removed elsewhere appear without a manual refresh.
        getBeneficaryList();
        super.onResume();
    }

    /**
     * Puts the screen into a loading state: the empty text and the list are hidden and the
     * progress bar is shown until a callback resolves them.
     */
    private void getBeneficaryList() {
        mTxtEmptyView.setVisibility(View.GONE);
        mProgressabr.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<RecipientDetailsEzmoney> call = restService.getBeneficaryList_Easy_Pay(
                PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""));
        call.enqueue(new Callback<RecipientDetailsEzmoney>() {
            @Override
            public void onResponse(Call<RecipientDetailsEzmoney> call, Response<RecipientDetailsEzmoney> response) {
                // The list is made visible before the body is checked; the null-body branch below
                // hides it again.
                mListView.setVisibility(View.VISIBLE);
                RecipientDetailsEzmoney recipientDetailsPojo = response.body();

                // Three outcomes. A body with data and status "Success" fills the list. A body
                // with data but another status gives an empty list and shows the error image and
                // empty text. A null body or null data hides the list.
                if (recipientDetailsPojo != null && recipientDetailsPojo.getData() != null) {

                    if(recipientDetailsPojo.getStatus().equalsIgnoreCase("Success")) {
                        recipientList = recipientDetailsPojo.getData().getBeneficiary();
                        opps.setVisibility(View.GONE);
                    }else {
                        recipientList = new ArrayList<Beneficiary>();
                        opps.setVisibility(View.VISIBLE);
                        mTxtEmptyView.setVisibility(View.VISIBLE);
                    }

                    // For example, a "Success" response with zero beneficiaries takes the else
                    // path. The adapter is cleared and the list stays visible but empty, with the
                    // error image and empty text both hidden.
                    if(recipientList.size() > 0) {
                        BenefiacryAdapter adapter = new BenefiacryAdapter(mContext, recipientList);
                        mListView.setAdapter(adapter);
                        opps.setVisibility(View.GONE);
                    } else {
                        mListView.setAdapter(null);
                    }
                }else {
                    opps.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    mTxtEmptyView.setVisibility(View.VISIBLE);
                }

                // Reached on every onResponse path, so the spinner never outlives a received
                // response.
                mProgressabr.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<RecipientDetailsEzmoney> call, Throwable t) {
                mProgressabr.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                opps.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Inner class, so row clicks can reach the activity's ezMobile_no, fragment manager and delete
     * dialog directly.
     */
    class BenefiacryAdapter extends BaseAdapter {
        Context mContext;
        private List<Beneficiary> beneficiaryDetail = new ArrayList<Beneficiary>();
        public BenefiacryAdapter(Context context, List<Beneficiary> beneficiary) {
            mContext = context;
            beneficiaryDetail = beneficiary;
        }
        @Override
        public int getCount() {
            return beneficiaryDetail.size();
        }
        @Override
        public Beneficiary getItem(int position) {
            return beneficiaryDetail.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids are stable only until the list is
            // replaced.
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated, and the ViewHolder constructor stores itself as the tag.
            // Recycled rows get the holder back through getTag and skip the findViewById lookups.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.money_beneficiary_ezmoney, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Concatenating with an empty string turns each field into text whatever its type,
            // including null values.
            holder.mTxtAcountNumber.setText(""+beneficiaryDetail.get(position).getAccountNumber() );
            holder.mTxtName.setText(""+beneficiaryDetail.get(position).getBeneficiaryName());
            holder.mTxtBankName.setText(""+beneficiaryDetail.get(position).getBankName());

            // Listeners are set again on every bind, so a recycled row always captures its current
            // position rather than the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the whole Beneficiary object plus the sender number; its
                    // tag is null because the fragment has not been added yet.
                    BottomSheetMoneyTransferDialogEasy_Pay transferDialog = BottomSheetMoneyTransferDialogEasy_Pay.newInstance(beneficiaryDetail.get(position),ezMobile_no);
                    transferDialog.show(getSupportFragmentManager(), transferDialog.getTag());
                }
            });
            // Long press asks to delete the beneficiary
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // This only shows the confirmation dialog; the server request and the refetch
                    // happen later, so the notifyDataSetChanged here redraws the same data.
                    deletebeneficiary(beneficiaryDetail.get(position).getBeneficiaryCode());
                    notifyDataSetChanged();
                    // Returning true consumes the long press so the tap listener does not also
                    // open the transfer sheet.
                    return true;
                }
            });
            return convertView;
        }
        class ViewHolder {
            private TextView mTxtName;
            private TextView mTxtAcountNumber;
            private TextView mTxtBankName;
            public ViewHolder(View view) {

                this.mTxtName = (TextView)view.findViewById(R.id.txtName);
                this.mTxtAcountNumber = (TextView)view.findViewById(R.id.txtAcountNumber);
                this.mTxtBankName = (TextView)view.findViewById(R.id.txtBankName);
                // Storing the holder as the tag is what lets getView recover it from a recycled
                // view.
                view.setTag(this);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_eko, menu);
        // Each menu title is replaced by a span coloured white across its full length, overriding
        // the theme's text colour.
        for (int i = 0; i < menu.size(); i++)
        {
            MenuItem mi = menu.getItem(i);
            SpannableString mNewTitle = new SpannableString(menu.getItem(i).getTitle().toString());
            mNewTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.white)), 0, mNewTitle.length(), 0);
            mi.setTitle(mNewTitle);

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            // Item ids are compared against generated menu resource ids; items outside these cases
            // fall through to the superclass.
            case R.id.action_add_ben:
                Intent act_add_ben = new Intent(mContext, MoneyEZMoneyAddBeneficiary.class);
                startActivity(act_add_ben);
                // Finishing here removes this list from the back stack, so leaving the add screen
                // does not return to this instance.
                finish();
                break;

            case R.id.action_info:
                // All three limit values come from this activity's own launch intent under the
                // keys "kyclimit", "nonkyclimit" and "AvailableLimit".
                DisplayLimit(getIntent().getStringExtra("kyclimit"),getIntent().getStringExtra("nonkyclimit"),getIntent().getStringExtra("AvailableLimit"));
                break;

           case R.id.action_history:
                getMoneyHistoryy();
                break;

        }

        // Called for every item, including the ones handled above. The Up arrow is covered
        // separately by onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches history for the stored mobile number, passing two empty strings as the last two
     * arguments. On success it opens the history screen with the returned data; otherwise it shows
     * a message dialog.
     */
    private void getMoneyHistoryy () {
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<EkoMoneyHistoryEasy_Pay> call = restService.getMoneyHistory_Easy_Pay(
                PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""),
                "", "");
        call.enqueue(new Callback<EkoMoneyHistoryEasy_Pay>() {
            @Override
            public void onResponse(Call<EkoMoneyHistoryEasy_Pay> call, Response<EkoMoneyHistoryEasy_Pay> response) {
                mListView.setVisibility(View.VISIBLE);
                EkoMoneyHistoryEasy_Pay ekohistory = response.body();

                // The progress dialog is dismissed before any branch, so every response path
                // closes it.
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                // A null body means Retrofit could not parse a successful response; the HTTP
                // message is shown instead.
                if (ekohistory == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEzViewBeneficaryListActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                // Matched case-sensitively here, while the list and delete responses use
                // equalsIgnoreCase.
                if (ekohistory.getStatus().equals("Success")) {
                    Intent history = new Intent(mContext, moneyEzMoneyHistory.class);

                    Bundle bundle = new Bundle();
                    // The cast to Serializable is checked at runtime, so the data object must
                    // implement Serializable to be put in the bundle under "value".
                    bundle.putSerializable("value",(Serializable) ekohistory.getData());

                    history.putExtras(bundle);
                    startActivity(history);
                } else {
                    ApplicationConstant.DisplayMessageDialog(MoneyEzViewBeneficaryListActivity.this, ekohistory.getStatus(), ekohistory.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<EkoMoneyHistoryEasy_Pay> call, Throwable t) {
                // The null check guards against a callback arriving after the field was reassigned
                // to a new dialog.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(MoneyEzViewBeneficaryListActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * The dialog is not cancelable, so the user must choose Yes or No. Only Yes reaches the
     * network request.
     */
    private void deletebeneficiary(final String beneficiarycode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MoneyEzViewBeneficaryListActivity.this);

        builder.setMessage("Do you want to delete This ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DeleteBenficiaryServiceCall(beneficiarycode);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Hides the soft keyboard and shows a blocking progress dialog, then posts the delete for the
     * given beneficiary code with the stored credentials.
     */
    private void DeleteBenficiaryServiceCall(String beneficarycode) {
        ApplicationConstant.hideKeypad(MoneyEzViewBeneficaryListActivity.this);
        progressDialog = CustomProgressDialog.getDialogue(this);
        progressDialog.show();
        restService = ApiServiceGenerator.createService(ServiceCallApi.class);
        Call<MoneyDeleteRecipientEkoEasyPay> call = restService.getDelete_Bene_EasyPay(
                PrefUtils.getFromPrefs(mContext, "userid", ""),
                PrefUtils.getFromPrefs(mContext, "password", ""),
                PrefUtils.getFromPrefs(mContext, "ez_mobile_no", ""),
                beneficarycode);
        call.enqueue(new Callback<MoneyDeleteRecipientEkoEasyPay>() {
            @Override
            public void onResponse(Call<MoneyDeleteRecipientEkoEasyPay> call, Response<MoneyDeleteRecipientEkoEasyPay> response) {
                MoneyDeleteRecipientEkoEasyPay deleteRecipientEko = response.body();
                // The field was assigned just before enqueue, so it is not null here unless
                // another request replaced it in the meantime.
                if (progressDialog.isShowing()) progressDialog.dismiss();
                if (deleteRecipientEko == null) {
                    ApplicationConstant.DisplayMessageDialog(MoneyEzViewBeneficaryListActivity.this, getString(R.string.server_problem), response.message());
                    return;
                }
                // On success the remarks are shown and the list is fetched at once, so the refresh
                // runs while the message dialog is still open. Other statuses only show the
                // remarks and leave the list as it is.
                if (deleteRecipientEko.getStatus().equalsIgnoreCase("Success")) {
                    ApplicationConstant.DisplayMessageForDialog(mContext, deleteRecipientEko.getStatus(), deleteRecipientEko.getRemarks());
                    getBeneficaryList();
                } else {
                    ApplicationConstant.DisplayMessageForDialog(mContext, deleteRecipientEko.getStatus(), deleteRecipientEko.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<MoneyDeleteRecipientEkoEasyPay> call, Throwable t) {
                // Both failure and null-body cases show the server-problem title; here the detail
                // is the exception message, wrapped with String.valueOf so a null message becomes
                // "null".
                if (progressDialog.isShowing()) progressDialog.dismiss();
                ApplicationConstant.DisplayMessageDialog(MoneyEzViewBeneficaryListActivity.this, getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

}
