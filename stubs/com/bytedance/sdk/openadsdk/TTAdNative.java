// Stand-in for the ad SDK's loader: every slot with a code id gets a local ad, an empty code id an
// error. As on a phone, each callback comes later, posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean failed(AdSlot slot, ErrorListener listener) {
        if (!TextUtils.isEmpty(slot.codeId)) {
            return false;
        }
        later(() -> listener.onError(-1, "empty code id"));
        return true;
    }

    /**
     * This stub ignores the timeout and never calls onTimeout, whereas the SDK calls onTimeout
     * when the splash ad takes longer than the timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!failed(slot, listener)) {
            later(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
        }
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!failed(slot, listener)) {
            TTNativeExpressAd ad = new TTNativeExpressAd(context, slot);
            later(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!failed(slot, listener)) {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            later(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends ErrorListener {
        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
