package com.velvedex;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvedex.services.ApplicationConstant;

/**
 * Shared screen helpers. displayToastMessage comes from ApplicationConstant.
 */
public class ConstantClass extends ApplicationConstant {

    /**
     * The logged-in user's type ("FRC", "fos" or "distributer"), set at login.
     */
    public static String userType = "";

    /**
     * The operator last picked in the operator list; null until one is picked.
     */
    public static Datum datum;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void displayMessageDialog(Context context, String title, String message) {
        DisplayMessageForDialog(context, title, message);
    }

    /**
     * The phone's device id when READ_PHONE_STATE is granted and the system gives it out, else
     * the ANDROID_ID of the device, else "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                id = manager == null ? null : manager.getDeviceId();
            } catch (Exception e) {
                id = null;
            }
        }
        if (id == null || id.isEmpty()) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /**
     * One operator of a service, as listed by the server.
     */
    public static class Datum {

        @SerializedName("ServiceName")
        @Expose
        private String serviceName;
        @SerializedName("OperatorName")
        @Expose
        private String operatorName;
        @SerializedName("OperatorCode")
        @Expose
        private String operatorCode;

        public Datum(String serviceName, String operatorName, String operatorCode) {
            this.serviceName = serviceName;
            this.operatorName = operatorName;
            this.operatorCode = operatorCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOperatorCode() {
            return operatorCode;
        }
    }
}
