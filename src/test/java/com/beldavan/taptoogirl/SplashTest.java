/*
 * Robolectric tests for the launcher, Thop_Splace_Activity. It asks for storage permission,
 * fetches the ad settings from a local AdsBackendServer into arrhelinative and, after a timer or
 * the settings, opens one next screen and finishes. The tests check which screen follows for
 * tap-to-start, for unfilled splash ads, and for partial permission and late, failed or absent
 * settings. They also check that a denial closes the splash with no settings and that the download
 * count is posted once per install.
 */
package com.beldavan.taptoogirl;

import static com.beldavan.taptoogirl.TestSupport.PACKAGE;
import static com.beldavan.taptoogirl.TestSupport.launch;
import static com.beldavan.taptoogirl.TestSupport.nextStarted;
import static com.beldavan.taptoogirl.TestSupport.serve;
import static com.beldavan.taptoogirl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.beldavan.taptoogirl.MyAds.Thop_HeliNative;
import com.beldavan.taptoogirl.MyAds.Thop_Splace_Activity;
import com.beldavan.taptoogirl.MyAds.Thop_StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import adsbackend.AdsBackendServer;

/** The launcher: storage permission, the ad settings fetch and the way out of the splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    /** Leaves the splash once it finished and returns the one screen it started. */
    private static Intent leave(ActivityController<Thop_Splace_Activity> splash) throws InterruptedException {
        // Waits up to 6 s for the splash to finish, long enough for both its timer and the fetch.
        waitFor(6000, () -> splash.get().isFinishing());
        Intent next = nextStarted();
        // Past the 2.5 s timer nothing else may open
        waitFor(3000, () -> false);
        // A second start here would mean both the timer and the settings led on.
        assertNull("a second screen was started", nextStarted());
        return next;
    }

    /** The start of the app (README): the splash fetches the settings and shows the menu. */
    @Test
    public void launchFetchesSettingsAndOpensTheMenu() throws Exception {
        Intent next = leave(launch(true));

        // These values come from the default served settings; tests that need other values change
        // them with serve before launching.
        Thop_HeliNative settings = Thop_Splace_Activity.arrhelinative.get(0);
        assertEquals("off", settings.taptostart);
        assertEquals("off", settings.check_ad_splash);
        assertEquals("https://quiz.example/play", settings.qureka_url);
        assertEquals(3, settings.adcount);
        assertEquals("fb-inter-2", settings.fbinter2);
        assertEquals(TouchGirl_StartActivity.class.getName(), next.getComponent().getClassName());
        Activity shown = TestSupport.open(next);
        System.out.println("The splash led to " + shown.getLocalClassName() + ", now on screen.");
    }

    @Test
    public void tapToStartOnOpensTheTapToStartScreen() throws Exception {
        serve("taptostart", "on");
        assertEquals(Thop_StartActivity.class.getName(), leave(launch(true)).getComponent().getClassName());
    }

    @Test
    public void splashAdsThatDoNotFillLeadOnToTheMenu() throws Exception {
        for (String ad : new String[]{"admob", "fb", "appopen"}) {
            // Each ad kind gets a fresh process, so settings and started screens from the previous
            // kind do not carry over.
            TestSupport.newProcess();
            serve("check_ad_splash", ad);
            assertEquals(ad, TouchGirl_StartActivity.class.getName(), leave(launch(true)).getComponent().getClassName());
        }
    }

    /** One storage permission is enough, as Android 13 and later deny the write one anyway. */
    @Test
    public void oneStoragePermissionAllowedIsEnough() throws Exception {
        // Results for the two storage permissions, only one of them granted.
        Intent next = leave(launch(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED));
        assertEquals(TouchGirl_StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Thop_Splace_Activity.arrhelinative.size() > 0);
    }

    /** Settings that arrive after the timer left the splash open no second screen. */
    @Test
    public void settingsAfterTheTimerOpenNothingMore() throws Exception {
        // The answer comes 3 s late, after the timer, so the menu must come from the timer alone;
        // the late settings must still be stored exactly once.
        AdsBackendServer.answerAfter(3000);
        assertEquals(TouchGirl_StartActivity.class.getName(), leave(launch(true)).getComponent().getClassName());
        assertEquals(1, Thop_Splace_Activity.arrhelinative.size());
    }

    /** A later launch whose fetch gets an error page leaves by the settings held, once. */
    @Test
    public void failedFetchOnALaterLaunchLeavesOnce() throws Exception {
        leave(launch(true));
        // The second launch gets an error from the backend while the first launch's settings are
        // still held in arrhelinative.
        AdsBackendServer.answerUnavailable();
        assertEquals(TouchGirl_StartActivity.class.getName(), leave(launch(true)).getComponent().getClassName());
    }

    @Test
    public void deniedStorageClosesTheSplash() throws Exception {
        ActivityController<Thop_Splace_Activity> splash = launch(false);
        assertTrue(splash.get().isFinishing());
        // A denial finishes the splash at once, before any settings are stored.
        assertEquals(0, Thop_Splace_Activity.arrhelinative.size());
    }

    @Test
    public void unknownPackageLeavesByTheTimer() throws Exception {
        // The backend holds no settings for this package.
        AdsBackendServer.useSettings("{}");
        ActivityController<Thop_Splace_Activity> splash = launch(true);
        long start = System.currentTimeMillis();
        Intent next = leave(splash);
        // At least 2 s passed, so the next screen came from the timer and not from the fetch.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(0, Thop_Splace_Activity.arrhelinative.size());
        assertEquals(TouchGirl_StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void downloadCountIsPostedOncePerInstall() throws Exception {
        leave(launch(true));
        // The toast shows the counter the backend returned on the first launch.
        assertEquals("updatecounter = 1", ShadowToast.getTextOfLatestToast());
        leave(launch(true));
        // After the second launch the backend still counts one download for the package.
        assertEquals(1, AdsBackendServer.downloadCount(PACKAGE));
    }
}
