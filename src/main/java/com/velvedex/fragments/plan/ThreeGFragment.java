/*
 * Plan tab for 3G data plans: it reuses the 2G plan adapter for the reply's 3G plans and gives its
 * list the plan_list_3g id, with taps going to show.
 */
package com.velvedex.fragments.plan;

import android.support.v7.widget.RecyclerView;

import com.velvedex.R;
import com.velvedex.adapters.rechargeplan.TWOGRechargePlansRecyclerAdapter;
import com.velvedex.pojo.mobileplan.MobilePlanResponse;

public class ThreeGFragment extends PlanFragment {

    public ThreeGFragment() {
        super(R.id.plan_list_3g);
    }

    @Override
    protected RecyclerView.Adapter adapter(MobilePlanResponse.Plans plans) {
        return new TWOGRechargePlansRecyclerAdapter(getActivity(), plans.getThreeG(), this::show);
    }
}
