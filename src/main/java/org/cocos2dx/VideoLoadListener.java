/*
 * Receives the ad SDK's reward-video load callbacks for one video instance. A loaded ad is stored
 * on the video and given a VideoRewardListener, which keeps this listener's code id for reloading.
 * When caching finishes and a show is pending, the pending flag is cleared and the ad is played.
 */
package org.cocos2dx;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class VideoLoadListener implements TTAdNative.RewardVideoAdListener {
    final video video;
    final String codeId;

    VideoLoadListener(video video, String codeId) {
        this.video = video;
        this.codeId = codeId;
    }

    @Override
    public void onError(int code, String message) {
        Log.e(video.TAG,message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        Log.e(video.TAG,"rewardVideoAd loaded");
        video.ad = rewardVideoAd;
        video.ad.setRewardAdInteractionListener(new VideoRewardListener(this));
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        Log.e(video.TAG, "Callback --> onRewardVideoCached");
    }

    @Override
    public void onRewardVideoCached() {
        //如果加载完展示否
        if (video.bl_show) {
            video.bl_show = false;
            video.play();
        }
        Log.e(video.TAG, "rewardVideoAd video cached");
    }
}
