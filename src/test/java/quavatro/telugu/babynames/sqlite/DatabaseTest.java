package quavatro.telugu.babynames.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static quavatro.telugu.babynames.Screens.database;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.other.utilHelper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final int limit = utilHelper.LIMIT;

    @After
    public void restoreLimit() {
        utilHelper.LIMIT = limit;
    }

    static BabyNameModel request(String gender, String charToSearch, int offSet) {
        BabyNameModel model = new BabyNameModel();
        model.setGender(gender);
        model.setCharToSearch(charToSearch);
        model.setOffSet(offSet);
        return model;
    }

    static String names(ArrayList<BabyNameModel> list) {
        StringBuilder names = new StringBuilder();
        for (BabyNameModel model : list) {
            assertEquals("success", model.getRes());
            names.append(model.getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void namesAreFilteredByGenderAndFirstLetterInNameOrder() {
        ArrayList<BabyNameModel> boys = database(utilHelper.FUNCTION_GET_NAME_WITH_LIMIT, request(utilHelper.BOY, null, utilHelper.OFF_SET));
        assertEquals(60, boys.size());
        for (BabyNameModel boy : boys) {
            assertEquals(utilHelper.BOY, boy.getGender());
        }
        assertEquals("Aditya", boys.get(0).getName());
        assertEquals("The sun", boys.get(0).getMean());

        assertEquals("Kalyani Kavya Keerthi", names(database(utilHelper.FUNCTION_GET_NAME, request(utilHelper.GIRL, "K", 0))));
        assertEquals("Karthik Kiran Krishna", names(database(utilHelper.FUNCTION_GET_NAME, request(utilHelper.BOY, "K", 0))));
    }

    @Test
    public void pagesSplitAtLimitAndEndEmpty() {
        utilHelper.LIMIT = 25;
        ArrayList<BabyNameModel> first = database(utilHelper.FUNCTION_GET_NAME_WITH_LIMIT, request(utilHelper.GIRL, null, 0));
        ArrayList<BabyNameModel> last = database(utilHelper.FUNCTION_GET_NAME_WITH_LIMIT, request(utilHelper.GIRL, null, 50));
        assertEquals(25, first.size());
        assertEquals(10, last.size());
        assertTrue(first.get(24).getName().compareTo(database(utilHelper.FUNCTION_GET_NAME_WITH_LIMIT,
                request(utilHelper.GIRL, null, 25)).get(0).getName()) < 0);
        assertTrue(database(utilHelper.FUNCTION_GET_NAME_WITH_LIMIT, request(utilHelper.GIRL, null, 60)).isEmpty());
    }

    @Test
    public void favouritesFollowUpdateIsFav() {
        assertTrue(database(utilHelper.FUNCTION_GET_FAV, request(utilHelper.GIRL, null, 0)).isEmpty());
        BabyNameModel uma = database(utilHelper.FUNCTION_GET_NAME, request(utilHelper.GIRL, "Uma", 0)).get(0);

        BabyNameModel update = new BabyNameModel();
        update.setId(uma.getId());
        update.setIsFav(1);
        BabyNameModel reply = database(utilHelper.FUNCTION_UPDATE_IS_FAV, update).get(0);
        assertEquals(uma.getId(), reply.getId());
        assertEquals(1, reply.getIsFav());
        assertEquals("success", reply.getRes());
        assertEquals("Uma", names(database(utilHelper.FUNCTION_GET_FAV, request(utilHelper.GIRL, null, 0))));
        assertTrue(database(utilHelper.FUNCTION_GET_FAV, request(utilHelper.BOY, null, 0)).isEmpty());

        update.setIsFav(0);
        database(utilHelper.FUNCTION_UPDATE_IS_FAV, update);
        assertTrue(database(utilHelper.FUNCTION_GET_FAV, request(utilHelper.GIRL, null, 0)).isEmpty());
    }
}
