/*
 * Checks connectivity before network actions and shows an OK-only notice when there is none; both
 * helpers are static and keep no state.
 */
package com.galdatec.com.math8solved;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

/**
 * Network helpers shared by the screens.
 */
public final class Global {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so this yields false rather
        // than throwing.
        return info != null && info.isConnected();
    }

    public static void showNetworkDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("No internet connection")
                .setPositiveButton("OK", null)
                .show();
    }
}
