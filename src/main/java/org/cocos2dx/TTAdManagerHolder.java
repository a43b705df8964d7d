/*
 * Starts the ad SDK with APP_ID once, guarded by a static flag, and hands out the SDK's ad
 * manager.
 */
package org.cocos2dx;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

//广告SDK管理
public class TTAdManagerHolder {
    //应用ID,换成在广告平台申请的ID
    public static final String APP_ID = "your-app-id";

    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    //只初始化一次
    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(APP_ID).build());
            // The flag is set only after TTAdSdk.init returns, so an init that throws leaves it
            // false and the next call tries again.
            sInit = true;
        }
    }
}
