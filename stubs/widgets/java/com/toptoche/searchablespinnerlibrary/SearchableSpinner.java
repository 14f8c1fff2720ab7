// A small stand-in for the SearchableSpinner library (com.toptoche.searchablespinnerlibrary),
// written for this project, because no registry serves it. The app uses it only as a plain
// Spinner (setAdapter, setOnItemSelectedListener).
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
