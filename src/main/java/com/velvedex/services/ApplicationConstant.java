/*
 * Holds app-wide values and small UI helpers. The static fields hold strings and a position that
 * any class can read or overwrite. The static methods hide the keyboard, show toasts and dialogs,
 * cap input length, count the days between two dates and sort bank entries by name. The mutable
 * fields start empty or zero and stay for the life of the process, shared by every caller.
 */
package com.velvedex.services;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.velvedex.money_transfer_ez.pojo.master_ifsc.MasterIFSCData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ApplicationConstant {
    public static final String TOKEN = "TOKEN";
    /**
     * If this is used as a Retrofit base URL, the trailing slash lets relative paths such as
     * DomesticPayapi/RemitterValidate resolve beneath api/ instead of replacing that segment.
     */
    public static final String MAINURL = "https://service-host.example/api/";
    public static String pack = "";
    public static String settopbox = "";
    public static String price = "";
    public static String state = "";
    public static String city = "";
    public static String Service = "";
    public static String AvailableBal = "";
    public static final String AvailablBalance = "";
    public static final int CAPPINGAMOUNT = 5000;

    public static int position = 0;

    /**
     * Replaces every filter the EditText already has, so any earlier filter is dropped; a length
     * of 10 caps input at 10 characters.
     */
    public static void setEditTextMaxLength(EditText editText, int length) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public static void displayToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * getCurrentFocus returns null when no view has focus; the resulting exception is caught and
     * ignored, so the call then does nothing.
     */
    public static void hideKeypad(Activity activity) {
        if (activity != null) {
            try {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            } catch (Exception e) {
            }
        }
    }

    public static void DisplayMessageDialog(Activity activity, String title, String message) {
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setTitle(title);
            builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Shows the same dialog as DisplayMessageDialog but accepts any Context. setCancelable(true)
     * lets the back key or an outside tap dismiss it, as the Okay button does.
     */
    public static void DisplayMessageForDialog(Context activity, String title, String message) {
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setTitle(title);
            builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
    }

    // Both dates are expected as MM/dd/yyyy; returns the whole days from date1 to date2.
    public static String getDaysBeetweenTwoDays(String date1, String date2) {
        // SimpleDateFormat is lenient by default, so a month of 13 rolls into January of the next
        // year instead of failing to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(date1);
            d2 = sdf.parse(date2);


            // Both dates are read in UTC, so every day is 24 hours long and no daylight-saving
            // change shortens the span; an earlier date2 gives a negative count.
            long diff = d2.getTime() - d1.getTime();

            // TimeUnit.convert truncates toward zero; with both times at UTC midnight, a diff of
            // 172,800,000 ms gives 2.
            long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            return diffDays + " Days";

        } catch (ParseException e) {
            e.printStackTrace();
            return "0 Days";
        }

    }

    /**
     * Sorts the list in place by bank name, ignoring case; Collections.sort is stable, so entries
     * with equal names keep their order.
     */
    public static void filterDataAlphabeticaly(List<MasterIFSCData> bankList) {
        Collections.sort(bankList, new Comparator<MasterIFSCData>() {
            @Override
            public int compare(MasterIFSCData masterBankListData, MasterIFSCData masterBankListData2) {
                return masterBankListData.getBankName().compareToIgnoreCase(masterBankListData2.getBankName());
            }
        });
    }
}
