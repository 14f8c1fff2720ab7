/*
 * Looks up transactions for one mobile number and lists them. A text watcher on the number field
 * starts a lookup each time the text becomes exactly ten characters long, then hides the soft
 * keyboard. At any other length only the no-content message is hidden. The lookup shows a progress
 * dialog, calls the service with the stored credentials and the number, and then fills the list or
 * shows the server's remarks.
 */
package com.velvedex.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.adapters.TransactionBillAdapter;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.RechargeHistory;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchNumberFragment extends Fragment {

    private View view;
    private RecyclerView recycle_transactions;
    private EditText edit_mobile_no;
    private TextView text_no_content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wallet_payments, container, false);

        recycle_transactions = (RecyclerView) view.findViewById(R.id.recycle_transactions);
        edit_mobile_no = (EditText) view.findViewById(R.id.edit_mobile_no);
        text_no_content = (TextView) view.findViewById(R.id.text_no_content);

        recycle_transactions.setLayoutManager(new LinearLayoutManager(getActivity()));

        edit_mobile_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs on every edit, so deleting a digit and typing it back starts
                // a new request. Any length other than ten starts none.
                if (s.toString().length() == 10) {
                    getMobileData(s.toString());
                    hideKeyboard(getActivity());
                } else {
                    // Only the message is hidden; the last results list stays on screen.
                    text_no_content.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return view;
    }

    /**
     * Fetches transactions for the number exactly as typed; no check is made on its characters
     * beyond the length test in the watcher.
     */
    private void getMobileData(String mobile_no) {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue(getActivity());
        progressDialog.show();

        ApiInterface mApiService = ApiService.getApiClient().create(ApiInterface.class);
        mApiService.getTransactionByMobileNo(PrefUtils.getFromPrefs(getActivity(), "username", ""),
                PrefUtils.getFromPrefs(getActivity(), "password", ""), mobile_no).enqueue(new Callback<RechargeHistory>() {
            @Override
            public void onResponse(Call<RechargeHistory> call, Response<RechargeHistory> response) {
                // Stops once the fragment is detached, because getString and the view updates
                // below need an attached fragment.
                if (!isAdded()) return;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A null body means the reply could not be read as a RechargeHistory, for example
                // on an error status. The HTTP status message is shown instead.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), response.message());
                    return;
                }
                RechargeHistory mResponse = response.body();
                if (mResponse.getData() != null) {
                    // Only an exact, case-sensitive "Success" status fills the list. Any other
                    // status shows the remarks in place of the list.
                    if (mResponse.getStatus().equals("Success")) {
                        recycle_transactions.setVisibility(View.VISIBLE);
                        text_no_content.setVisibility(View.GONE);

                        TransactionBillAdapter mAdapter = new TransactionBillAdapter(getActivity(), mResponse.getData());
                        recycle_transactions.setAdapter(mAdapter);
                    } else {
                        recycle_transactions.setVisibility(View.GONE);
                        text_no_content.setVisibility(View.VISIBLE);
                        text_no_content.setText(response.body().getRemarks());
                    }
                } else {
                    text_no_content.setVisibility(View.VISIBLE);
                    text_no_content.setText(response.body().getRemarks());
                    recycle_transactions.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Call<RechargeHistory> call, Throwable t) {
                if (!isAdded()) return;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(getActivity(), getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Static helper. The activity passed in must be non-null, because its system service and
     * focused view are used directly.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 asks for the keyboard to be hidden with no extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
