/*
 * Lists child user accounts in a RecyclerView, one card each with id, user name, full name,
 * balance and scheme, and lets the user top up an account's wallet from a dialog. Tapping a card's
 * add-balance area builds the dialog, prefills the user name and wires three actions. These are
 * close, look up the typed name with FindChildUserName to fill the owner name, and send the amount
 * with GetWalletofUser. Both calls take the stored login name and password from PrefUtils, show a
 * progress dialog until Retrofit answers, and report the outcome through
 * ConstantClass.displayMessageDialog.
 */
package com.velvedex.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.ChildUsersResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.FindUsernameResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.WalletUserResponse;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewRetailersAdapter extends RecyclerView.Adapter<ViewRetailersAdapter.MyViewHolder> {
    private List<ChildUsersResponse> view_retailerlist;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CardView card_user;
        TextView text_userid, text_user, text_amount, text_ownername, text_type;
        LinearLayout linear_add_balance;

        public MyViewHolder(View view) {
            super(view);
            text_userid = (TextView) view.findViewById(R.id.text_userid);
            text_user = (TextView) view.findViewById(R.id.text_user);
            text_amount = (TextView) view.findViewById(R.id.text_amount);
            text_ownername = (TextView) view.findViewById(R.id.text_ownername);
            text_type = (TextView) view.findViewById(R.id.text_type);
            card_user = (CardView) view.findViewById(R.id.card_user);
            linear_add_balance = (LinearLayout) view.findViewById(R.id.linear_add_balance);
        }
    }

    public ViewRetailersAdapter(Context context, List<ChildUsersResponse> view_retailerlist) {
        this.view_retailerlist = view_retailerlist;
        this.context = context;
    }


    /**
     * Leaves the list and context null; rows can only be created, bound and counted when the
     * adapter is built with the two-argument constructor.
     */
    public ViewRetailersAdapter() {
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_view_retailers, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final ChildUsersResponse childUsersResponse = view_retailerlist.get(position);
        holder.text_userid.setText("User Id: " + childUsersResponse.getRefNumber());
        holder.text_user.setText("User: " + childUsersResponse.getUserName());
        holder.text_ownername.setText("Full Name: " + childUsersResponse.getFullName());
        holder.text_amount.setText("Rs " + childUsersResponse.getBalance());
        holder.text_type.setText("Type: " + childUsersResponse.getSchemeName());

        // Each tap inflates a fresh dialog and fresh views, so nothing typed in an earlier dialog
        // carries over.
        holder.linear_add_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the AlertDialog, not the list, hosts this
                // view.
                final View mAddBalanceView = inflater.inflate(R.layout.layout_addbalance, null);
                final ImageView image_cancel = (ImageView) mAddBalanceView.findViewById(R.id.image_cancel);
                final EditText edit_ownername = (EditText) mAddBalanceView.findViewById(R.id.edit_ownername);
                final EditText edit_current_username = (EditText) mAddBalanceView.findViewById(R.id.edit_current_username);
                final EditText edit_amount = (EditText) mAddBalanceView.findViewById(R.id.edit_amount);
                final EditText edit_remark = (EditText) mAddBalanceView.findViewById(R.id.edit_remark);
                Button btn_add_money = (Button) mAddBalanceView.findViewById(R.id.btn_add_money);
                Button btn_check_user = (Button) mAddBalanceView.findViewById(R.id.check_user);

                final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setView(mAddBalanceView);

                image_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // Looks up whatever name is in the user name field at click time; it starts as
                // this row's user name but may have been edited.
                btn_check_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetUserDetailsByUserId(edit_current_username, edit_ownername);
                    }
                });


                btn_add_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields are checked in the order owner name, user name, amount; only the
                        // first empty one gets the error and focus, and the remark may stay empty.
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
                            addBalancetoUser(edit_current_username, edit_amount, edit_remark, edit_ownername, alertDialog);
                        }
                    }
                });

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alertDialog.create();
                    alertDialog.show();
                }

                // Prefilled after the listeners are set; the check-user and add-money handlers
                // read this field's text only when clicked.
                edit_current_username.setText(childUsersResponse.getUserName());


            }
        });
    }

    @Override
    public int getItemCount() {
        return view_retailerlist.size();
    }

    /**
     * Sends a wallet top-up for the user name in the dialog and closes the dialog only when the
     * server reports success, so after a failure the entered values stay for another try.
     */
    private void addBalancetoUser(final EditText edit_current_username, final EditText edit_amount, final EditText editremark, final EditText edit_ownername, final AlertDialog alertDialog) {
        // The cast needs the adapter's context to be an Activity; any other Context throws
        // ClassCastException here.
        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();

        // Arguments go in the order login name, login password, target user name, amount, remark,
        // all as the raw field text.
        ApiService.getApiClient().create(ApiInterface.class).GetWalletofUser(PrefUtils.getFromPrefs(context, "username", ""), PrefUtils.getFromPrefs(context, "password", ""),
                edit_current_username.getText().toString(), edit_amount.getText().toString(), editremark.getText().toString()).enqueue(new Callback<WalletUserResponse>() {
            // Retrofit calls back on Android's main thread, so dialogs and fields can be updated
            // directly here.
            @Override
            public void onResponse(Call<WalletUserResponse> call, Response<WalletUserResponse> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Retrofit gives a null body for a non-2xx reply; the HTTP message is then shown
                // under the server-problem title.
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(context, context.getString(R.string.server_problem), response.message());
                    return;
                }

                WalletUserResponse walletuserResponse = response.body();
                // A response status of "1" means success: the result is shown, the four fields are
                // cleared and the add-balance dialog closes. Any other status shows the server's
                // status and remarks and leaves the dialog open.
                if (walletuserResponse.getResponseStatus().equals("1")) {

                    ConstantClass.displayMessageDialog(context, walletuserResponse.getStatus(), walletuserResponse.getRemarks());
                    edit_ownername.setText("");
                    edit_current_username.setText("");
                    edit_amount.setText("");
                    editremark.setText("");
                    alertDialog.dismiss();
                } else {
                    ConstantClass.displayMessageDialog(context, walletuserResponse.getStatus(), walletuserResponse.getRemarks());
                }

            }

            @Override
            public void onFailure(Call<WalletUserResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // String.valueOf turns a null failure message into the text "null" rather than
                // passing null on.
                ConstantClass.displayMessageDialog(context, context.getString(R.string.server_problem), String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Asks the server about the typed child user name; on status "1" it fills the owner name field
     * and shows the returned details.
     */
    private void GetUserDetailsByUserId(final EditText edit_current_username, final EditText edit_ownername) {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();

        String userName = PrefUtils.getFromPrefs(context, "username", "");
        String password = PrefUtils.getFromPrefs(context, "password", "");

        // The request is sent as a map of fields with the keys UserName, Password and FindUser.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserName", userName);
        map.put("Password", password);
        map.put("FindUser", edit_current_username.getText().toString());

        ApiService.getApiClient().create(ApiInterface.class).FindChildUserName(map).enqueue(new Callback<FindUsernameResponse>() {
            @Override
            public void onResponse(Call<FindUsernameResponse> call, Response<FindUsernameResponse> response) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response.body() == null) {
                    ConstantClass.displayMessageDialog(context, "Response", response.message());
                    return;
                }

                FindUsernameResponse findUsernameResponse = response.body();

                // Success here is judged by getStatusCode, whereas the top-up reply uses
                // getResponseStatus.
                if (findUsernameResponse.getStatusCode().equals("1")) {

                    // Owner name is the third part of "a-b-name"; fall back to the user name
                    try {
                        edit_ownername.setText(findUsernameResponse.getData().getUserDetails().split("-")[2]);
                    } catch (Exception el) {
                        el.printStackTrace();
                        // Reached when the details have fewer than three dash-separated parts or
                        // are null. For example, "a-b" splits into two parts, so index 2 throws; a
                        // value like "a-b-name-x" still yields only "name".
                        edit_ownername.setText(findUsernameResponse.getData().getUsername());
                    }

                    // The raw details string is shown even when the owner name came from the
                    // fallback.
                    ConstantClass.displayMessageDialog(context, "Response", findUsernameResponse.getData().getUserDetails());
                } else {
                    ConstantClass.displayMessageDialog(context, "Response", findUsernameResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<FindUsernameResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                ConstantClass.displayMessageDialog(context, "Response", t.getMessage());
            }
        });

    }

}
