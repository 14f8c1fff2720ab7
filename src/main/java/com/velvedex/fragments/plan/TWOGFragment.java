/*
 * Plan tab for 2G data plans: its list takes the plan_list_2g id, and its rows come from the
 * reply's 2G plans through the 2G plan adapter, with taps going to show.
 */
package com.velvedex.fragments.plan;

import android.support.v7.widget.RecyclerView;

import com.velvedex.R;
import com.velvedex.adapters.rechargeplan.TWOGRechargePlansRecyclerAdapter;
import com.velvedex.pojo.mobileplan.MobilePlanResponse;

public class TWOGFragment extends PlanFragment {

    public TWOGFragment() {
        super(R.id.plan_list_2g);
    }

    @Override
    protected RecyclerView.Adapter adapter(MobilePlanResponse.Plans plans) {
        return new TWOGRechargePlansRecyclerAdapter(getActivity(), plans.getTwoG(), this::show);
    }
}
