/*
 * Lists the favourite names of one gender, with two tabs that switch between boys and girls. Each
 * fetch runs as a database task, and its reply replaces the public static Name_List, which
 * DetailActivity reads when opened with the FAV_ACTIVITY tag. A tapped row passes its index in
 * that list, so the index and the list stay in step. The list is fetched again on every resume, so
 * names unfavourited in the detail screen drop out on return.
 */
package quavatro.telugu.babynames.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.adapter.BabyNameListAdapter;
import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.other.adMobManager;
import quavatro.telugu.babynames.other.utilHelper;
import quavatro.telugu.babynames.sqlite.sqliteHelper;

import java.util.ArrayList;

public class favoriteActivity extends AppCompatActivity implements View.OnClickListener, BabyNameListAdapter.BabyNameListener {
    RecyclerView rel_fav_data;
    BabyNameListAdapter bAdapter;
    utilHelper helper;
    /**
     * Read by DetailActivity, which indexes into it with the position this screen sends, so it
     * must hold the list the user is looking at.
     */
    public static ArrayList<BabyNameModel> Name_List;
    int color;
    adMobManager ad;
    TextView txt_boy, txt_girl,txt_data_not_found;
    LinearLayout tab;
    GradientDrawable gd;
    /**
     * Starts on boys, which matches the tab selected in intializeView.
     */
    String gender = utilHelper.BOY;
    private DisplayMetrics metrics;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        getIntents();
        intializeView();
        SetTheme();
    }

    /**
     * Binds the views, shows the boy tab as selected and starts the first fetch for the current
     * gender.
     */
    private void intializeView() {
        ad = new adMobManager();
        helper = new utilHelper();
        rel_fav_data = findViewById(R.id.rel_fav_data);
        tab = findViewById(R.id.tab);
        txt_boy = findViewById(R.id.txt_boy);
        txt_girl = findViewById(R.id.txt_girl);
        txt_data_not_found = findViewById(R.id.txt_data_not_found);

        setTextviewTheme(txt_boy, txt_girl);

        txt_boy.setOnClickListener(this);
        txt_girl.setOnClickListener(this);
        Name_List = new ArrayList<>();

        rel_fav_data.setLayoutManager(new LinearLayoutManager(this));

        getFavBabyList(gender);

        ad.LoadInterstitialAd(this);

    }

    /**
     * Styles the action bar, the tab strip and the fonts, and stores the screen metrics that
     * setRecyclerView passes to the adapter.
     */
    private void SetTheme() {
        helper.setActionBar(color, this, null, "Favorite",0);

        gd = helper.setTabTheme(color);
        tab.setBackground(gd);
        Typeface font = utilHelper.getTypeFace(this);
        txt_boy.setTypeface(font);
        txt_girl.setTypeface(font);
        txt_data_not_found.setTypeface(font);


        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    private void getIntents() {
        SharedPreferences sharedPref = getSharedPreferences(utilHelper.FILE_NAME, Context.MODE_PRIVATE);
        color = sharedPref.getInt(utilHelper.COLOR, utilHelper.DEFAULT_COLOR);
    }

    /**
     * Gives the selected tab a filled background in the theme colour with white text, and the
     * other tab the reverse, white with coloured text.
     */
    private void setTextviewTheme(TextView SelectedTextView, TextView unSelectedTextView) {
        SelectedTextView.setBackgroundColor(color);
        unSelectedTextView.setTextColor(color);
        SelectedTextView.setTextColor(Color.WHITE);
        unSelectedTextView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_boy:
                // The tab updates the stored gender before fetching, so a later onResume or row
                // tap uses the same gender.
                gender = helper.BOY;
                setTextviewTheme(txt_boy, txt_girl);
                getFavBabyList(gender);
                break;
            case R.id.txt_girl:
                gender = helper.GIRL;
                setTextviewTheme(txt_girl, txt_boy);
                getFavBabyList(gender);
                break;
        }
    }

    /**
     * Asks the database task for the favourites of the given gender and handles three reply cases.
     * A non-empty reply whose first entry reports "success" replaces Name_List and shows the list.
     * Any other non-empty reply is only logged and leaves the views as they were. An empty reply
     * hides the list and shows the not-found text.
     */
    private void getFavBabyList(String gender) {
        BabyNameModel model = new BabyNameModel();
        model.setGender(gender);
        new sqliteHelper.sqliteAsyncTask(this, helper.FUNCTION_GET_FAV, model, new sqliteHelper.sqliteAsyncTask.getData() {
            @Override
            public void getBabyName(ArrayList<BabyNameModel> Name_List_Response) {
                if (Name_List_Response.size() != 0) {
                    if (Name_List_Response.get(0).getRes().equals("success")) {
                        Name_List = Name_List_Response;
                        rel_fav_data.setVisibility(View.VISIBLE);
                        txt_data_not_found.setVisibility(View.GONE);
                        setRecyclerView();
                        Log.e("status", "success");
                    } else {
                        Log.e("status", "failed");
                    }
                } else {
                    Log.e("status", "no data found");
                    rel_fav_data.setVisibility(View.INVISIBLE);
                    txt_data_not_found.setVisibility(View.VISIBLE);
                }
            }
        }).execute();
    }

    private void setRecyclerView() {
        // An empty list leaves the previous adapter attached.
        if (Name_List.size() != 0) {
            bAdapter = new BabyNameListAdapter(Name_List, this, rel_fav_data, this, color, metrics);
            rel_fav_data.setAdapter(bAdapter);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(BabyNameModel ClickedModel, int position) {
        // The title becomes the detail screen's action bar title, and DetailActivity maps any text
        // other than "Baby Girl" to a boy.
        String title = gender.equals(helper.BOY) ? "Baby boy" : "Baby Girl";
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("Tag", helper.FAV_ACTIVITY);
        intent.putExtra("Gender", title);
        // This index refers to the static Name_List, which DetailActivity reads directly.
        intent.putExtra("position", position);
        intent.putExtra("charToSearch", ClickedModel.getCharToSearch());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the list again so favourite changes made in DetailActivity show once this screen
        // is visible again.
        getFavBabyList(gender);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ad.onbackPress(this);
    }
}
