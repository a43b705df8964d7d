// Stand-in for the ad SDK's splash ad: its view is a plain solid-colour placeholder, logged when
// it is handed out to be shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class TTSplashAd {
    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public View getSplashView() {
        Log.i(TTAdSdk.TAG, "getSplashView");
        return view;
    }
}
