/*
 * Feeds a list or spinner with a user's saved bank accounts, one row per entry showing bank name
 * and IFSC. getView inflates a fresh row on every call and ignores convertView, so no row view is
 * reused.
 */
package com.velvedex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvedex.R;
import com.velvedex.pojoclass.UserBankResponse;

import java.util.List;

public class BankListDtailsAdapter extends BaseAdapter {
    private Context context;
    private List<UserBankResponse> listUserBanks;


    public BankListDtailsAdapter(Context context, List<UserBankResponse> listBanks) {
        this.context = context;
        this.listUserBanks = listBanks;
    }

    @Override
    public int getCount() {
        return listUserBanks.size();
    }

    @Override
    public Object getItem(int i) {
        return listUserBanks.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart; callers should go by position.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_data, viewGroup, false);
        ((TextView) view.findViewById(R.id.text_bank)).setText(listUserBanks.get(i).getBankName());
        ((TextView) view.findViewById(R.id.text_ifsc)).setText(listUserBanks.get(i).getIfsc());
        return view;
    }
}
