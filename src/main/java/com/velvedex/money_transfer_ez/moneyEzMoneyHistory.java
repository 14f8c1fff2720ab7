/*
 * Shows transaction history records passed in the launching Intent and narrows them as the user
 * types in a search box. bindViews reads the list stored under "value", gives it to
 * EZMoneyHistoryRecyclerAdapter, and attaches a TextWatcher whose afterTextChanged calls filter.
 * filter always searches the full transDetails list and hands a new list to the adapter's
 * updateList, so transDetails itself is never shrunk and clearing the search shows every record
 * again.
 */
package com.velvedex.money_transfer_ez;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.money_transfer_ez.pojo.history.EkoMoneyData;
import com.velvedex.services.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class moneyEzMoneyHistory extends AppCompatActivity {

    EZMoneyHistoryRecyclerAdapter ekoMoneyHistoryRecyclerAdapter;
    Toolbar toolbar;
    RelativeLayout relativeLayout;
    Context mContext;
    private ProgressBar mRegistrationProgressBar;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mMy_recycler_view;
    ProgressDialog progressDialog;
    private TextView mEmpty_view;
    private EditText mEditSearch;

    /**
     * Replaced in bindViews by the list from the Intent; it then holds the full unfiltered history
     * that every search starts from.
     */
    private List<EkoMoneyData> transDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.money_history_spaisa);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("History");
        bindViews();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    private void bindViews() {
        // The adapter gets the application context here and the activity itself as a separate
        // argument.
        mContext = this.getApplicationContext();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        relativeLayout = (RelativeLayout) findViewById(R.id.layout_top);
        mRegistrationProgressBar = (ProgressBar) findViewById(R.id.registrationProgressBar);
        mMy_recycler_view = (RecyclerView) findViewById(R.id.my_recycler_view);
        mEmpty_view = (TextView) findViewById(R.id.empty_view);
        mEditSearch = (EditText) findViewById(R.id.EditSearch);
        mLayoutManager = new LinearLayoutManager(this);
        // The records arrive already loaded in the Intent, so no loading indicator is shown.
        mRegistrationProgressBar.setVisibility(View.GONE);
        mMy_recycler_view.setLayoutManager(mLayoutManager);
        mMy_recycler_view.addItemDecoration(new SimpleDividerItemDecoration(this));
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions, so the list follows the current
                // search text.
                filter(s.toString());
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Expects the launcher to have put a serializable list of EkoMoneyData under "value".
        transDetails = (List<EkoMoneyData>) bundle.getSerializable("value");
        ekoMoneyHistoryRecyclerAdapter = new EZMoneyHistoryRecyclerAdapter(mContext, transDetails, moneyEzMoneyHistory.this);
        mMy_recycler_view.setAdapter(ekoMoneyHistoryRecyclerAdapter);
    }


    /**
     * Keeps each record whose session id, remitter code or param5 contains the text, in the
     * original order; the match is case-sensitive. For text "12", a record with session id "A120"
     * is kept. Empty text matches every field, so all records return.
     */
    private void filter(String text) {

        List<EkoMoneyData> moneyHistory = new ArrayList<>();

        for (EkoMoneyData d : transDetails) {
            if (d.getSessionId().contains(text) || d.getRemitterCode().contains(text) || d.getParam5().contains(text)) {
                moneyHistory.add(d);
            }
        }
        ekoMoneyHistoryRecyclerAdapter.updateList(moneyHistory);
    }
}
