/*
 * Shows raised support tickets in a RecyclerView, one row per RaiseReportDetails. Each row has
 * message, subject, user, date and a status coloured by value. The response, reply date and
 * transaction id rows appear only when their values can be read, and are hidden otherwise.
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
import com.velvedex.pojoclass.RaiseReportDetails;

import java.util.ArrayList;
import java.util.List;

public class RaisedTicketReportAdapter extends RecyclerView.Adapter<RaisedTicketReportAdapter.MyViewHolder> {


    private Context context;

    /**
     * This initial empty list is replaced by the constructor argument, so the adapter always uses
     * the caller's list.
     */
    List<RaiseReportDetails> listSatetments=new ArrayList<>();

    public RaisedTicketReportAdapter(Context context,List<RaiseReportDetails> listSatetments) {

        this.listSatetments=listSatetments;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_raised_complaints_reports, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        RaiseReportDetails model = listSatetments.get(position);

        // Message, subject and user name have toString called on them outside any try block, so a
        // null value for any of them throws during binding.
        holder.text_paymode.setText("Message: "+model.getMessage().toString());
        holder.text_status_.setText(model.getStatus());
        holder.text_date_time_.setText(model.getAddDate());
        holder.text_oldbal_.setText("Subject: "+model.getSubject().toString());
        holder.text_username.setText("username: "+model.getUserName().toString());

        // Response and reply date are shown together. If either one throws, the catch hides both
        // views. A present response with a missing date therefore ends up hidden as well.
        try {

            holder.text_narration.setText("Response: "+model.getResponse().toString());
            holder.text_reply_date.setText("Reply Date: "+model.getResponseDate().toString());

            holder.text_narration.setVisibility(View.VISIBLE);
            holder.text_reply_date.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();

            holder.text_narration.setVisibility(View.GONE);
            holder.text_reply_date.setVisibility(View.GONE);
        }


        // The transaction id row is hidden whenever reading it throws, for example when the ticket
        // has no id.
        try {

            holder.text_transid.setText("Txn Id: "+model.getTxnID().toString());
            holder.text_transid.setVisibility(View.VISIBLE);


        }catch (Exception e){
            holder.text_transid.setVisibility(View.GONE);
        }






        // Status is trimmed and lower-cased before comparing, so " Closed " matches "closed".
        // Closed is dark green, pending is orange, and every other status is dark red.
        if (model.getStatus().trim().toLowerCase().equals("closed")) {
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.dark_green));
        }else if(model.getStatus().trim().toLowerCase().equals("pending")){
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.orange));
        }else {
            holder.text_status_.setTextColor(context.getResources().getColor(R.color.dark_red));
        }

    }

    @Override
    public int getItemCount() {
        return listSatetments.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView imge_operator;

        TextView text_transid,text_paymode,text_status_,text_reason_,text_amount_,text_commission_,text_oldbal_,text_newbal_,text_date_time_,text_mob_,text_narration,text_reply_date,text_username;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            text_transid=itemView.findViewById(R.id.text_transid);
            text_paymode=itemView.findViewById(R.id.text_paymode);
            text_status_=itemView.findViewById(R.id.text_status_);
            text_reason_=itemView.findViewById(R.id.text_reason_);
            text_amount_=itemView.findViewById(R.id.text_amount_);
            text_commission_=itemView.findViewById(R.id.text_commission_);
            text_oldbal_=itemView.findViewById(R.id.text_oldbal_);
            text_newbal_=itemView.findViewById(R.id.text_newbal_);
            text_date_time_=itemView.findViewById(R.id.text_date_time_);
            text_mob_=itemView.findViewById(R.id.text_mob_);
            text_narration=itemView.findViewById(R.id.text_narration);
            text_reply_date=itemView.findViewById(R.id.text_reply_date);
            text_username=itemView.findViewById(R.id.text_username);

        }
    }
}
