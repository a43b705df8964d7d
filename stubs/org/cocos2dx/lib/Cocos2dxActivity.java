// Stand-in for the Cocos engine's activity: no engine or GL view runs here, and runOnGLThread
// posts its runnable for later instead of running it inline.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
