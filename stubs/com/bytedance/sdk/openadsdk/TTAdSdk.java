// Stand-in for the ad SDK's entry point: no ad service is reached; init makes the manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    static final String TAG = "TTAdSdk";
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        Log.i(TAG, "init " + config.appId);
        manager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
