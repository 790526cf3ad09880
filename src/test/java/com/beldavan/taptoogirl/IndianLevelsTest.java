/*
 * Robolectric tests for the Indian grid, whose 27 flags in Constvals.openimageList cover three
 * levels of nine, with index level * 9 + position: position 0 on level 1 is index 9. Progress and
 * the reached level are read from and written to the preferences file named after the grid
 * activity, under TUCH_FAVORITES and "LEVEL". Finishing a level must open
 * TouchGirl_ActivityLevelCompelted; finishing the third sets LEVEL back to 0, and the completed
 * screen clears all flags.
 */
package com.beldavan.taptoogirl;

import static com.beldavan.taptoogirl.TestSupport.nextStarted;
import static com.beldavan.taptoogirl.TestSupport.reveal;
import static com.beldavan.taptoogirl.TestSupport.shownPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The Indian set: three levels of nine pictures, progress kept in the grid's preferences. */
@RunWith(RobolectricTestRunner.class)
public class IndianLevelsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    /**
     * Activity.getPreferences uses the activity's local class name as the file name, so this is
     * the same store the grid reads; mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences gridPreferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TouchGirl_ActivityUnlockImg", 0);
    }

    /** Progress as an earlier session left it: the open pictures and the level reached. */
    private static void saved(int level, int openUpTo) {
        // Flags 0 to openUpTo - 1 are 1 and the rest 0; saved(2, 26) opens every slot but index
        // 26, the last picture of the third level.
        Integer[] open = new Integer[27];
        Arrays.fill(open, 0);
        Arrays.fill(open, 0, openUpTo, 1);
        gridPreferences().edit().putInt("LEVEL", level)
                .putString(TouchGirl_ActivityUnlockImg.TUCH_FAVORITES, new Gson().toJson(open)).commit();
    }

    private static ActivityController<TouchGirl_ActivityUnlockImg> openGrid() {
        return Robolectric.buildActivity(TouchGirl_ActivityUnlockImg.class).setup();
    }

    private static void assertLevelCompletedOpens() {
        Intent next = nextStarted();
        assertEquals(TouchGirl_ActivityLevelCompelted.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLevelRevealedLeadsToTheSecond() throws Exception {
        ActivityController<TouchGirl_ActivityUnlockImg> grid = openGrid();
        for (int position = 0; position < 9; position++) {
            // Nothing may start before the ninth picture of the level is revealed.
            assertNull(nextStarted());
            reveal(grid, position);
        }
        assertLevelCompletedOpens();
        assertEquals(1, gridPreferences().getInt("LEVEL", 0));
        // With LEVEL at 1, the same nine cells now show the second level's slots 9 to 17, all
        // still locked.
        for (int position = 0; position < 9; position++) {
            assertEquals(R.drawable.lock, shownPicture(grid.get(), position));
        }
        reveal(grid, 0);
        assertEquals(1, (int) Constvals.openimageList[9]);
        // Cell 0 on level 1 shows the picture for index 9.
        assertEquals(R.drawable.tuch10, shownPicture(grid.get(), 0));
    }

    @Test
    public void progressSurvivesANewLaunch() throws Exception {
        reveal(openGrid(), 2);
        // Clearing the in-memory flags mimics a new process; only the preferences can bring slot 2
        // back.
        Arrays.fill(Constvals.openimageList, 0);
        Activity again = openGrid().get();
        assertEquals(1, (int) Constvals.openimageList[2]);
        assertEquals(R.drawable.tuch3, shownPicture(again, 2));
        assertEquals(R.drawable.lock, shownPicture(again, 3));
        TestSupport.assertRecycledCellShowsItsOwnSlot(again, 2, 3);
    }

    /** Restarted while the saved LEVEL is 1, the second level can still be finished. */
    @Test
    public void secondLevelFinishesAfterARestart() throws Exception {
        saved(1, 9);
        ActivityController<TouchGirl_ActivityUnlockImg> grid = openGrid();
        for (int position = 0; position < 9; position++) {
            reveal(grid, position);
        }
        assertLevelCompletedOpens();
        assertEquals(2, gridPreferences().getInt("LEVEL", 0));
    }

    @Test
    public void thirdLevelDoneLocksEverythingAgain() throws Exception {
        // Level 2 with 26 flags open leaves only position 8, index 26, to reveal.
        saved(2, 26);
        ActivityController<TouchGirl_ActivityUnlockImg> grid = openGrid();
        reveal(grid, 8);
        assertLevelCompletedOpens();
        assertEquals(0, gridPreferences().getInt("LEVEL", 1));

        Activity completed = Robolectric.buildActivity(TouchGirl_ActivityLevelCompelted.class).setup().get();
        completed.findViewById(R.id.level_button).performClick();
        // Its button ends with RESULT_OK and finishing; by then all 27 flags must be back to 0.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(completed).getResultCode());
        assertTrue(completed.isFinishing());
        assertTrue(Arrays.stream(Constvals.openimageList).allMatch(flag -> flag == 0));
        // A pause and resume lets the grid redraw from the cleared flags, so cell 0 is locked
        // again.
        grid.pause().resume();
        assertEquals(R.drawable.lock, shownPicture(grid.get(), 0));
    }
}
