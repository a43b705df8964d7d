// Stand-in for the ad SDK's splash ad: its view is a plain solid-colour placeholder.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {
    private final View view;

    TTSplashAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public View getSplashView() {
        return view;
    }
}
