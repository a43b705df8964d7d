/*
 * Holds the mutable state of one ad placement, shared between its loader and its SDK callbacks:
 * the loaded ad, the SDK handle, the slot and its size, and a pending-show flag.
 */
package org.cocos2dx;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class adData {
    //声明广告容器
    public TTSplashAd home;

    //声明插屏广告
    public TTNativeExpressAd plaque;

    //声明广告
    public TTAdNative tt;

    //声明广告配置
    public AdSlot adSlot;

    //声明广告ID
    public String id;

    //声明广告宽
    public int width;

    //声明广告高
    public int height;

    //声明显示广告
    public boolean show=false;

    //声明广告区域
    public FrameLayout mSplashContainer;

    //声明构造函数
    public adData(){

    }
}
