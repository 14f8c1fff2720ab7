/*
 * Plan tab for the combo category: its list takes the plan_list_combo id, and its rows come from
 * the reply's combo plans through the top-up adapter, with taps going to show.
 */
package com.velvedex.fragments.plan;

import android.support.v7.widget.RecyclerView;

import com.velvedex.R;
import com.velvedex.adapters.rechargeplan.TopUpRechargePlansRecyclerAdapter;
import com.velvedex.pojo.mobileplan.MobilePlanResponse;

public class COMBOFragment extends PlanFragment {

    public COMBOFragment() {
        super(R.id.plan_list_combo);
    }

    @Override
    protected RecyclerView.Adapter adapter(MobilePlanResponse.Plans plans) {
        return new TopUpRechargePlansRecyclerAdapter(getActivity(), plans.getCombo(), this::show);
    }
}
