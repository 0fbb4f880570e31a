/*
 * Walks the favourites screen end to end. It marks the first girl name from the detail screen,
 * opens Favorite from home and checks that the screen starts with the not-found text. It then
 * checks that the girl tab lists the one favourite, and that unmarking the name from its detail
 * page and coming back empties the list again.
 */
package quavatro.telugu.babynames.activity;

import static org.junit.Assert.assertEquals;
import static quavatro.telugu.babynames.Screens.home;
import static quavatro.telugu.babynames.Screens.idle;
import static quavatro.telugu.babynames.Screens.open;
import static quavatro.telugu.babynames.Screens.tap;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.other.utilHelper;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    @Test
    public void tabsListEachGendersFavouritesAndReturnRefreshes() {
        // Girl row 0 is Amrutha, as asserted further down.
        DetailTest.openName(R.id.btnBabyGirl, 0).findViewById(R.id.img_btn_fav).performClick();
        idle();

        MainActivity main = home();
        ActivityController<favoriteActivity> controller = open(favoriteActivity.class, tap(main, main.findViewById(R.id.btnFavorite)));
        favoriteActivity favorites = controller.get();
        RecyclerView list = favorites.findViewById(R.id.rel_fav_data);
        View notFound = favorites.findViewById(R.id.txt_data_not_found);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        // While nothing is found the list is INVISIBLE, not GONE. After the girl tab is chosen,
        // notFound becomes GONE.
        assertEquals(View.INVISIBLE, list.getVisibility());

        favorites.findViewById(R.id.txt_girl).performClick();
        idle();
        assertEquals(View.GONE, notFound.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());

        Intent open = tap(favorites, list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(utilHelper.FAV_ACTIVITY, open.getStringExtra("Tag"));
        // Pausing and stopping first means the later restart and resume run favoriteActivity's
        // return path, which reloads from the database, as the last assert shows.
        controller.pause().stop();
        DetailActivity detail = open(DetailActivity.class, open).get();
        assertEquals("Amrutha: Nectar", DetailTest.shown(detail));
        detail.findViewById(R.id.img_btn_fav).performClick();
        idle();
        detail.onBackPressed();

        controller.restart().resume();
        idle();
        // The favourite was removed on the detail screen, so the reload finds none.
        assertEquals(View.VISIBLE, notFound.getVisibility());
    }
}
