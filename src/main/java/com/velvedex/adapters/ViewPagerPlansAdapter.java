/*
 * Supplies one plan fragment per ViewPager tab. Positions 0 to 6 map in turn to
 * FULLTALKTIMEFragment, TopupFragment, ThreeGFragment, RateCuterFragment, TWOGFragment,
 * SMSFragment and COMBOFragment. Each fragment gets the Bundle passed to the constructor as its
 * arguments. The tab count comes from the caller, not from the switch, so it must be at most seven
 * for every page to have a fragment.
 */
package com.velvedex.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velvedex.fragments.plan.COMBOFragment;
import com.velvedex.fragments.plan.FULLTALKTIMEFragment;
import com.velvedex.fragments.plan.RateCuterFragment;
import com.velvedex.fragments.plan.SMSFragment;
import com.velvedex.fragments.plan.TWOGFragment;
import com.velvedex.fragments.plan.ThreeGFragment;
import com.velvedex.fragments.plan.TopupFragment;

public class ViewPagerPlansAdapter extends FragmentStatePagerAdapter {
    // Count number of tabs
    int mNumOfTabs;
    /**
     * The same Bundle object becomes the arguments of every fragment this adapter creates.
     */
    Bundle bundle;

    public ViewPagerPlansAdapter(FragmentManager fm, int NumOfTabs, Bundle bundle) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int position) {


        // As a FragmentStatePagerAdapter, pages that leave the pager may be destroyed and rebuilt
        // later through this method, so each call builds a new instance.
        switch (position) {

            case 0:
                FULLTALKTIMEFragment fulltalk = new FULLTALKTIMEFragment();
                fulltalk.setArguments(bundle);
                return fulltalk;
            case 1:
                TopupFragment topupFragment = new TopupFragment();
                topupFragment.setArguments(bundle);
                return topupFragment;
            case 2:
                ThreeGFragment threeGFragment = new ThreeGFragment();
                threeGFragment.setArguments(bundle);
                return threeGFragment;
            case 3:
                RateCuterFragment rateCuterFragment = new RateCuterFragment();
                rateCuterFragment.setArguments(bundle);
                return rateCuterFragment;
            case 4:
                TWOGFragment twoGFragment = new TWOGFragment();
                twoGFragment.setArguments(bundle);
                return twoGFragment;
            case 5:
                SMSFragment fragment = new SMSFragment();
                fragment.setArguments(bundle);
                return fragment;
            case 6:
                COMBOFragment combofragment = new COMBOFragment();
                combofragment.setArguments(bundle);
                return combofragment;
            // Reached for position 7 or above, which getCount() allows only when more than seven
            // tabs were requested.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
