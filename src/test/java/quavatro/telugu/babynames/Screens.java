/*
 * Shared helpers for the Robolectric tests. Each screen is built with setup and each tap goes
 * through performClick. The started intent is read back from the shadow activity, so nothing is
 * actually launched. AsyncTask work runs inline, and draining the main looper delivers
 * onPostExecute, so a test sees the database's reply right after idle.
 */
package quavatro.telugu.babynames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import quavatro.telugu.babynames.activity.MainActivity;
import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.sqlite.sqliteHelper;

import java.util.ArrayList;

/** Drives the app as a user does: from the home screen, tap, then open what the tap started. */
public final class Screens {
    private Screens() {
    }

    /** The home screen; the database's AsyncTask work then runs on the caller's thread. */
    public static MainActivity home() {
        // With an inline executor, doInBackground finishes during execute. onPostExecute is still
        // posted to the main looper, which idle drains.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the view and returns the intent that the tap started. */
    public static Intent tap(Activity from, View view) {
        view.performClick();
        idle();
        // Null if the tap started nothing. Each call takes the next started intent off the queue.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen that the intent names, as the system would. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // Fails the test if the intent targets a different screen than the caller expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** Delivers the database's replies and lays out what they changed. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs one sqliteHelper function as the screens do and returns its reply. */
    public static ArrayList<BabyNameModel> database(String function, BabyNameModel model) {
        // Set again here so the helper works without home having run first.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ArrayList<ArrayList<BabyNameModel>> reply = new ArrayList<>();
        new sqliteHelper.sqliteAsyncTask(RuntimeEnvironment.getApplication(), function, model, reply::add).execute();
        idle();
        // The listener adds its list to reply, so after idle reply holds exactly one entry.
        return reply.get(0);
    }
}
