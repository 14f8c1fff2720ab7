/*
 * Shows a list of G plans in a RecyclerView, one row per item, and passes the tapped item back to
 * the caller. The constructor stores the list and listener, onCreateViewHolder inflates a row
 * whose ViewHolder sets up the click handler, and onBindViewHolder fills four text views from the
 * item at that position.
 */
package com.velvedex.adapters.rechargeplan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.pojo.mobileplan.G;

import java.util.List;

public class TWOGRechargePlansRecyclerAdapter extends RecyclerView.Adapter<TWOGRechargePlansRecyclerAdapter.ViewHolder>{

    /**
     * Static, so every instance shares the context last passed to any constructor, and binding
     * reads the currency string through it.
     */
    private static Context mContext;
    private int PLANREQUESTCODE=200;
    OnClickDataa onClickDataa;
    String searchType;
    List<G> data;

    public TWOGRechargePlansRecyclerAdapter(Context c, List<G> mRechargePlans, OnClickDataa onClickDataa) {

        mContext = c;
        this.onClickDataa = onClickDataa;
        // The list is stored as passed, not copied, and must be non-null because getItemCount
        // calls size on it.
        data = mRechargePlans;


    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_mobilerecharge_plans_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The amount is the Rs string resource, a space, then getRs(); if getRs() gives 99, the
        // text ends in " 99".
        holder.mTxtAmount.setText(mContext.getResources().getString(R.string.Rs) + " " + data.get(position).getRs());
        holder.mTxtDescriptionType.setText(data.get(position).getDesc());
        holder.mTxtValidaty.setText(data.get(position).getValidity());
        // The talk-time view shows the last-update value after a fixed label.
        holder.mTxtTalkTime.setText("Last Update : " + data.get(position).getLastUpdate());


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTxtTalkTime;
        public TextView mTxtDescriptionType;

        public TextView mTxtValidaty;
        public TextView mTxtAmount;

        public ViewHolder(final View itemView) {
            super(itemView);
            mTxtTalkTime = (TextView) itemView.findViewById(R.id.txtTalkTime);
            mTxtDescriptionType = (TextView) itemView.findViewById(R.id.txtDescriptionType);
            mTxtAmount = (TextView) itemView.findViewById(R.id.txtAmount);
            mTxtValidaty = (TextView) itemView.findViewById(R.id.txtValidaty);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a row is being removed or laid out again, the position is NO_POSITION
                    // (-1), and data.get(-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    onClickDataa.getdata(data.get(getAdapterPosition()));
                }
            });

        }


    }
    /**
     * The listener must be non-null, because clicks call it without a check.
     */
    public interface OnClickDataa {
        void getdata(G g);
    }
}
