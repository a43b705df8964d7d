/*
 * On creation, stores this activity in a static field, starts the ad SDK, and runs init of home,
 * plaque and video in that order. It then lays a full-screen container over the content.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.TTAdManagerHolder;
import org.cocos2dx.home;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.plaque;
import org.cocos2dx.video;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity sSelfActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sSelfActivity = this;

        //初始化广告SDK
        TTAdManagerHolder.init(this);
        new home().init(this);
        new plaque().init(this);
        new video().init(this);

        //开屏广告容器,盖在游戏画面上
        FrameLayout container = new FrameLayout(this);
        addContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container is stored after addContentView, so it is already attached when home puts
        // anything in it.
        home.api.data.mSplashContainer = container;
    }
}
