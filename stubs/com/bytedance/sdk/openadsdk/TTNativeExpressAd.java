// Stand-in for the ad SDK's interstitial (express) ad: renders a solid-colour placeholder at the
// slot's express size, and logs each show.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;
    private final AdSlot slot;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        TTAdNative.later(() -> listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight));
    }

    /**
     * In this stub only onAdShow follows a show and onAdDismiss never comes, whereas the SDK calls
     * onAdDismiss when the user closes the interstitial.
     */
    public void showInteractionExpressAd(Activity activity) {
        Log.i(TTAdSdk.TAG, "showInteractionExpressAd " + slot.codeId);
        TTAdNative.later(() -> listener.onAdShow(view, 0));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
