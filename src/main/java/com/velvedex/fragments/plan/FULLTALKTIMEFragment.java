/*
 * Plan tab for the full talk time category: its list takes the plan_list_fulltt id, and its rows
 * come from the reply's full talk time plans through the top-up adapter.
 */
package com.velvedex.fragments.plan;

import android.support.v7.widget.RecyclerView;

import com.velvedex.R;
import com.velvedex.adapters.rechargeplan.TopUpRechargePlansRecyclerAdapter;
import com.velvedex.pojo.mobileplan.MobilePlanResponse;

public class FULLTALKTIMEFragment extends PlanFragment {

    public FULLTALKTIMEFragment() {
        super(R.id.plan_list_fulltt);
    }

    @Override
    protected RecyclerView.Adapter adapter(MobilePlanResponse.Plans plans) {
        return new TopUpRechargePlansRecyclerAdapter(getActivity(), plans.getFullTT(), this::show);
    }
}
