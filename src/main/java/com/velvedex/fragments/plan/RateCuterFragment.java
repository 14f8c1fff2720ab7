package com.velvedex.fragments.plan;

import android.support.v4.app.Fragment;

public class RateCuterFragment extends Fragment {
}
