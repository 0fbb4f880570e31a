/*
 * Checks the home screen: the launch intent opens MainActivity with its four labelled buttons and
 * its banner, and Rate us and share both point at the app's store page. Back goes through
 * ExitActivity, whose yes goes to the system home and whose no returns to MainActivity.
 * assertBanner is shared with the other screens' tests.
 */
package quavatro.telugu.babynames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quavatro.telugu.babynames.Screens.home;
import static quavatro.telugu.babynames.Screens.open;
import static quavatro.telugu.babynames.Screens.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quavatro.telugu.babynames.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The app's store listing, expected both as the Rate us data URI and inside the share texts.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=quavatro.telugu.babynames";

    static void assertBanner(Activity screen) {
        // The banner must be the first child of the adView container, where the screens add it.
        assertTrue(((ViewGroup) screen.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void launcherOpensHomeWithItsButtonsAndBanner() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = open(MainActivity.class, launch).get();
        // Each button is a layout whose first child is its label.
        int[] buttons = {R.id.btnBabyBoy, R.id.btnBabyGirl, R.id.btnFavorite, R.id.btnRateus};
        String[] labels = {"Baby Boy", "Baby Girl", "Favorite", "Rate us"};
        for (int i = 0; i < buttons.length; i++) {
            ViewGroup button = main.findViewById(buttons[i]);
            assertEquals(labels[i], ((TextView) button.getChildAt(0)).getText().toString());
        }
        assertBanner(main);
    }

    @Test
    public void rateUsOpensStorePageAndShareSendsItsLink() {
        MainActivity main = home();
        Intent rate = tap(main, main.findViewById(R.id.btnRateus));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE), rate.getData());

        Intent chooser = tap(main, main.findViewById(R.id.share));
        // Share goes through a chooser, and the actual send intent rides in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOpensExitWhoseYesGoesHomeAndNoBackToMain() {
        MainActivity main = home();
        main.onBackPressed();
        // Back on home starts ExitActivity instead of closing the app. The intent is read off the
        // shadow and opened by hand.
        Intent exitIntent = shadowOf(main).getNextStartedActivity();
        ExitActivity exit = open(ExitActivity.class, exitIntent).get();
        assertBanner(exit);
        exit.onBackPressed();
        // Back on the exit screen is swallowed, so the screen stays open.
        assertFalse(exit.isFinishing());

        Intent yes = tap(exit, exit.findViewById(R.id.yesbutton));
        // Yes starts the system home category and finishes the exit screen.
        assertTrue(yes.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(exit.isFinishing());

        // Reusing the same intent gives a new exit screen for the no path.
        ExitActivity again = open(ExitActivity.class, exitIntent).get();
        Intent no = tap(again, again.findViewById(R.id.nobutton));
        assertEquals(MainActivity.class.getName(), no.getComponent().getClassName());
    }
}
