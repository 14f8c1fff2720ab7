/*
 * Binds a list of transaction-history records to cards in a RecyclerView, one card per entry,
 * showing order number, date and time, operator, number, amount and a status line coloured by
 * status. Tapping a card opens TransactionDetails with that record, and the raise button opens
 * HelpSupportActivity with the record's id and number. The list and context given to the
 * constructor are shared by the holder's click handler and by the bind step. The holder looks its
 * record up by adapter position at click time, while binding uses the position it is given.
 */
package com.velvedex.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvedex.R;
import com.velvedex.activities.HelpSupportActivity;
import com.velvedex.activities.TransactionDetails;
import com.velvedex.pojoclass.ConvertDate;
import com.velvedex.pojoclass.TransHistoryData;

import java.util.List;

public class TransactionBillAdapter extends RecyclerView.Adapter<TransactionBillAdapter.MyViewHolder> {
    private List<TransHistoryData> data;
    private Context context;

    /**
     * Looks its views up once when created, so binding only sets their contents; the card click
     * listener is set here rather than in onBindViewHolder, so it reads its record at click time
     * through getAdapterPosition().
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image_type;
        TextView text_order_number, text_order_message, text_date_time, text_amount, text_operator, text_number;

        Button btn_raise;

        public MyViewHolder(View view) {
            super(view);

            image_type = (ImageView) view.findViewById(R.id.image_type);
            text_order_number = (TextView) view.findViewById(R.id.text_order_number);
            text_date_time = (TextView) view.findViewById(R.id.text_date_time);
            text_amount = (TextView) view.findViewById(R.id.text_amount);
            text_order_message = (TextView) view.findViewById(R.id.text_order_message);
            text_operator = (TextView) view.findViewById(R.id.text_operator);
            text_number = (TextView) view.findViewById(R.id.text_number);
            btn_raise = (Button) view.findViewById(R.id.btn_raise);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The whole record goes under the key "TransactioData", spelled exactly so;
                    // the receiving activity must read that same key.
                    Intent intent = new Intent(context, TransactionDetails.class);
                    intent.putExtra("TransactioData", data.get(getAdapterPosition()));
                    context.startActivity(intent);

                }
            });
        }
    }

    public TransactionBillAdapter(Context context, List<TransHistoryData> data) {
        // The list is kept by reference, so later changes to the caller's list show up here once
        // the adapter is notified.
        this.data = data;
        this.context = context;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_transactions, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final TransHistoryData transaction = data.get(position);
        holder.text_order_number.setText("Order No " + transaction.getId());
        // Date and time both come from the recharge date field and are joined by a bare comma, so
        // the text reads date,time with no space.
        holder.text_date_time.setText(ConvertDate.getDate(transaction.getRechargeDate()) + "," + ConvertDate.getTime(transaction.getRechargeDate()));
        // Concatenating with an empty string hands setText a String whatever getOperatorName
        // returns.
        holder.text_operator.setText("" + transaction.getOperatorName());
        holder.text_number.setText(transaction.getNumber());

        // Status is compared ignoring case: "SUCCESS" or "success" gives green, "Pending" gives
        // orange, and any other value, such as "Failure", gives red. The three branches differ
        // only in colour.
        if (transaction.getStatus().equalsIgnoreCase("Success")) {
            holder.text_order_message.setText("Your transaction status is " + transaction.getStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.green));
            holder.text_amount.setText("Rs " + transaction.getAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.green));
        } else if(transaction.getStatus().equalsIgnoreCase("Pending")){
            holder.text_order_message.setText("Your transaction status is " + transaction.getStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.orange));
            holder.text_amount.setText("Rs " + transaction.getAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.text_order_message.setText("Your transaction status is " + transaction.getStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.red));
            holder.text_amount.setText("Rs " + transaction.getAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.red));
        }

        // A new listener is attached on every bind, replacing the one left by the holder's
        // previous row.
        holder.btn_raise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, HelpSupportActivity.class);
                // HelpSupportActivity receives the id and number under the keys TXNID and NUMBER.
                i.putExtra("TXNID", data.get(position).getId());
                i.putExtra("NUMBER", data.get(position).getNumber());
                context.startActivity(i);

            }
        });

        // The same drawable serves as the placeholder while loading and as the fallback when the
        // load fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.circle_payin);
        options.error(R.drawable.circle_payin);

        // The image address is a fixed base path plus the record's image name; calling into() on a
        // reused holder's ImageView replaces any request still pending for it.
        Glide.with(context).setDefaultRequestOptions(options).load("http://operator-images.example/images/Recharge/Operators/" + transaction.getImage()).into(holder.image_type);

    }


    @Override
    public int getItemCount() {
        return data.size();
    }
}
