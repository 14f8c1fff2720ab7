/*
 * Shows payment history entries as a list, one row per item. The adapter keeps the list given to
 * its constructor and inflates one row layout per holder. When a row is bound, its labelled text
 * fields are filled from the entry at that position. Rows respond to no clicks.
 */
package com.velvedex.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.pojoclass.PaymentLoadData;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.MyViewHolder> {
    private List<PaymentLoadData> list_paymentHistory;
    private Context context;


    public PaymentHistoryAdapter(Context context, List<PaymentLoadData> list_paymentHistory) {
        this.list_paymentHistory = list_paymentHistory;
        this.context = context;

    }

    @NonNull
    @Override
    public PaymentHistoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_payment_history,parent,false);
        return new PaymentHistoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each field gets a fixed label prefix, and balances and amounts are prefixed "Rs ". For
        // example, an opening balance of 500 shows as "Old Bal: Rs 500".
        PaymentLoadData mydata = list_paymentHistory.get(position);

        holder.text_orderid.setText("Order Id "+mydata.getOrderId());
        // Date and time are joined with a comma and no space, for example "12-03,10:15".
        holder.text_date.setText(mydata.getTxnDate()+","+mydata.getTxnTime());
        holder.text_amount.setText("Rs "+mydata.getAmount());
        holder.text_transaction.setText(mydata.getTransactionType());
        holder.text_credituser.setText("Credit: "+mydata.getCreditUser());
        holder.text_debituser.setText("Debit: "+mydata.getDebitUser());
        holder.text_opening.setText("Old Bal: Rs "+mydata.getOpeningBalance());
        holder.text_closing.setText("New Bal: Rs "+mydata.getClosingBalnce());
        holder.text_remark.setText("Remark: "+mydata.getRemarks());

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the stored list reference, so it changes whenever the
        // caller changes that list.
        return list_paymentHistory.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder finds each view once, when it is created, so binding only sets text and does
         * no view lookups.
         */
        TextView text_orderid,text_date,text_amount,text_transaction,text_debituser,text_opening,text_closing,text_remark,text_credituser;

        public MyViewHolder(View itemView) {
            super(itemView);

            text_orderid = (TextView) itemView.findViewById(R.id.text_orderid);
            text_date = (TextView)itemView.findViewById(R.id.text_date);
            text_amount = (TextView)itemView.findViewById(R.id.text_amount);
            text_transaction = (TextView)itemView.findViewById(R.id.text_transaction);
            text_debituser = (TextView)itemView.findViewById(R.id.text_debituser);
            text_opening = (TextView)itemView.findViewById(R.id.text_opening);
            text_closing = (TextView)itemView.findViewById(R.id.text_closing);
            text_remark = (TextView)itemView.findViewById(R.id.text_remark);
            text_credituser = (TextView)itemView.findViewById(R.id.text_credituser);

        }
    }
}
