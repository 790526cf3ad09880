/*
 * Robolectric tests for the foreign and Japan grids. Each test reveals one picture through
 * TestSupport.reveal and checks that only that cell swaps its lock for the picture. It then clears
 * the in-memory flags and builds a fresh grid, which must read the flag back from preferences.
 */
package com.beldavan.taptoogirl;

import static com.beldavan.taptoogirl.TestSupport.reveal;
import static com.beldavan.taptoogirl.TestSupport.shownPicture;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The foreign and the Japan sets: nine pictures each, their flags kept in the grid's preferences. */
@RunWith(RobolectricTestRunner.class)
public class ForeignAndJapanTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    @Test
    public void japanPictureRevealedIsKeptAndRestored() throws Exception {
        ActivityController<TouchGirl_ActivityUnlockJapan> grid = Robolectric.buildActivity(TouchGirl_ActivityUnlockJapan.class).setup();
        assertEquals(R.drawable.lock, shownPicture(grid.get(), 4));
        reveal(grid, 4);
        // The Japan set keys its flags by grid position directly, so tapping cell 4 sets index 4.
        assertEquals(1, (int) Constvals.japanopenimageList[4]);
        assertEquals((int) Constvals.japangirllist[4], shownPicture(grid.get(), 4));
        assertEquals(R.drawable.lock, shownPicture(grid.get(), 5));
        TestSupport.assertRecycledCellShowsItsOwnSlot(grid.get(), 4, 5);

        Arrays.fill(Constvals.japanopenimageList, 0); // a new process
        Activity again = Robolectric.buildActivity(TouchGirl_ActivityUnlockJapan.class).setup().get();
        // The flag can come back only through the preferences written by the first grid, as the
        // array was zeroed just before.
        assertEquals(1, (int) Constvals.japanopenimageList[4]);
        assertEquals((int) Constvals.japangirllist[4], shownPicture(again, 4));
    }

    @Test
    public void foreignPictureRevealedIsKeptAndRestored() throws Exception {
        ActivityController<TouchGirl_ActivityUnlockForiegn> grid = Robolectric.buildActivity(TouchGirl_ActivityUnlockForiegn.class).setup();
        reveal(grid, 7);
        assertEquals(1, (int) Constvals.foriegnopenimageList[7]);
        assertEquals((int) Constvals.foriengngirllist[7], shownPicture(grid.get(), 7));
        TestSupport.assertRecycledCellShowsItsOwnSlot(grid.get(), 7, 6);

        Arrays.fill(Constvals.foriegnopenimageList, 0);
        Activity again = Robolectric.buildActivity(TouchGirl_ActivityUnlockForiegn.class).setup().get();
        // Slot 6 was never revealed and must stay 0 after the restore, so only the revealed flag
        // was saved as open.
        assertEquals(1, (int) Constvals.foriegnopenimageList[7]);
        assertEquals(0, (int) Constvals.foriegnopenimageList[6]);
    }
}
