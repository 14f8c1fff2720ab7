/*
 * Binds commission rows to layout_commission_row views. filter swaps the backing list by reference
 * and redraws every row. The margin text joins the percentage and the flat amount, leaving out
 * whichever is null.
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
import com.velvedex.pojoclass.CommissionData;

import java.util.List;

/**
 * Lists the commission margin of each operator: its name, its service and the percentage and/or
 * flat amount it earns.
 */
public class ViewCommissionAdapter extends RecyclerView.Adapter<ViewCommissionAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied; a null list counts as empty in getItemCount.
     */
    private List<CommissionData> data;
    private Context context;

    public ViewCommissionAdapter(Context context, List<CommissionData> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Shows the given rows instead of the current ones.
     */
    public void filter(List<CommissionData> filteredData) {
        // The caller's list becomes the backing list itself, so later changes to it show on the
        // next bind.
        this.data = filteredData;
        // Redraws every row, since the new list may differ in size and order.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_commission_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CommissionData commission = data.get(position);
        holder.comm_operator.setText(commission.getOperatorName());
        holder.comm_service.setText(commission.getServiceName());
        // For example CommPer "2" and CommVal "5" give "2 % + " then the Rs string and " 5"; only
        // CommPer gives "2 %", and both null leave the text empty.
        String margin = "";
        if (commission.getCommPer() != null) {
            margin = commission.getCommPer() + " %";
        }
        if (commission.getCommVal() != null) {
            margin = (margin.isEmpty() ? "" : margin + " + ") + context.getString(R.string.Rs) + " " + commission.getCommVal();
        }
        holder.comm_margin.setText(margin);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the three text views once per row view so binding reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView comm_operator, comm_service, comm_margin;

        public MyViewHolder(View itemView) {
            super(itemView);
            comm_operator = (TextView) itemView.findViewById(R.id.comm_operator);
            comm_service = (TextView) itemView.findViewById(R.id.comm_service);
            comm_margin = (TextView) itemView.findViewById(R.id.comm_margin);
        }
    }
}
