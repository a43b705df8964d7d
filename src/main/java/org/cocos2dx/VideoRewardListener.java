package org.cocos2dx;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The reward state set in onRewardVerify is read when the ad closes.
 */
class VideoRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final VideoLoadListener loadListener;

    VideoRewardListener(VideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        Log.e(loadListener.video.TAG,"rewardVideoAd show");
    }

    @Override
    public void onAdVideoBarClick() {
        Log.e(loadListener.video.TAG,"rewardVideoAd bar click");
    }

    /**
     * The reward goes out only if this ad's verification reported true, and bl_call is cleared when
     * it is paid, so a later ad that closes unverified pays nothing. The reload preloads the next ad
     * with the same code id and orientation, and it plays only if show sets bl_show again.
     */
    @Override
    public void onAdClose() {
        Log.e(loadListener.video.TAG,"rewardVideoAd close");

        //发放奖励
        if(loadListener.video.bl_call){ loadListener.video.bl_call = false; loadListener.video.sendReward(); }

        //重新加载广告
        loadListener.video.load(loadListener.codeId,loadListener.video.orientation);
    }

    @Override
    public void onVideoComplete() {
        Log.e(loadListener.video.TAG,"rewardVideoAd complete");
    }

    @Override
    public void onVideoError() {
        Log.e(loadListener.video.TAG,"rewardVideoAd error");
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String name, int code, String message) {
        // The verification result is kept in bl_call until the ad closes.
        Log.e(loadListener.video.TAG,"rewardVideoAd rewardVerify");

        //设置奖励参数
        loadListener.video.bl_call = verify;
    }

    @Override
    public void onSkippedVideo() {

    }
}
