/*
 * Base for the plan tabs. Each subclass passes its own list id and picks one category of the plans
 * reply through adapter(). onCreateView inflates the shared layout and asks the server for the
 * operator's plans. When the reply arrives, it either installs that adapter or shows the no-plans
 * text. Taps on a row reach show() through the callback that the subclass hands its adapter.
 */
package com.velvedex.fragments.plan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velvedex.R;
import com.velvedex.pojo.mobileplan.MobilePlanResponse;
import com.velvedex.pojo.mobileplan.TOPUP;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiInterface;
import com.velvedex.services.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab of ViewPagerPlansAdapter: lists its category of the plans of the operator and circle
 * given in the arguments ("OperatorName", "Circle"); a tapped plan is shown to the user. Each
 * tab's list has its own id, as the pager holds several tabs at once.
 */
public abstract class PlanFragment extends Fragment {

    /**
     * Resource id given to this tab's list in place of the layout's own plan_list id.
     */
    private final int listId;

    protected PlanFragment(int listId) {
        this.listId = listId;
    }

    /**
     * The rows of this tab's category.
     */
    protected abstract RecyclerView.Adapter adapter(MobilePlanResponse.Plans plans);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.plan_list);
        final TextView text_no_plans = (TextView) view.findViewById(R.id.text_no_plans);
        // This is set in onCreateView, before the fragment restores view state, so each tab's list
        // gets back its own saved state.
        list.setId(listId);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        ApiInterface mApiService = ApiService.getApiClient().create(ApiInterface.class);
        // A fresh request is made each time the view is created. Credentials come from preferences
        // with empty defaults, and getArguments() must carry OperatorName and Circle, since it is
        // dereferenced without a null check.
        mApiService.getMobilePlan(PrefUtils.getFromPrefs(getActivity(), "username", ""),
                PrefUtils.getFromPrefs(getActivity(), "password", ""),
                getArguments().getString("OperatorName"), getArguments().getString("Circle")).enqueue(new Callback<MobilePlanResponse>() {
            @Override
            public void onResponse(Call<MobilePlanResponse> call, Response<MobilePlanResponse> response) {
                MobilePlanResponse body = response.body();
                // No adapter is built when the body is missing (for example on an error HTTP
                // status) or carries no data.
                RecyclerView.Adapter adapter = body != null && body.getData() != null ? adapter(body.getData()) : null;
                if (adapter != null && adapter.getItemCount() > 0) {
                    text_no_plans.setVisibility(View.GONE);
                    list.setAdapter(adapter);
                } else {
                    text_no_plans.setVisibility(View.VISIBLE);
                    // Only a body without data replaces the text with the server's remarks; a
                    // missing body or an empty category keeps the layout's own text.
                    if (body != null && body.getData() == null) {
                        text_no_plans.setText(body.getRemarks());
                    }
                }
            }

            @Override
            public void onFailure(Call<MobilePlanResponse> call, Throwable t) {
                text_no_plans.setVisibility(View.VISIBLE);
                text_no_plans.setText(R.string.server_problem);
            }
        });
        return view;
    }

    /**
     * Toasts the plan. For example, an amount of 199 with the description "Unlimited calls" reads
     * as "Plan " + the Rs string + " 199: Unlimited calls".
     */
    protected void show(TOPUP plan) {
        Toast.makeText(getActivity(), "Plan " + getString(R.string.Rs) + " " + plan.getRs() + ": " + plan.getDesc(), Toast.LENGTH_LONG).show();
    }
}
