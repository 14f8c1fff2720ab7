/*
 * Shows TOPUP plans in a RecyclerView and calls the listener with the tapped plan. The constructor
 * stores the list and listener, each ViewHolder registers a click handler that reads the adapter's
 * own fields, and onBindViewHolder writes the amount, description, validity and last update into
 * the row.
 */
package com.velvedex.adapters.rechargeplan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.pojo.mobileplan.TOPUP;

import java.util.List;

/**
 * Binds each TOPUP item to one plan row, using the same layout as the other plan adapters, and
 * reports clicks through OnClickDataa.
 */
public class TopUpRechargePlansRecyclerAdapter extends RecyclerView.Adapter<TopUpRechargePlansRecyclerAdapter.ViewHolder>{

    /**
     * Shared by all instances, so the context from the most recent constructor is the one used to
     * look up the Rs string.
     */
    private static Context mContext;
    private int PLANREQUESTCODE=200;
    OnClickDataa onClickDataa;
    String searchType;
    List<TOPUP> data;

    public TopUpRechargePlansRecyclerAdapter(Context c, List<TOPUP> mRechargePlans, OnClickDataa onClickDataa) {

        mContext = c;
        this.onClickDataa = onClickDataa;
        // The caller's own list is kept, so item count and clicked items follow that list; it must
        // not be null.
        data = mRechargePlans;


    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // attachToRoot is false so the row gets parent layout params but RecyclerView does the
        // attaching.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_mobilerecharge_plans_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The text is the Rs resource, a space and getRs(); for a getRs() of 10, it ends in " 10".
        holder.mTxtAmount.setText(mContext.getResources().getString(R.string.Rs) + " " + data.get(position).getRs());
        holder.mTxtDescriptionType.setText(data.get(position).getDesc());
        holder.mTxtValidaty.setText(data.get(position).getValidity());
        // The last-update value goes into the view named for talk time.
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
                    // Guards against NO_POSITION (-1), which is returned during removal or a
                    // pending layout.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The position is read at click time, not bind time, so a row that has moved
                    // still reports its current item.
                    onClickDataa.getdata(data.get(getAdapterPosition()));
                }
            });

        }


    }
    /**
     * Callers supply this to receive the TOPUP plan tapped; a null listener fails on the first
     * click.
     */
    public interface OnClickDataa {
        void getdata(TOPUP topup);
    }
}
