/*
 * Shows one row per split part of a money transfer in a RecyclerView, with its amount, fee, total,
 * status and transaction ID. The constructor takes six fixed surcharges and six percentage rates,
 * one pair per amount band. onBindViewHolder picks the pair whose band holds a row's amount.
 * updateData swaps in a new list and redraws the rows, and MyViewHolder caches each row's views so
 * binding does no lookups.
 */
package com.velvedex.money_transfer_ez.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.money_transfer_ez.help.SplitAmount;

import java.util.ArrayList;
import java.util.List;

public class SplitTransferAdapter extends RecyclerView.Adapter<SplitTransferAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Index n of the surcharges and of the percentages belongs to the nth band tested in
     * onBindViewHolder, from 1–1000 up to 5000–25000.
     */
    double surchargeValue1,surchargeValue2,surchargeValue3,surchargeValue4,surchargeValue5,surchargeValue6,totalTrasferAmount;
    double mPercent1,mPercent2,mPercent3,mPercent4,mPercent5,mPercent6;
    private List<SplitAmount> splitList;
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show after
     * the next notify call; notifyDataSetChanged rebinds all rows since no finer change is known.
     */
    public void updateData(ArrayList<SplitAmount>  viewModels) {
        splitList = viewModels;
        notifyDataSetChanged();
    }

    public SplitTransferAdapter(Context context, ArrayList<SplitAmount> splitList, String totalTrasferAmount, double surchargeValule1, double surchargeValule2, double surchargeValule3, double surchargeValule4, double surchargeValule5, double surchargeValule6,double mpercet1,double mpercet2,double mpercet3,double mpercet4,double mpercet5,double mpercet6) {
        this.splitList = splitList;
        mContext = context;
        surchargeValue1=surchargeValule1;
        surchargeValue2=surchargeValule2;
        surchargeValue3=surchargeValule3;
        surchargeValue4=surchargeValule4;
        surchargeValue5=surchargeValule5;
        surchargeValue6=surchargeValule6;
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, so the constructor fails on such input.
        this.totalTrasferAmount=Double.parseDouble(totalTrasferAmount);
        mPercent1=mpercet1;
        mPercent2=mpercet2;
        mPercent3=mpercet3;
        mPercent4=mpercet4;
        mPercent5=mpercet5;
        mPercent6=mpercet6;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.splitamount_view, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mTxtamount.setText(mContext.getResources().getString(R.string.Rs)+" "+ splitList.get(position).getAmount());
        double percentage = 0,charge=0;
        // Bands are 1–1000, 1001–2000, 2001–3000, 3001–4000, 4001 up to but not including 5000,
        // and 5000–25000. An amount in no band, such as 0 or 30000, leaves percentage and charge
        // at 0 and shows a surcharge of 0.
        if (splitList.get(position).getAmount()>=1 && splitList.get(position).getAmount()<=1000) {
            percentage = mPercent1;
            // The charge is the band's fixed surcharge plus its percentage of the amount: with
            // surchargeValue1 10, mPercent1 1 and amount 800 it is 10 + 8 = 18, while the
            // surcharge label shows only the fixed 10.
            charge=surchargeValue1+(mPercent1/100.0*splitList.get(position).getAmount());
            holder.mTxtsurcharge.setText("SCharge:"+surchargeValue1);
        } else  if (splitList.get(position).getAmount()>=1001 && splitList.get(position).getAmount()<=2000) {
            holder.mTxtsurcharge.setText("SCharge:"+surchargeValue2);
            percentage = mPercent2;
            charge=surchargeValue2+(mPercent2/100.0*splitList.get(position).getAmount());
        }else  if (splitList.get(position).getAmount()>=2001 && splitList.get(position).getAmount()<=3000) {
            holder.mTxtsurcharge.setText("SCharge:"+surchargeValue3);
            percentage = mPercent3;
            charge=surchargeValue3+(mPercent3/100.0*splitList.get(position).getAmount());
        }else  if (splitList.get(position).getAmount()>=3001 && splitList.get(position).getAmount()<=4000) {
            holder.mTxtsurcharge.setText("SCharge:"+surchargeValue4);
            percentage = mPercent4;
            charge=surchargeValue4+(mPercent4/100.0*splitList.get(position).getAmount());
        }else  if (splitList.get(position).getAmount()>=4001 && splitList.get(position).getAmount()<5000) {
            holder.mTxtsurcharge.setText("SCharge:"+surchargeValue5);
            percentage = mPercent5;
            charge=surchargeValue5+(mPercent5/100.0*splitList.get(position).getAmount());
        }else  if (splitList.get(position).getAmount()>=5000 && splitList.get(position).getAmount()<=25000) {
            holder.mTxtsurcharge.setText("SCharge:"+surchargeValue6);
            percentage = mPercent6;
            charge=surchargeValue6+(mPercent6/100.0*splitList.get(position).getAmount());
        } else {
            // Here charge is still 0, so the label reads SCharge:0.0.
            holder.mTxtsurcharge.setText("SCharge:" + charge);
        }
        // Both branches write the same text, so the percentage appears with a % sign whether it is
        // positive, zero or negative.
        boolean isPercentagePositive = isNumberPositive(percentage);
        if(isPercentagePositive)
        {
            holder.textViewCharge.setText(percentage + "%");
        }
        else {
            holder.textViewCharge.setText(percentage + "%");
        }
        // A positive charge is added to the amount and any other is subtracted, so a charge of 0
        // leaves the total equal to the amount and a charge of -5 on 100 gives 105.
        boolean isChargePositive = isNumberPositive(charge);
        if (isChargePositive) {
            holder.mTxtTotal.setText(mContext.getResources().getString(R.string.Rs)+(splitList.get(position).getAmount()+charge));
        } else {
            holder.mTxtTotal.setText(mContext.getResources().getString(R.string.Rs)+(splitList.get(position).getAmount()-charge));
        }
        // Visibility is set both ways on every bind because a recycled holder keeps whatever state
        // a previous row left on it.
        if (splitList.get(position).isProgressShown())
            holder.mProgressBar.setVisibility(View.VISIBLE);
        else
            holder.mProgressBar.setVisibility(View.GONE);

        // getStatus and getTransactionID must not return null, since equals is called on them;
        // only these three exact, case-sensitive words get their own colour, and any other status
        // is shown grey as given.
        if (splitList.get(position).getStatus().equals("Pending")){
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            holder.mTxtStatus.setText("Pending");
        } else if (splitList.get(position).getStatus().equals("Failure")){
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.mTxtStatus.setText("Failure");
        }else if (splitList.get(position).getStatus().equals("Success")){
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            holder.mTxtStatus.setText("Success");
        }else {
            holder.mTxtStatus.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            holder.mTxtStatus.setText(splitList.get(position).getStatus());
        }

        // As with the progress bar, both branches set visibility so a row reused after one with an
        // ID hides the line again when the ID is "0".
        if (splitList.get(position).getTransactionID().equals("0"))
            holder.mTxtTransactionID.setVisibility(View.GONE);
        else {
            holder.mTxtTransactionID.setVisibility(View.VISIBLE);
            holder.mTxtTransactionID.setText("TransID "+splitList.get(position).getTransactionID());
        }
        if (splitList.get(position).isProgressShown())
            holder.mProgressBar.setVisibility(View.VISIBLE);
        else
            holder.mProgressBar.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return splitList.size();
    }

    private boolean isNumberPositive(double check) {
        return check > 0;
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only sets text, colour
     * and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtamount, mTxtsurcharge, mTxtTotal,textViewCharge;
        private ImageView mStausImage;
        private TextView mTxtStatus, mTxtTransactionID;
        private ProgressBar mProgressBar;

        public MyViewHolder(View view) {
            super(view);
            mTxtamount = (TextView) view.findViewById(R.id.txtamount1);
            mTxtsurcharge = (TextView) view.findViewById(R.id.txtsurcharge1);
            mTxtTotal = (TextView) view.findViewById(R.id.txtTotal1);
            mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            mTxtTransactionID = view.findViewById(R.id.txtTransactionID);
            mStausImage = view.findViewById(R.id.stausImage);
            mTxtStatus = view.findViewById(R.id.txtStatus);
            textViewCharge=view.findViewById(R.id.textViewCharge);
        }
    }
}
