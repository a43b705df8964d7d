/*
 * Loads an interstitial express ad through the ad SDK and shows it when asked. The static show
 * marks a pending show and starts a load. After the SDK delivers and renders the ad, the render
 * callback clears the flag and calls play. play shows the ad on the UI thread and drops the
 * reference, so each loaded ad is shown once. init must run first to create the SDK handle and
 * make this instance the static api.
 */
package org.cocos2dx;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class plaque {
    public static plaque api = new plaque();
    public String TAG = "plaqueCall";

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
        Log.e(TAG,"初始化插屏广告");
        data.tt= TTAdManagerHolder.get().createAdNative(ctx.getApplicationContext());
        // Without this, the static show would use the default instance, whose SDK handle is null.
        api = this;
    }

    //加载广告
    public void load(String id,int w,int h){
        data.id=id;
        data.width=w;
        data.height=h;
        data.adSlot=new AdSlot.Builder()
                .setCodeId(id)//设置广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(w,h)
                .build();
        data.tt.loadInteractionExpressAd(data.adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG,"插屏广告加载失败");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.e(TAG,"插屏广告加载成功");
                //平台渲染
                data.plaque=list.get(0);
                data.plaque.render();
                // Showing waits for onRenderSuccess rather than the load callback, so the ad is
                // displayed only once rendered.
                data.plaque.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //进入判断现实
                        if(data.show){
                            data.show=false;
                            play();
                        }
                    }
                    @Override
                    public void onAdDismiss() {
                    }
                });
            }
        });
    }

    //播放广告
    public void play(){
        Log.e(TAG,"播放插屏广告");
        // Showing needs the activity's UI thread; because plaque is nulled after showing, a second
        // play without a new load only logs.
        AppActivity.sSelfActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(data.plaque!=null){
                    data.plaque.showInteractionExpressAd(AppActivity.sSelfActivity);
                    data.plaque = null;
                }else{
                    Log.e(TAG, "请先加载广告");
                }
            }
        });
    }
}
