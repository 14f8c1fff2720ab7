package com.velvedex.services;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A theme-coloured line between the rows of a vertical list.
 */
public class SimpleDividerItemDecoration extends DividerItemDecoration {

    public SimpleDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
