/*
 * Robolectric tests for the main menu, TouchGirl_StartActivity. Each of its three pictures must
 * start its own grid. An AdMob interstitial that never fills must still lead on to the grid after
 * a loading dialog. A "qureka" banner setting must show the Qureka card and open the configured
 * address in a Custom Tab. Settings are served by TestSupport and fetched before the menu opens.
 */
package com.beldavan.taptoogirl;

import static com.beldavan.taptoogirl.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main menu: three pictures, each opening its set, and the ads the settings ask for. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    private static Activity openMenu() {
        return Robolectric.buildActivity(TouchGirl_StartActivity.class).setup().get();
    }

    @Test
    public void eachPictureOpensItsSet() {
        Activity menu = openMenu();
        // Ids and classes are paired by index: indian_girl with TouchGirl_ActivityUnlockImg,
        // foriegn_girl with the foreign grid, japan_girl with the Japan grid.
        int[] pictures = {R.id.indian_girl, R.id.foriegn_girl, R.id.japan_girl};
        Class<?>[] sets = {TouchGirl_ActivityUnlockImg.class, TouchGirl_ActivityUnlockForiegn.class, TouchGirl_ActivityUnlockJapan.class};
        for (int i = 0; i < 3; i++) {
            menu.findViewById(pictures[i]).performClick();
            assertEquals(sets[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void admobInterstitialThatDoesNotFillOpensTheSet() throws Exception {
        TestSupport.serve("check_ad_indiangirl_inter", "admob");
        TestSupport.fetchSettings();
        Activity menu = openMenu();
        menu.findViewById(R.id.indian_girl).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // While the dialog shows, the ad load is still pending and the set has not opened.
        assertNull(nextStarted());
        // Running the queued main-thread work lets the load end without an ad, which closes the
        // dialog and starts the set.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertEquals(TouchGirl_ActivityUnlockImg.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void qurekaBannerOpensTheQuizInACustomTab() throws Exception {
        TestSupport.serve("check_ad_banner", "qureka");
        TestSupport.fetchSettings();
        Activity menu = openMenu();
        View banner = menu.findViewById(R.id.q_banner2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.q_native).getVisibility());
        banner.performClick();
        Intent tab = nextStarted();
        // CustomTabsIntent.launchUrl starts an ACTION_VIEW intent that carries the address as its
        // data, which is what these two lines check.
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://quiz.example/play"), tab.getData());
    }
}
