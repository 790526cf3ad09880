package com.beldavan.taptoogirl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;


import com.beldavan.taptoogirl.MyAds.Thop_Splace_Activity;
import com.beldavan.taptoogirl.MyAds.Thop_functions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import adsbackend.AdsBackendServer;

/** Shared steps of the tests: fresh static state, the settings service, waiting on the main looper. */
final class TestSupport {
    static final String PACKAGE = "com.beldavan.taptoogirl";

    private TestSupport() {
    }

    /** Robolectric keeps statics across the tests of one run: set them as a new process has them. */
    static void newProcess() throws Exception {
        // Every static a test can change is set back here; a new one belongs in this list too.
        Thop_Splace_Activity.arrhelinative.clear();
        Thop_functions.iplscr_flag = true;
        // New arrays, so no test sees slots set by another; every slot starts at 0.
        Arrays.fill(Constvals.openimageList = new Integer[27], 0);
        Arrays.fill(Constvals.foriegnopenimageList = new Integer[9], 0);
        Arrays.fill(Constvals.japanopenimageList = new Integer[9], 0);
        TouchGirl_ActivityUnlockImg.lvlBoll1 = false;
        TouchGirl_ActivityUnlockImg.lvlBoll2 = false;
        TouchGirl_ActivityUnlockImg.lvlBoll3 = false;
        TouchGirl_ActivityUnlockImg.chk_lvl_flg = false;
        TouchGirl_ActivityUnlockImg.levelInt = 0;
        // Last, and on every test: each start serves the settings file again with no counts and no
        // delay or failure, though the server starts only once.
        AdsBackendServer.start();
    }

    /** Serves the settings file with these keys changed (key, value, key, value ...). */
    static void serve(Object... changes) throws Exception {
        // The file is read anew on each call, so changes don't pile up: serve("a", 1) then
        // serve("b", 2) serves b but not a.
        JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get(System.getProperty("ads.backend.settings"))))).getAsJsonObject();
        JsonObject entry = all.getAsJsonObject(PACKAGE);
        // Arguments come in key, value pairs; an odd count ends in an
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < changes.length; i += 2) {
            // A Number stays a JSON number, anything else is cast to String: "1000" is served as a
            // string, 1000 as a number.
            if (changes[i + 1] instanceof Number) {
                entry.addProperty((String) changes[i], (Number) changes[i + 1]);
            } else {
                entry.addProperty((String) changes[i], (String) changes[i + 1]);
            }
        }
        AdsBackendServer.useSettings(all.toString());
    }

    /**
     * Starts the launcher as a user does. On the first launch the storage dialog shows and is
     * answered; once allowed, later launches fetch at once.
     */
    static ActivityController<Thop_Splace_Activity> launch(boolean allow) {
        int answer = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        return launch(answer, answer);
    }

    /** As launch(boolean), answering the write and the read permission each as given. */
    static ActivityController<Thop_Splace_Activity> launch(int write, int read) {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        ActivityController<Thop_Splace_Activity> splash = Robolectric.buildActivity(Thop_Splace_Activity.class).setup();
        // Null when no request was made, as on a launch after access was granted.
        if (shadowOf(splash.get()).getLastRequestedPermission() != null) {
            assertTrue(Arrays.equals(storage, shadowOf(splash.get()).getLastRequestedPermission().requestedPermissions));
            nextStarted(); // the permission dialog
            int[] answers = {write, read};
            for (int i = 0; i < storage.length; i++) {
                if (answers[i] == PackageManager.PERMISSION_GRANTED) {
                    // Granted before the answer is given, so the app finds the permission held
                    // when it checks.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage[i]);
                }
            }
            splash.get().onRequestPermissionsResult(1, storage, answers);
        }
        return splash;
    }

    /** Runs the main looper until the condition holds, for at most the given milliseconds. */
    static void waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        // Wall-clock time, because the fetch runs on a real thread against the local server;
        // idling the looper alone would not wait for it.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Gives that thread time to answer before the looper runs again.
            Thread.sleep(10);
        }
        // Runs what the answer posted, even after a timeout; a timeout itself fails nothing, so
        // callers assert what they need.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fetches the served settings through the splash, which leaves for the menu. */
    static void fetchSettings() throws InterruptedException {
        ActivityController<Thop_Splace_Activity> splash = launch(true);
        waitFor(5000, () -> splash.get().isFinishing());
        // The settings arrived: the splash may finish without them.
        assertTrue(Thop_Splace_Activity.arrhelinative.size() > 0);
        // Drops the menu start, so tests see only the screens started after this.
        nextStarted();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Taps a grid cell, taps both covers of the detail screen to zero and goes back to the grid,
     * which resumes.
     */
    static void reveal(ActivityController<? extends Activity> grid, int position) throws Exception {
        GridView cells = grid.get().findViewById(R.id.gridView);
        cells.performItemClick(null, position, position);
        Activity detail = open(nextStarted());
        for (int cover : new int[]{R.id.viewTop, R.id.viewBottom}) {
            View view = detail.findViewById(cover);
            // The cap of 30 taps ends the loop even if a cover never hides.
            for (int taps = 0; view.getVisibility() == View.VISIBLE && taps < 30; taps++) {
                view.performClick();
            }
        }
        detail.finish();
        // Pausing and resuming lets the grid show what the detail screen unlocked.
        grid.pause().resume();
    }

    /** The picture a grid cell shows, the lock when it is locked. */
    static int shownPicture(Activity grid, int position) {
        GridView cells = grid.findViewById(R.id.gridView);
        ImageView image = cells.getAdapter().getView(position, null, cells).findViewById(R.id.image);
        // An open cell shows its picture as the drawable, a locked one the lock as background.
        Drawable shown = image.getDrawable() != null ? image.getDrawable() : image.getBackground();
        return shadowOf(shown).getCreatedFromResId();
    }

    /**
     * Hands a grid's adapter a cell view of an open slot for a locked one and back, as a grid
     * recycles its cells: each time only the new slot's picture or lock shows.
     */
    static void assertRecycledCellShowsItsOwnSlot(Activity grid, int open, int locked) {
        GridView cells = grid.findViewById(R.id.gridView);
        View cell = cells.getAdapter().getView(open, null, cells);
        ImageView image = cell.findViewById(R.id.image);
        // The cell of the open slot is passed back in, as a grid reuses cells.
        cells.getAdapter().getView(locked, cell, cells);
        assertNull("a locked cell keeps the picture of an open one", image.getDrawable());
        cells.getAdapter().getView(open, cell, cells);
        assertNull("an open cell keeps the lock", image.getBackground());
    }

    /** Opens the screen the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The caller's T must match the class the intent names, or the assignment throws a
        // ClassCastException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
