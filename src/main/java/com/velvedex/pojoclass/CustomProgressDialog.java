package com.velvedex.pojoclass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.velvedex.R;

/**
 * A progress dialog whose content is the given layout. Callers show and dismiss it themselves.
 */
public class CustomProgressDialog extends ProgressDialog {

    private final int layout;

    public CustomProgressDialog(Context context, int layout) {
        super(context);
        this.layout = layout;
    }

    /**
     * A new, not yet shown dialog with the custom_progress_dialog layout.
     */
    public static ProgressDialog getDialogue(Activity activity) {
        return new CustomProgressDialog(activity, R.layout.custom_progress_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
    }
}
