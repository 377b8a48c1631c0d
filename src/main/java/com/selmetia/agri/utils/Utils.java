/*
 * Static helpers for an Android app: a connectivity check over Wi-Fi and mobile networks, long and
 * short toasts, and an ad request builder. The class also stores flags and a user name in one
 * private SharedPreferences file named PrefFile. Every setter saves with commit(). Every getter
 * returns a default (false or an empty string) when its key was never written.
 */
package com.selmetia.agri.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

public class Utils {
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Wi-Fi is tested first and returns true as soon as it is connected, so mobile matters
        // only when Wi-Fi is off or absent.
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Trace: with Wi-Fi off and mobile connected, the second test fails and the third returns
        // true. With both off, the second test returns false.
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either network type may be absent on the device
        if (wifiInfo != null && wifiInfo.isConnected())
            return true;
        else if (mobileInfo == null || !mobileInfo.isConnected())
            return false;
        else if (mobileInfo.isConnected())
            return true;
        return false;
    }

    /**
     * Toast must be shown from a thread with a Looper, normally the UI thread.
     */
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void setRegStatus(Context context, boolean status) {
        // All the preference helpers use this same name and mode, so their keys share one store.
        SharedPreferences sharedPref = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("RegisteredStatus", status);
        // commit() writes synchronously and blocks the caller until the value is stored. Its
        // boolean result is not checked.
        editor.commit();
    }

    public static boolean getRegStatus(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
        // Reads false until setRegStatus has stored a value, so a fresh install counts as
        // unregistered.
        return sharedPref.getBoolean("RegisteredStatus", false);
    }

    public static void setFileCopyStatus(Context context, boolean status) {
        SharedPreferences sharedPref = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("FileCopyStatus", status);
        editor.commit();
    }

    public static boolean getFileCopyStatus(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
        // Defaults to false, so before the first setFileCopyStatus(true) the copy counts as not
        // done.
        return sharedPref.getBoolean("FileCopyStatus", false);
    }

    public static void setRegUserName(Context context, String userName) {
        SharedPreferences sharedPref = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("RegisteredUserName", userName);
        editor.commit();
    }

    public static String getRegUserName(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no name was saved.
        return sharedPref.getString("RegisteredUserName", "");
    }

    public static boolean isTeluguSelected(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
        // Reads the key written by setLangAsTelugu and defaults to false, meaning Telugu is not
        // selected.
        return sharedPref.getBoolean("IsLangTelugu", false);
    }

    public static void setLangAsTelugu(Context context, boolean status) {
        SharedPreferences sharedPref = context.getSharedPreferences("PrefFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("IsLangTelugu", status);
        editor.commit();
    }

    public static AdRequest getAdRequest() {
        // A new builder is made on each call, so every returned request is separate, with the same
        // ten keywords.
        AdRequest.Builder builder=new AdRequest.Builder();
        builder.addKeyword("crops");
        builder.addKeyword("village");
        builder.addKeyword("plantation");
        builder.addKeyword("farmer");
        builder.addKeyword("agriculture");
        builder.addKeyword("irrigation");
        builder.addKeyword("fertilizer");
        builder.addKeyword("daattc");
        builder.addKeyword("selmetia");
        builder.addKeyword("seeds");

        return builder.build();
    }
}
