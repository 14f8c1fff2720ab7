/*
 * Lists AEPS banks in a RecyclerView, each card showing the bank name and its IIN, and reports a
 * tapped card's position to a SelectBankFromList listener. The host must call setBankListener
 * before any card is tapped, because the click handler calls the listener directly. The position
 * it passes indexes the same list given to the constructor.
 */
package com.velvedex.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.pojoclass.AEPSBankList;

import java.util.List;

public class AEPSBankListAdapter extends RecyclerView.Adapter<AEPSBankListAdapter.MyViewHolder> {
    private Context context;
    private List<AEPSBankList> listBanks;
    private SelectBankFromList bankListener;

    public AEPSBankListAdapter(Context context,List<AEPSBankList> listBanks){
        this.context = context;
        this.listBanks = listBanks;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bankdata,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AEPSBankListAdapter.MyViewHolder holder, final int position) {
        holder.text_bank.setText(listBanks.get(position).getBankName());
        holder.text_ifsc.setText(listBanks.get(position).getIIN());
        holder.card_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured as final at bind time, so it only matches the
                // list while the list is not changed without rebinding.
                bankListener.selectbank(position);
            }
        });

        // Reads back the text just set, so a blank or whitespace-only IIN hides the line. Both
        // branches set visibility because a recycled holder may still be hidden from an earlier
        // row.
        if(holder.text_ifsc.getText().toString().trim().isEmpty()){
            holder.text_ifsc.setVisibility(View.GONE);
        } else {
            holder.text_ifsc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listBanks.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView text_bank,text_ifsc;
        private CardView card_bank;
        public MyViewHolder(View itemView) {
            super(itemView);
            text_bank  = (TextView)itemView.findViewById(R.id.text_bank);
            text_ifsc  = (TextView)itemView.findViewById(R.id.text_ifsc);
            card_bank  = (CardView)itemView.findViewById(R.id.card_bank);
        }
    }

    public void setBankListener(SelectBankFromList bankListListener){
        bankListener = bankListListener;
    }
    /**
     * Implemented by the host to receive the index of the chosen bank.
     */
    public interface SelectBankFromList{
        void selectbank(int pos);
    }



}
