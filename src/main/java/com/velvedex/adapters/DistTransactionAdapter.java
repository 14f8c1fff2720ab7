/*
 * Shows a list of distributor transactions, one row per item, and opens a details screen when a
 * row is tapped. The adapter holds the list passed to its constructor, inflates one row layout per
 * holder, and fills that row's text from the item at the bound position. The colours of the status
 * message and amount depend on the transaction status. The click listener is set once per holder
 * and looks up its item when the tap happens.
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

import com.velvedex.R;
import com.velvedex.activities.DistTransactionDetailsActivity;
import com.velvedex.pojoclass.DistTransactionResponse;

import java.util.List;

public class DistTransactionAdapter extends RecyclerView.Adapter<DistTransactionAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so the item count and the bound rows always reflect the
     * caller's list as it stands.
     */
    private List<DistTransactionResponse.DistTransactionDetails> data;
    private Context context;


    public DistTransactionAdapter(Context context, List<DistTransactionResponse.DistTransactionDetails> data) {
        this.data = data;
        this.context = context;

    }

    @NonNull
    @Override
    public DistTransactionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // while leaving RecyclerView to attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dist_transactions,parent,false);
        return new DistTransactionAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DistTransactionResponse.DistTransactionDetails mydata = data.get(position);

        holder.text_order_number.setText("Order No "+mydata.getOrderId());
        holder.text_date_time.setText(mydata.getTxnDate()+","+mydata.getTxnTime());
        // The empty-string concatenation turns whatever getProvider returns into a String, so
        // setText receives text.
        holder.text_operator.setText(""+mydata.getProvider());
        holder.text_number.setText(mydata.getCustomerNumber());
        holder.text_rt_user.setText(mydata.getRTUsername());

        // The status match ignores case, so "SUCCESS" and "success" both take the green branch,
        // and "pending" takes orange. Every other value, including ones not listed here, falls
        // through to red. All three branches set the same message and amount text and differ only
        // in colour.
        if (mydata.getTxnStatus().equalsIgnoreCase("Success")) {

            holder.text_order_message.setText("Your transaction status is " + mydata.getTxnStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.green));
            holder.text_amount.setText("Rs "+mydata.getTxnAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.green));
        } else if(mydata.getTxnStatus().equalsIgnoreCase("Pending")){

            holder.text_order_message.setText("Your transaction status is " + mydata.getTxnStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.orange));
            holder.text_amount.setText("Rs "+mydata.getTxnAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.orange));

        }else{
            holder.text_order_message.setText("Your transaction status is " + mydata.getTxnStatus());
            holder.text_order_message.setTextColor(context.getResources().getColor(R.color.red));
            holder.text_amount.setText("Rs "+mydata.getTxnAmount());
            holder.text_amount.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Unlike the outer class, this holder is an inner class, so its click handler can reach the
     * adapter's context and data.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image_type;
        TextView text_order_number,text_date_time,text_amount,text_order_message,text_operator,text_number;
        TextView text_rt_user;
        Button btn_raise;

        public MyViewHolder(View itemView) {
            super(itemView);

            image_type = (ImageView)itemView.findViewById(R.id.image_type);
            text_order_number = (TextView)itemView.findViewById(R.id.text_order_number);
            text_date_time = (TextView)itemView.findViewById(R.id.text_date_time);
            text_amount = (TextView)itemView.findViewById(R.id.text_amount);
            text_order_message = (TextView)itemView.findViewById(R.id.text_order_message);
            text_operator = (TextView)itemView.findViewById(R.id.text_operator);
            text_number = (TextView)itemView.findViewById(R.id.text_number);
            text_rt_user = (TextView)itemView.findViewById(R.id.text_rt_user);
            btn_raise = (Button)itemView.findViewById(R.id.btn_raise);

            // The listener is attached once, when the holder is created, and is reused as the
            // holder is rebound to other rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context ,DistTransactionDetailsActivity.class);
                    // getAdapterPosition is read at click time, so the tap picks the item the
                    // holder currently shows, not the one it first showed. The extra key is
                    // spelled "TransactioData", and any reader of this extra must use that same
                    // spelling.
                    intent.putExtra("TransactioData", data.get(getAdapterPosition()));
                    context.startActivity(intent);
                }
            });
        }
    }
}
