/*
 * Robolectric tests of the ad code. Before each test, AppStart launches the manifest's launcher
 * activity. Each test then calls the static show, load or play methods of home, plaque and video,
 * and drains the main looper so that the stub SDK's posted callbacks run. Results are read from
 * shared static state and from log lines written by the stub SDK, the script bridge stub and the
 * plaqueCall and videoCall tags.
 */
package org.cocos2dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * This script line is expected exactly once for each rewarded show.
     */
    private static final String REWARD = "window.root.closeVideoAndReward()";

    private Activity activity;

    @Before
    public void start() throws ClassNotFoundException {
        activity = AppStart.launch();
    }

    /**
     * The stub SDK posts every callback to the main looper, so loads and shows take effect only
     * when this runs them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startInitialisesEachAdOnTheActivity() {
        assertSame(activity, AppActivity.sSelfActivity);
        assertNotNull(home.api.data.tt);
        assertNotNull(plaque.api.data.tt);
        assertNotNull(video.api.sdk);
        assertNotNull(home.api.data.mSplashContainer.getParent());
    }

    @Test
    public void splashShowsInTheContainer() {
        home.show("splash-1", 720, 1280);
        idle();
        assertEquals(1, home.api.data.mSplashContainer.getChildCount());
    }

    @Test
    public void interstitialPlaysOnceOnlyWhenShown() {
        plaque.api.load("plaque-1", 600, 900);
        idle();
        // A load alone logs no show line, while the show after it logs exactly one.
        assertTrue(logs("TTAdSdk").stream().noneMatch(m -> m.startsWith("showInteractionExpressAd")));

        plaque.show("plaque-1", 600, 900);
        idle();
        assertEquals(1, logs("TTAdSdk").stream().filter(m -> m.startsWith("showInteractionExpressAd")).count());
    }

    @Test
    public void rewardGoesToTheScriptAndTheNextAdIsPreloaded() {
        video.show("video-1", 1);
        idle();
        assertEquals(List.of(REWARD), logs("JavascriptJavaBridge"));
        assertEquals(1, logs("TTAdSdk").stream().filter(m -> m.startsWith("showRewardVideoAd")).count());
        // After the reward, another ad is held and the show's orientation of 1 is kept.
        assertNotNull(video.api.ad);
        assertEquals(1, video.api.orientation);
    }

    @Test
    public void emptyCodeIdLogsAnErrorAndShowsNothing() {
        // Empty code ids make the stub loader post onError instead of an ad, so nothing reaches a
        // show.
        plaque.show("", 600, 900);
        video.show("", 1);
        idle();
        assertTrue(logs("plaqueCall").contains("插屏广告加载失败"));
        assertTrue(logs("videoCall").contains("empty code id"));
        assertTrue(plaque.api.data.show);
        assertTrue(logs("TTAdSdk").stream().noneMatch(m -> m.startsWith("show")));
    }

    @Test
    public void failedOrMissingVerificationGivesNoReward() {
        VideoRewardListener listener = new VideoRewardListener(new VideoLoadListener(video.api, "video-1"));
        // A failed verify followed by a close gives no reward; a passed verify followed by a close
        // gives the single REWARD.
        listener.onRewardVerify(false, 1, "", 0, "");
        listener.onAdClose();
        listener.onRewardVerify(true, 1, "", 0, "");
        listener.onAdClose();
        // The next ad is skipped, so it closes with no verification.
        listener.onAdClose();
        idle();
        assertEquals(List.of(REWARD), logs("JavascriptJavaBridge"));
    }

    @Test
    public void playWithNothingLoadedAsksForALoad() {
        // No load or show is called in this test before play.
        plaque.api.play();
        video.api.play();
        assertTrue(logs("plaqueCall").contains("请先加载广告"));
        assertTrue(logs("videoCall").contains("请先加载广告"));
    }
}
