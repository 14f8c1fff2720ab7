/*
 * Shows a distributor's statement lines in a RecyclerView, one StatementsDetails per row. Each row
 * formats order id, transaction type, status, date and time, amount, closing balance, narration
 * and user details into labelled text. The status text is then coloured green for a success and
 * red for any other value.
 */
package com.velvedex.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.pojoclass.DistStatementsResponse;

import java.util.ArrayList;
import java.util.List;

public class DistStatementsReportAdapter extends RecyclerView.Adapter<DistStatementsReportAdapter.MyViewHolder> {
    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which the adapter keeps and reads as
     * is, so changes to that list show on rebinding.
     */
    List<DistStatementsResponse.StatementsDetails> listSatetments = new ArrayList<>();

    public DistStatementsReportAdapter(Context context, List<DistStatementsResponse.StatementsDetails> listStatements) {
        this.listSatetments = listStatements;
        this.context = context;
    }

    @NonNull
    @Override
    public DistStatementsReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dist_statements_reports, parent, false);
        return new DistStatementsReportAdapter.MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull DistStatementsReportAdapter.MyViewHolder holder, final int position) {
        DistStatementsResponse.StatementsDetails details = listSatetments.get(position);


        // An exception while filling the texts is printed and skipped. The rest of that row's
        // labels keep whatever the recycled holder showed before.
        try {

            holder.text_transid.setText("Order Id: "+details.getOrderId());


            holder.text_paymode.setText("TxnType: "+details.getTxnType());

            holder.text_status_.setText(details.getTxnStatus());

            // Date and time are joined with a bare comma and no space between them.
            holder.text_date_time_.setText(details.getTxnDate()+","+details.getTxnTime()  );

            holder.text_amount_.setText("Rs "+details.getAmount()  );

            // The closing balance goes into the view named text_oldbal_ under the label "New
            // Bal:".
            holder.text_oldbal_.setText("New Bal:  Rs "+details.getClosingBal());

            holder.text_narration.setText(details.getNarrationText()  );

            holder.text_rt_user.setText(details.getUserDetails());

        } catch (Exception e) {
            e.printStackTrace();
        }

    // Trim and lower-case make " Success " or "SUCCESS" count as success, while anything else,
    // such as "pending", turns red. The colour is set on every bind so a recycled holder never
    // keeps the previous row's colour.
    if (details.getTxnStatus().trim().toLowerCase().equals("success")){
        holder.text_status_.setTextColor(context.getResources().getColor(R.color.dark_green));
            }else {
        holder.text_status_.setTextColor(context.getResources().getColor(R.color.dark_red));
    }
    }


    @Override
    public int getItemCount() {

        return listSatetments.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text_transid, text_paymode,
                text_status_, text_reason_, text_amount_, text_commission_, text_oldbal_, text_newbal_,
                text_date_time_, text_mob_,text_narration, text_rt_user;
        ImageView imge_operator;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text_transid = itemView.findViewById(R.id.text_transid);
            text_paymode = itemView.findViewById(R.id.text_paymode);
            text_status_ = itemView.findViewById(R.id.text_status_);
            text_reason_ = itemView.findViewById(R.id.text_reason_);
            text_amount_ = itemView.findViewById(R.id.text_amount_);
            text_commission_ = itemView.findViewById(R.id.text_commission_);
            text_oldbal_ = itemView.findViewById(R.id.text_oldbal_);
            text_newbal_ = itemView.findViewById(R.id.text_newbal_);
            text_date_time_ = itemView.findViewById(R.id.text_date_time_);
            text_mob_ = itemView.findViewById(R.id.text_mob_);
            text_narration = itemView.findViewById(R.id.text_narration);
            text_rt_user = itemView.findViewById(R.id.text_rt_user);


        }
    }


}
