/*
 * Robolectric tests for the detail screens, where two covers, top and bottom, are tapped down
 * until both are gone, which opens the picture by setting its flag. For the Indian screen the flag
 * index is LEVEL * 9 + posInt, so position 4 on level 1 sets index 13 and position 4 on level 2
 * reads index 22. The tests also check that either number may take the last tap, that a picture
 * already open shows no covers, and that the AdMob interstitial is requested on every adcount + 1
 * tap.
 */
package com.beldavan.taptoogirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The reveal screen of the Indian set: two covers tapped down to zero. */
@RunWith(RobolectricTestRunner.class)
public class RevealTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    /**
     * Starts TouchGirl_FinalDetailActivity with the two extras it reads, posInt and LEVEL.
     */
    private static TouchGirl_FinalDetailActivity openPicture(int position, int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouchGirl_FinalDetailActivity.class)
                .putExtra("posInt", position).putExtra("LEVEL", level);
        return Robolectric.buildActivity(TouchGirl_FinalDetailActivity.class, intent).setup().get();
    }

    @Test
    public void bothCoversAtZeroOpenThePicture() {
        Activity detail = openPicture(4, 1);
        View top = detail.findViewById(R.id.viewTop);
        View bottom = detail.findViewById(R.id.viewBottom);
        // topInt and bottomInt are static tap counts on the activity, read after creation so the
        // loops use the counts in force.
        int topTaps = TouchGirl_FinalDetailActivity.topInt;
        int bottomTaps = TouchGirl_FinalDetailActivity.bottomInt;
        assertEquals(String.valueOf(topTaps), ((android.widget.TextView) detail.findViewById(R.id.txtTop)).getText().toString());
        for (int i = 0; i < topTaps; i++) {
            top.performClick();
        }
        assertEquals(View.GONE, top.getVisibility());
        // One tap short of zero on the bottom cover must leave the picture closed; the next tap
        // opens it.
        for (int i = 0; i < bottomTaps - 1; i++) {
            bottom.performClick();
        }
        assertEquals(0, (int) Constvals.openimageList[13]);
        bottom.performClick();
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(1, (int) Constvals.openimageList[13]);
    }

    /** Taps each cover's number until its cover is gone, in the order given. */
    private static void tapNumbers(Activity detail, int... numbers) {
        for (int number : numbers) {
            View text = detail.findViewById(number);
            // The number's parent is its cover, so tapping stops once the cover is no longer
            // VISIBLE; the 30-tap cap ends the loop if a cover never hides, and the assert then
            // fails.
            for (int taps = 0; ((View) text.getParent()).getVisibility() == View.VISIBLE && taps < 30; taps++) {
                text.performClick();
            }
        }
    }

    /** In each set the last tap may fall on either number and still opens the picture. */
    @Test
    @SuppressWarnings("unchecked")
    public void lastTapOnANumberOpensThePicture() {
        Class<?>[] screens = {TouchGirl_FinalDetailActivity.class, TouchGirl_ForiengnFinalDetailActivity.class,
                TouchGirl_JapanFinalDetailActivity.class};
        Integer[][] open = {Constvals.openimageList, Constvals.foriegnopenimageList, Constvals.japanopenimageList};
        for (int set = 0; set < screens.length; set++) {
            // Position 0 finishes on the bottom number and position 1 on the top one, so each set
            // is checked in both orders.
            for (int position = 0; position < 2; position++) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), screens[set]).putExtra("posInt", position);
                Activity detail = Robolectric.buildActivity((Class<? extends Activity>) screens[set], intent).setup().get();
                if (position == 0) {
                    tapNumbers(detail, R.id.txtTop, R.id.txtBottom);
                } else {
                    tapNumbers(detail, R.id.txtBottom, R.id.txtTop);
                }
                // The message names the screen and position that failed.
                assertEquals(screens[set].getSimpleName() + " " + position, 1, (int) open[set][position]);
            }
        }
    }

    @Test
    public void anOpenPictureShowsNoCovers() {
        // Index 22 is position 4 on level 2.
        Constvals.openimageList[22] = 1;
        Activity detail = openPicture(4, 2);
        assertEquals(View.GONE, detail.findViewById(R.id.viewTop).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.viewBottom).getVisibility());
        assertEquals(View.VISIBLE, openPicture(5, 2).findViewById(R.id.viewTop).getVisibility());
    }

    @Test
    public void everyAdcountPlusOneTapAsksForAnInterstitial() throws Exception {
        // With adcount 2 the interstitial is asked for on the third tap: taps one and two leave
        // mInterstitialAd null, and tap three sets it.
        TestSupport.serve("touch_inter", "admob", "adcount", 2);
        TestSupport.fetchSettings();
        Activity detail = openPicture(0, 0);
        // The field is private, so it is read through reflection.
        Field interstitial = TouchGirl_FinalDetailActivity.class.getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        detail.findViewById(R.id.viewTop).performClick();
        detail.findViewById(R.id.viewBottom).performClick();
        assertNull(interstitial.get(detail));
        detail.findViewById(R.id.viewTop).performClick();
        assertNotNull(interstitial.get(detail));
    }
}
