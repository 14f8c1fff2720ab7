/*
 * Lists recharge offers with their amount and description. When the user taps a row, the offer is
 * handed to the OnclickData callback supplied at construction.
 */
package com.velvedex.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.pojo.mobile_roffer.MobileROfferResponse_Data;

import java.util.List;

public class ROfferAdapter extends RecyclerView.Adapter<ROfferAdapter.ViewHolder>{

    private Context mContext;
    List<MobileROfferResponse_Data> data;
    OnclickData onclickData;
    private   int PLANREQUESTCODE = 200;


    public ROfferAdapter(Context mContext, List<MobileROfferResponse_Data> data, OnclickData onclickData) {
        this.mContext = mContext;
        this.data = data;
        this.onclickData = onclickData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.r_offer_custom_recharge_plans_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        try {
            // A NullPointerException here, for example from a null list entry, falls back to
            // showing the rupee sign followed by a dash.
            holder.mTxtAmount.setText("Amount : "+mContext.getResources().getString(R.string.Rs) + " " + data.get(position).getAmount());
        }catch (NullPointerException e)
        {
            holder.mTxtAmount.setText(mContext.getResources().getString(R.string.Rs) + " " + "-");
        }

        try {
            holder.mTxtDescription.setText("Description : "+data.get(position).getDetails());
        }catch (NullPointerException e)
        {
            // The description fallback shows the exception's message in place of the details.
            holder.mTxtDescription.setText("Description : "+e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return  data.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder  {

        private TextView mTxtAmount,mTxtDescription;

        public ViewHolder(View itemView) {
            super(itemView);

            mTxtAmount = (TextView)itemView.findViewById(R.id.TxtAmount);
            mTxtDescription = itemView.findViewById(R.id.TxtDescription);


            // The listener is attached once per holder. It reads the adapter position at click
            // time, so a recycled holder reports its current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                   onclickData.getamount(data.get(getAdapterPosition()));
                }
            });
        }

    }

    /**
     * Callback that receives the whole tapped offer object, not its position.
     */
    public interface OnclickData {
        void getamount(MobileROfferResponse_Data data);
    }

}
