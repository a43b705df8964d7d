/*
 * Loads a splash ad through the ad SDK for a given code id and size. When an ad arrives, its view
 * is put into the container held in adData, if a container is set and the activity is not
 * finishing. init must run first to create the SDK handle; the static api starts as a default
 * instance and init replaces it.
 */
package org.cocos2dx;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.cocos2dx.javascript.AppActivity;

public class home {
    public static home api = new home();
    public String TAG = "homeCall";

    //声明广告
    public adData data = new adData();

    //声明显示插屏广告
    public static void show(String id,int w,int h){
        Log.e(api.TAG,"调用插屏广告");
        api.data.show=true;
        api.load(id,w,h);
    }

    //初始化
    public void init(Context ctx) {
        Log.e(TAG,"初始化开屏广告");
        data.tt= TTAdManagerHolder.get().createAdNative(ctx.getApplicationContext());
        // Points the static api at this instance, so the static show uses the initialized SDK
        // handle.
        api = this;
    }

    //加载广告
    public void load(String id,int w,int h){
        data.id=id;
        data.width=w;
        data.height=h;
        data.adSlot=new AdSlot.Builder()
                .setCodeId(id)//广告位id
                .setImageAcceptedSize(w,h)
                .setExpressViewAcceptedSize(w+10,h+10)
                .build();
        // The final argument 100 is passed to the SDK as its timeout.
        data.tt.loadSplashAd(data.adSlot,new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if(ttSplashAd==null)return;
                data.home=ttSplashAd;
                View v = ttSplashAd.getSplashView();
                // Earlier views are removed first, so the container holds only the newest splash
                // view; the finishing check keeps views off an activity being torn down.
                if(v!=null&&data.mSplashContainer!=null&& !AppActivity.sSelfActivity.isFinishing()){
                    data.mSplashContainer.removeAllViews();
                    data.mSplashContainer.addView(v);
                }
            }

            @Override
            public void onTimeout() {

            }
        },100);
    }

    //播放广告
    public void play(){

    }

    public void onCreate(Bundle savedInstanceState) {

    }

}
