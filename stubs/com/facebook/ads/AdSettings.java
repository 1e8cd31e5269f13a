// Stand-in for the ad service (no ad server is reached).
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
        Log.d("AdSettings", "Test device: " + deviceHash);
    }
}
