/*
 * Robolectric tests of the start screen's button and the timed Qureka screen that the menu opens.
 * Each test starts from fresh statics and a restarted settings server. The Qureka tests serve
 * changed settings, fetch them through the splash, then open the menu and advance the main
 * looper's clock so a pending timer can fire. Started activities are read one at a time with
 * nextStarted, which gives null once none is left.
 */
package com.beldavan.taptoogirl;

import static com.beldavan.taptoogirl.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.beldavan.taptoogirl.MyAds.Thop_AutoQurekaActivity;
import com.beldavan.taptoogirl.MyAds.Thop_StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The tap-to-start screen and the Qureka screen the menu opens once after qureka_interval. */
@RunWith(RobolectricTestRunner.class)
public class TapToStartAndQurekaTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    /** Opens the menu and lets the main looper run for a second. */
    private static void menuForASecond() {
        Robolectric.buildActivity(TouchGirl_StartActivity.class).setup();
        // idleFor moves the looper's fake clock forward, so posts delayed up to one second run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startButtonOpensTheMenu() {
        Activity start = Robolectric.buildActivity(Thop_StartActivity.class).setup().get();
        start.findViewById(R.id.start_button).performClick();
        assertEquals(TouchGirl_StartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void qurekaOpensOnceAfterItsInterval() throws Exception {
        // The served 1000 ms interval matches the one second menuForASecond idles.
        TestSupport.serve("check_qureka_interval", "on", "qureka_interval", "1000");
        // fetchSettings already takes the menu intent the splash started, so the next started
        // intent comes from the menu below.
        TestSupport.fetchSettings();
        menuForASecond();
        Intent qureka = nextStarted();
        assertEquals(Thop_AutoQurekaActivity.class.getName(), qureka.getComponent().getClassName());
        assertNull(nextStarted());
        // A second menu in the same process must open nothing more, so the once-only rule outlives
        // a single menu instance.
        menuForASecond();
        assertNull(nextStarted());

        // Running the captured intent lets the Qureka screen start its VIEW link and finish
        // itself.
        Activity screen = TestSupport.open(qureka);
        Intent tab = nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://quiz.example/play"), tab.getData());
        assertTrue(screen.isFinishing());
    }

    /** Two menus opened one after the other and both left: no Qureka screen opens later. */
    @Test
    public void qurekaOpensNothingOnceTheMenusAreLeft() throws Exception {
        TestSupport.serve("check_qureka_interval", "on", "qureka_interval", "1000");
        TestSupport.fetchSettings();
        ActivityController<TouchGirl_StartActivity> first = Robolectric.buildActivity(TouchGirl_StartActivity.class).setup();
        ActivityController<TouchGirl_StartActivity> second = Robolectric.buildActivity(TouchGirl_StartActivity.class).setup();
        // Both menus are destroyed before any time passes, so any timer either one left pending
        // must not fire.
        second.pause().stop().destroy();
        first.pause().stop().destroy();
        // Two seconds is twice the served interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStarted());
    }

    @Test
    public void qurekaOffOpensNothing() throws Exception {
        // check_qureka_interval keeps the settings file's own value here.
        TestSupport.serve("qureka_interval", "1000");
        TestSupport.fetchSettings();
        menuForASecond();
        assertNull(nextStarted());
    }
}
