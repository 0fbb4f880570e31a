/*
 * Checks DetailActivity as reached from a name list: openName goes home, opens a gender's list and
 * taps a row. The helpers read the pager's current page, read the heart's drawable and move
 * between pages. The tests cover the opened page and swiping, the share text, a favourite toggled
 * both in the database and in BabyNameActivity.Name_List, and the ad counter after back presses.
 * Expected names follow the bundled names in name order; boy rows 0 to 2 are Aditya, Anil and
 * Arjun.
 */
package quavatro.telugu.babynames.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static quavatro.telugu.babynames.Screens.database;
import static quavatro.telugu.babynames.Screens.idle;
import static quavatro.telugu.babynames.Screens.open;
import static quavatro.telugu.babynames.Screens.tap;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.other.utilHelper;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /** Opens a list from its home button and taps the name at that row. */
    static DetailActivity openName(int button, int row) {
        BabyNameActivity names = NameListTest.openList(button);
        RecyclerView list = names.findViewById(R.id.rel_name_list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on the first screen can be tapped this way.
        return open(DetailActivity.class, tap(names, list.findViewHolderForAdapterPosition(row).itemView)).get();
    }

    /** The name and meaning on the page that the pager shows. */
    static String shown(DetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager also keeps neighbouring pages as children. The one shown is the page whose
            // left edge equals the pager's scroll, and the method returns null if none matches.
            if (page.getLeft() == pager.getScrollX()) {
                return ((TextView) page.findViewById(R.id.txtName)).getText() + ": " + ((TextView) page.findViewById(R.id.txtMeaning)).getText();
            }
        }
        return null;
    }

    static int favIcon(DetailActivity detail) {
        // Compares drawables by the resource each was created from, as recorded by Robolectric's
        // shadow.
        return shadowOf(((ImageButton) detail.findViewById(R.id.img_btn_fav)).getDrawable()).getCreatedFromResId();
    }

    static void swipeTo(DetailActivity detail, int page) {
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(page, false);
        idle();
    }

    @Test
    public void tappedNameOpensOnItsMeaningAndSwipeShowsTheNext() {
        // Row 1 of the boy list, so the pager opens on Anil instead of the first name.
        DetailActivity detail = openName(R.id.btnBabyBoy, 1);
        assertEquals("Baby Boy", ((TextView) detail.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals("Anil: Wind", shown(detail));
        swipeTo(detail, 2);
        assertEquals("Arjun: Bright, shining", shown(detail));
        HomeTest.assertBanner(detail);
    }

    @Test
    public void shareSendsTitleNameMeaningAndStoreLink() {
        DetailActivity detail = openName(R.id.btnBabyBoy, 0);
        swipeTo(detail, 2);
        Intent chooser = tap(detail, detail.findViewById(R.id.img_btn_share));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the title, name and meaning separated by blank lines, followed by the store
        // link.
        assertEquals("Baby Boy\n\nName : Arjun\n\nMeaning : Bright, shining\n\n" + HomeTest.STORE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void heartTogglesTheStoredFavouriteAndItsIcon() {
        DetailActivity detail = openName(R.id.btnBabyBoy, 0);
        swipeTo(detail, 1);
        assertEquals(R.drawable.unfav, favIcon(detail));
        BabyNameModel boys = new BabyNameModel();
        boys.setGender(utilHelper.BOY);

        detail.findViewById(R.id.img_btn_fav).performClick();
        idle();
        assertEquals(R.drawable.fav, favIcon(detail));
        assertEquals("Anil", database(utilHelper.FUNCTION_GET_FAV, boys).get(0).getName());
        // The change is also written into the shared list at the same index, so the list screen
        // sees it without reloading.
        assertEquals(1, BabyNameActivity.Name_List.get(1).getIsFav());

        detail.findViewById(R.id.img_btn_fav).performClick();
        idle();
        assertEquals(R.drawable.unfav, favIcon(detail));
        // A second tap clears the mark, and no boy favourites remain.
        assertEquals(0, database(utilHelper.FUNCTION_GET_FAV, boys).size());
    }

    @Test
    public void everyFourthBackPressRestartsTheAdCount() {
        DetailActivity detail = openName(R.id.btnBabyBoy, 0);
        // After this, one back press reads 4 and the next reads 1, so the counter goes round once
        // it reaches 4.
        utilHelper.addAdCounter(detail, 3);
        detail.onBackPressed();
        assertEquals(4, utilHelper.getAdCounter(detail));
        // A second list and detail screen are opened only to press back once more.
        openName(R.id.btnBabyBoy, 0).onBackPressed();
        assertEquals(1, utilHelper.getAdCounter(detail));
    }
}
