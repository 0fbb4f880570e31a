/*
 * Checks BabyNameActivity against the bundled names. The boy list is checked for its header text,
 * colour, 60 boy names and banner. The girl list is checked when filtered by an index letter, and
 * paging is checked as the list is scrolled to its end. LIMIT is a mutable static, so a test may
 * shrink it, and restoreLimit puts it back after each test so later tests use the normal page
 * size.
 */
package quavatro.telugu.babynames.activity;

import static org.junit.Assert.assertEquals;
import static quavatro.telugu.babynames.Screens.home;
import static quavatro.telugu.babynames.Screens.idle;
import static quavatro.telugu.babynames.Screens.open;
import static quavatro.telugu.babynames.Screens.tap;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.other.utilHelper;

@RunWith(RobolectricTestRunner.class)
public class NameListTest {
    /**
     * Captured when the test instance is built, before any test changes LIMIT.
     */
    private final int limit = utilHelper.LIMIT;

    @After
    public void restoreLimit() {
        utilHelper.LIMIT = limit;
    }

    /** Taps Baby Boy or Baby Girl on the home screen and opens the list that it starts. */
    static BabyNameActivity openList(int button) {
        MainActivity main = home();
        return open(BabyNameActivity.class, tap(main, main.findViewById(button))).get();
    }

    static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_name)).getText().toString();
    }

    @Test
    public void babyBoyListsBoyNamesOnly() {
        BabyNameActivity boys = openList(R.id.btnBabyBoy);
        assertEquals("Baby Boy", ((TextView) boys.findViewById(R.id.txtHeader)).getText().toString());
        GradientDrawable header = (GradientDrawable) boys.findViewById(R.id.relHeader).getBackground();
        // No colour has been saved, so the header gets DEFAULT_COLOR, the fallback used when
        // reading the shared preferences.
        assertEquals(utilHelper.DEFAULT_COLOR, header.getColor().getDefaultColor());
        // With the normal LIMIT, all 60 boy names arrive in the first page.
        assertEquals(60, BabyNameActivity.Name_List.size());
        for (BabyNameModel name : BabyNameActivity.Name_List) {
            assertEquals(utilHelper.BOY, name.getGender());
        }
        assertEquals("Aditya", row(boys.findViewById(R.id.rel_name_list), 0));
        HomeTest.assertBanner(boys);
    }

    @Test
    public void letterListsThatGendersNamesStartingWithIt() {
        BabyNameActivity girls = openList(R.id.btnBabyGirl);
        RecyclerView index = girls.findViewById(R.id.rel_index);
        // Index position 1 holds the letter B.
        TextView letter = (TextView) index.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("B", letter.getText().toString());
        letter.performClick();
        idle();
        RecyclerView list = girls.findViewById(R.id.rel_name_list);
        // Three girl names start with B, and the letter's reply replaces the page instead of
        // appending to it.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Bhargavi", row(list, 0));
        assertEquals("Bindu", row(list, 2));
    }

    @Test
    public void reachingTheEndAppendsTheNextPageUntilNoneIsLeft() {
        // A page of 50 leaves 10 of the 60 boy names for the next page.
        utilHelper.LIMIT = 50;
        BabyNameActivity boys = openList(R.id.btnBabyBoy);
        RecyclerView list = boys.findViewById(R.id.rel_name_list);
        assertEquals(50, list.getAdapter().getItemCount());
        // The first scroll to the end loads the last 10 names, for 60. The second gets an empty
        // reply, and the count stays at 60.
        for (int expected : new int[]{60, 60}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
            // Nudges the list by one pixel, so its scroll handling runs while the last row is
            // shown.
            list.smoothScrollBy(0, 1);
            idle();
            assertEquals(expected, list.getAdapter().getItemCount());
        }
        // Yuvaraj is last in name order.
        assertEquals("Yuvaraj", row(list, 59));
    }
}
