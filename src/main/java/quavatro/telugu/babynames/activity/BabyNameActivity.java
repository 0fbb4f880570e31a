/*
 * Shows one gender's names in a vertical list under a horizontal strip of index letters, and opens
 * DetailActivity on a tapped name. onCreate reads the colour and title, builds both lists around
 * the shared Name_List, then sends the first query through sqliteHelper.sqliteAsyncTask. Each
 * reply returns on the main thread to the listener in getBabyNameList. Paging state is kept in
 * offSet and charToSearch: onLoadMore asks for the next page while no letter is chosen, and
 * onIndexClick switches to a letter's names and resets offSet.
 */
package quavatro.telugu.babynames.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.adapter.BabyNameIndexAdapter;
import quavatro.telugu.babynames.adapter.BabyNameListAdapter;
import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.other.adMobManager;
import quavatro.telugu.babynames.other.utilHelper;
import quavatro.telugu.babynames.sqlite.sqliteHelper;

import java.util.ArrayList;

/**
 * Lists the names of one gender, a page of utilHelper.LIMIT at a time, or those that start with
 * the letter tapped in the index. Name_List is public and static, and DetailActivity reads it by
 * reference.
 */
public class BabyNameActivity extends AppCompatActivity implements BabyNameListAdapter.BabyNameListener, BabyNameIndexAdapter.BabyNameIndexListener {
    RecyclerView rel_index, rel_name_list;
    BabyNameListAdapter bAdapter;
    utilHelper helper;
    /**
     * Created anew in intializeView, so opening this screen again replaces the reference, and the
     * newest list is the one other screens see.
     */
    public static ArrayList<BabyNameModel> Name_List;
    int color;
    adMobManager ad;
    String title, gender, charToSearch;
    /**
     * Counts rows already loaded past utilHelper.OFF_SET. It equals OFF_SET exactly when the next
     * reply must replace the list instead of appending to it.
     */
    int offSet = utilHelper.OFF_SET;
    private DisplayMetrics metrics;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_name);
        // Must run before intializeView, because the index adapter takes color and the first query
        // takes gender.
        getIntents();
        intializeView();
        // helper is only created in intializeView, so this call has to come after it.
        helper.setActionBar(color, this, null, title, 0);
        adView = new AdView(this, getResources().getString(R.string.BannerAdsID), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        // The banner goes in as the first child of the adView container, which is where
        // HomeTest.assertBanner looks for it.
        adContainer.addView(adView);
        adView.loadAd();
    }

    private void getIntents() {
        SharedPreferences sharedPref = getSharedPreferences(utilHelper.FILE_NAME, Context.MODE_PRIVATE);
        color = sharedPref.getInt(utilHelper.COLOR, utilHelper.DEFAULT_COLOR);
        title = getIntent().getStringExtra("Tag");
        // Any other title, null included, lists boy names.
        gender = "Baby Girl".equals(title) ? utilHelper.GIRL : utilHelper.BOY;
    }

    private void intializeView() {
        ad = new adMobManager();
        helper = new utilHelper();
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        rel_index = findViewById(R.id.rel_index);
        rel_index.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rel_index.setAdapter(new BabyNameIndexAdapter(getResources().getStringArray(R.array.name_index), color, this, this));

        Name_List = new ArrayList<>();
        rel_name_list = findViewById(R.id.rel_name_list);
        rel_name_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given Name_List itself. getBabyNameList changes that same list and then
        // calls notifyDataSetChanged.
        bAdapter = new BabyNameListAdapter(Name_List, this, rel_name_list, this, color, metrics);
        rel_name_list.setAdapter(bAdapter);

        // For the first page offSet is still OFF_SET, so its reply replaces the empty list.
        getBabyNameList(utilHelper.FUNCTION_GET_NAME_WITH_LIMIT);
        ad.LoadInterstitialAd(this);
    }

    /**
     * A page is appended; a letter's names, or the first page, replace the list.
     */
    private void getBabyNameList(final String function) {
        BabyNameModel model = new BabyNameModel();
        model.setGender(gender);
        model.setCharToSearch(charToSearch);
        model.setOffSet(offSet);
        // Decided when the request is made. The first call and any letter tap find offSet at
        // OFF_SET and replace the list. After a page of 50 rows, offSet is 50 past OFF_SET, so the
        // next page appends.
        final boolean append = offSet != utilHelper.OFF_SET;
        bAdapter.setIsLoading(true);
        new sqliteHelper.sqliteAsyncTask(this, function, model, new sqliteHelper.sqliteAsyncTask.getData() {
            @Override
            public void getBabyName(ArrayList<BabyNameModel> Name_List_Response) {
                bAdapter.setIsLoading(false);
                // Without append the list is cleared even when the reply is empty, so a letter
                // with no names leaves an empty list.
                if (!append) {
                    Name_List.clear();
                }
                // An empty reply, as after the last page, adds nothing and leaves offSet
                // unchanged. Only the first model's res is checked.
                if (Name_List_Response.size() != 0 && Name_List_Response.get(0).getRes().equals("success")) {
                    Name_List.addAll(Name_List_Response);
                    // With 60 boy names and LIMIT 50, offSet grows by 50, then by 10, then stays
                    // put.
                    offSet += Name_List_Response.size();
                }
                bAdapter.notifyDataSetChanged();
            }
        }).execute();
    }

    @Override
    public void onLoadMore() {
        // Only the gender's pages go on; a letter's names come in one reply.
        if (charToSearch == null) {
            getBabyNameList(utilHelper.FUNCTION_GET_NAME_WITH_LIMIT);
        }
    }

    @Override
    public void onIndexClick(String name) {
        // Nothing in this class sets charToSearch back to null, so paging stays off after the
        // first letter tap.
        charToSearch = name;
        // Resetting offSet makes this reply replace the list instead of appending to it.
        offSet = utilHelper.OFF_SET;
        getBabyNameList(utilHelper.FUNCTION_GET_NAME);
    }

    @Override
    public void onItemClick(BabyNameModel ClickedModel, int position) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("Tag", utilHelper.BABY_NAME_ACTIVITY);
        // The title, not the gender code, goes out as "Gender".
        intent.putExtra("Gender", title);
        // This is an index into Name_List, which DetailActivity takes over.
        intent.putExtra("position", position);
        intent.putExtra("charToSearch", charToSearch);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ad.onbackPress(this);
    }
}
