/*
 * Shows the payment requests in a RecyclerView, one row per ChildPaymentRequestResponse, and lets
 * the user approve or reject the pending ones. onBindViewHolder fills each row and colours it by
 * status. The approve and reject buttons open a Yes/No dialog. Yes calls SendStatusRequest with
 * the action and the reference number read back from the row's own text. SendStatusRequest posts
 * the stored credentials with that action through Retrofit. When the server answers with status
 * code "1", it removes the request from the list the constructor received, so the caller and the
 * adapter share that list.
 */
package com.velvedex.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.ChildPaymentRequestResponse;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.pojoclass.UpdatePaymentRequestResponse;
import com.velvedex.services.ApiService;
import com.velvedex.services.ReportsApiServices;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's own list, not a copy. SendStatusRequest removes entries from it after a
     * successful update.
     */
    private List<ChildPaymentRequestResponse> list_requests;

    public PaymentRequestAdapter(Context context, List<ChildPaymentRequestResponse> paymentDetails) {

        this.context = context;
        this.list_requests = paymentDetails;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_request, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        ChildPaymentRequestResponse model = list_requests.get(position);


        holder.text_transid.setText("Txn No: "+model.getTransactionNo());
        holder.text_username_.setText("User: "+model.getUserName());
        // Date and time are joined with a bare comma, e.g. a date and a time become "date,time"
        // with no space.
        holder.text_requestdate_.setText(model.getPaymentDate()+","+model.getPaymentTime());
        holder.text_amount_.setText("Rs "+model.getPaymentAmount());
        holder.text_status_.setText(model.getStatus());
        holder.text_bank.setText(model.getBankName());
        holder.text_paymode.setText(model.getPaymentMode());
        // The "Ref No:" prefix matters: the approve and reject handlers split this text on ":" and
        // send element [1], trimmed. "Ref No:ABC12" yields "ABC12". A reference that itself
        // contains ':' is cut at that colon.
        holder.text_refNo.setText("Ref No:"+model.getReferenceNumber());

        // This case-insensitive test shows the approve/reject bar only for pending rows. The chain
        // below sets the same visibility again for the three known statuses, so this line alone
        // decides visibility for any other status.
        if(model.getStatus().toLowerCase().equals("pending")){
            holder.linear_status.setVisibility(View.VISIBLE);
        }else {
            holder.linear_status.setVisibility(View.GONE);
        }




        // Colours status and amount by status: green for approved, orange for pending, red for
        // rejected. Any other status sets no colour, so the recycled view keeps the colour from
        // its previous row.
        if(model.getStatus().equalsIgnoreCase("Approved")){
            holder.text_status_.setText(model.getStatus());
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.green));
            holder.text_amount_.setText("Rs "+model.getPaymentAmount());
            holder.text_amount_.setTextColor(context.getResources().getColor(R.color.green));
            holder.linear_status.setVisibility(View.GONE);

        }else if(model.getStatus().equalsIgnoreCase("Pending")){

            holder.text_status_.setText(model.getStatus());
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.orange));
            holder.text_amount_.setText("Rs "+model.getPaymentAmount());
            holder.text_amount_.setTextColor(context.getResources().getColor(R.color.orange));
            holder.linear_status.setVisibility(View.VISIBLE);


        }else if(model.getStatus().equalsIgnoreCase("Rejected")){

            holder.text_status_.setText(model.getStatus());
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.red));
            holder.text_amount_.setText("Rs "+model.getPaymentAmount());
            holder.text_amount_.setTextColor(context.getResources().getColor(R.color.red));
            holder.linear_status.setVisibility(View.GONE);

        }


        holder.btn_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Approve");
                builder.setMessage("Are you want to Approve request?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row may already be gone, for example removed by an earlier approval.
                        // The position is therefore read when Yes is pressed rather than taken
                        // from the bound position, because removals shift later rows.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The action string "Approved" goes to the server unchanged as the
                        // "Action" value.
                        SendStatusRequest("Approved",holder.text_refNo.getText().toString().split(":")[1].trim(),holder.getAdapterPosition());
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });


        holder.btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Reject");
                builder.setMessage("Are you want to Reject request?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // Same flow as approve, but sends "Rejected" as the action.
                        SendStatusRequest("Rejected",holder.text_refNo.getText().toString().split(":")[1].trim(),holder.getAdapterPosition());
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_requests.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView text_refNo,text_amount_, text_bank, text_paymode, text_status_, text_username_, text_requestdate_, text_transid;
        private LinearLayout btn_reject, btn_approve,linear_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            text_refNo = itemView.findViewById(R.id.text_refNo);
            text_amount_ = itemView.findViewById(R.id.text_amount_);
            text_bank = itemView.findViewById(R.id.text_bank);
            text_paymode = itemView.findViewById(R.id.text_paymode);
            text_status_ = itemView.findViewById(R.id.text_status_);
            text_username_ = itemView.findViewById(R.id.text_username_);
            text_requestdate_ = itemView.findViewById(R.id.text_requestdate_);
            text_transid = itemView.findViewById(R.id.text_transid);
            btn_reject = itemView.findViewById(R.id.btn_reject);
            btn_approve = itemView.findViewById(R.id.btn_approve);

            linear_status = itemView.findViewById(R.id.linear_status);




        }
    }


    /**
     * Requires context to be an Activity, because of the cast used for the progress dialog.
     * position must be a valid index into list_requests when this is called.
     */
    public void SendStatusRequest(String action, String refNo, final int position) {

        final ProgressDialog progressDialog = CustomProgressDialog.getDialogue((Activity) context);
        progressDialog.show();
        // Keeps the object rather than the index, so the success callback can find the row again
        // even if the list changed while the request was in flight.
        final ChildPaymentRequestResponse request = list_requests.get(position);

        HashMap<String, String> map = new HashMap<>();

        // Username and password come from preferences and default to empty strings when absent.
        map.put("UserName", PrefUtils.getFromPrefs(context, "username",""));
        map.put("Password", PrefUtils.getFromPrefs(context,"password",""));
        map.put("Action", action);
        map.put("ReferenceNo", refNo);



        Call<UpdatePaymentRequestResponse> update_status = ApiService.getApiClient().create(ReportsApiServices.class).UpdateChildPaymentRequest(map);
        update_status.enqueue(new Callback<UpdatePaymentRequestResponse>() {
            @Override
            public void onResponse(Call<UpdatePaymentRequestResponse> call, Response<UpdatePaymentRequestResponse> response) {


                // The dialog is dismissed before the body is examined, so it closes on every
                // response path.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                UpdatePaymentRequestResponse res = response.body();
                // A null body, such as on a non-2xx reply, shows the server-problem dialog with
                // the HTTP status message.
                if (res == null) {
                    ConstantClass.displayMessageDialog(context, context.getString(R.string.server_problem), response.message());
                    return;
                }

                // Only the code "1" counts as success. Any other code just shows the server's
                // message and leaves the list unchanged.
                if (res.getStatusCode().equals("1")) {

                    ConstantClass.displayMessageDialog(context, "Response", res.getMessage());

                    // Looks the item up again by equals rather than reusing position, since
                    // earlier removals may have shifted it.
                    int at = list_requests.indexOf(request);
                    list_requests.remove(at);
                    notifyItemRemoved(at);
                    // Rebinds every row after the removed one so their positions refresh. For
                    // example, with 5 items and a removal at 1, the list then holds 4 items and
                    // this call covers rows 1 to 4.
                    notifyItemRangeChanged(at, list_requests.size());



                }else {
                    ConstantClass.displayMessageDialog(context, "Response", res.getMessage());
                }


            }

            @Override
            public void onFailure(Call<UpdatePaymentRequestResponse> call, Throwable t) {


                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // String.valueOf turns a null throwable message into the text "null" instead of
                // passing null on.
                ConstantClass.displayMessageDialog(context, context.getString(R.string.server_problem), String.valueOf(t.getMessage()));


            }
        });


    }

}
