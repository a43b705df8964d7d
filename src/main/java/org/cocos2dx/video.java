/*
 * Requests, plays and rewards incentive video ads through the ad SDK for the game's JavaScript
 * side. The static show records a pending show and loads. VideoLoadListener stores the ad and
 * plays it once cached if a show is pending. VideoRewardListener stores the verify result in
 * bl_call and, on close, pays through sendReward and reloads. play shows the ad on the UI thread
 * and clears it, so each ad plays once.
 */
package org.cocos2dx;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

//创建激励对象
public class video {
    /**
     * Replaced by init; until then this instance has no SDK handle.
     */
    public static video api = new video();

    //打印参数
    public String TAG = "videoCall";

    //广告父类
    public TTAdNative sdk;

    //创建广告对象
    public TTRewardVideoAd ad;

    //显示广告
    public boolean bl_show = false;

    //显示屏幕方向
    public int orientation;

    //显示奖励
    public boolean bl_call = false;

    //请求广告
    public static void show(String codeId,int screen){
        Log.e(api.TAG,"请求激励广告");
        // Set before loading so the cached callback knows to play; it stays set if the load fails.
        api.bl_show = true;
        api.load(codeId,screen);
    }

    //初始化激励广告
    public void init(Context ctx) {
        Log.e(TAG,"初始化视频广告");
        sdk = TTAdManagerHolder.get().createAdNative(ctx.getApplicationContext());
        // Lets the static show and the listeners reach the instance that holds the SDK handle.
        api = this;
    }

    //加载激励广告
    public void load(String codeId,int screen){
        //保存屏幕方向
        orientation = screen;

        //创建激励广告类型
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080, 1920)
                .setRewardAmount(1).setUserID("")
                .setOrientation(screen)//设置屏幕方向
                .build();

        //加载广告
        sdk.loadRewardVideoAd(adSlot, new VideoLoadListener(this, codeId));
    }

    //播放广告
    public void play(){
        //添加UI线程
        AppActivity.sSelfActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ad is cleared after showing, so the same ad is never shown twice and the close
                // callback's reload supplies the next one.
                if(ad!=null){
                    //播放广告
                    ad.showRewardVideoAd(AppActivity.sSelfActivity);
                    //关闭广告
                    ad = null;
                }else{
                    Log.e(TAG,"请先加载广告");
                }
            }
        });

    }

    //发放奖励
    public void sendReward(){
        Log.e(TAG,"runOnGLThread");
        // The script call goes through runOnGLThread rather than being made on the calling thread.
        AppActivity.sSelfActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Calls closeVideoAndReward on window.root in the game script, once per verified,
                // closed ad.
                Cocos2dxJavascriptJavaBridge.evalString("window.root.closeVideoAndReward()");
            }
        });

    }
}
