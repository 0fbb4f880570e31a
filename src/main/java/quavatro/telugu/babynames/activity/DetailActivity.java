/*
 * Shows one baby name per page in a swipeable pager, with share and favourite buttons for the page
 * on screen. It reads the theme colour, gender title, start index and source tag from preferences
 * and the launching intent. The tag picks which list screen's static name list to reuse, and the
 * pager starts at the index that screen passed. Each page change reloads the id, favourite flag,
 * name and meaning from that list, so the two buttons always act on the visible page. A favourite
 * tap flips the flag at once and stores it in the database in the background.
 */
package quavatro.telugu.babynames.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.adapter.detailedViewPagerAdapter;
import quavatro.telugu.babynames.other.BabyNameModel;
import quavatro.telugu.babynames.other.adMobManager;
import quavatro.telugu.babynames.other.utilHelper;
import quavatro.telugu.babynames.sqlite.sqliteHelper;

import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    detailedViewPagerAdapter pageradapter = null;
    private AdView adView;
    /**
     * Set to the same list object the launching screen holds, so changes made here to an entry's
     * favourite flag also show in that screen's list.
     */
    static ArrayList<BabyNameModel> Name_List;
    ViewPager viewpager;
    private utilHelper helper;
    private int color;
    ImageButton btn_share, btn_fav;
    ImageView img_icon;
    adMobManager ad;
    long id;
    /**
     * Favourite flag of the visible page; setFavBtn and updateIsFav only react to 0 or 1.
     */
    static int isFav;
    String Tag, funcion_name;
    private String shareName, shareMean, gender, title, charToSearch;
    RelativeLayout rel_ad;
    private InterstitialAd interstitialAd;
    /**
     * Index of the visible page; it starts from the intent extra and then follows swipes.
     */
    static int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_page);
        // Must run before intializeView, which needs Tag and position to pick the list and the
        // start page; SetTheme runs last because it needs helper and btn_fav.
        getIntents();
        intializeView();
        SetTheme();
        adView = new AdView(this, getResources().getString(R.string.BannerAdsID), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();
        ad = new adMobManager();
        ad.LoadInterstitialAd(this);
    }

    /**
     * Loads the saved theme colour, falling back to the default, and the extras sent by the list
     * screens.
     */
    private void getIntents() {
        SharedPreferences sharedPref = getSharedPreferences(utilHelper.FILE_NAME, Context.MODE_PRIVATE);
        color = sharedPref.getInt(utilHelper.COLOR, utilHelper.DEFAULT_COLOR);

        Intent intent = getIntent();
        Tag = intent.getStringExtra("Tag");
        title = intent.getStringExtra("Gender");
        // Only the exact text "Baby Girl" gives GIRL; any other title, such as "Baby boy" from the
        // favourites screen, gives BOY.
        if (title.equals("Baby Girl")) {
            gender = utilHelper.GIRL;
        } else {
            gender = utilHelper.BOY;
        }
        // Defaults to 0 when the extra is absent, which opens the first name.
        position = intent.getIntExtra("position", 0);
        charToSearch = intent.getStringExtra("charToSearch");
    }

    private void intializeView() {
        helper = new utilHelper();
        btn_share = findViewById(R.id.img_btn_share);
        btn_fav = findViewById(R.id.img_btn_fav);
        img_icon = findViewById(R.id.imgGender);
        rel_ad = findViewById(R.id.rel_ad);

        Name_List = new ArrayList<>();

        btn_fav.setOnClickListener(this);
        btn_share.setOnClickListener(this);

        // The tag names the screen that opened this one, so the pager shows the same list and the
        // same order as the row that was tapped.
        if (Tag.equals(helper.BABY_NAME_ACTIVITY)) {
            Name_List = BabyNameActivity.Name_List;
        } else if (Tag.equals(helper.FAV_ACTIVITY)) {
            Name_List = favoriteActivity.Name_List;
        }


        setNameListRecyclerView();
    }

    /**
     * Sets the action bar title and colour, themes the buttons and draws the favourite icon for
     * the start page.
     */
    private void SetTheme() {
        helper.setActionBar(color, this, null, title, 0);
        helper.setButtonTheme(color);
        setFavBtn();
    }

    private void getListFromDatabase(String charToSearch) {
        BabyNameModel model = new BabyNameModel();
        model.setGender(gender);
        model.setCharToSearch(charToSearch);
        if (charToSearch.equals(helper.FAV_DETAIL_PAGE_CHAR)) {
            funcion_name = helper.FUNCTION_GET_FAV;
        } else {
            funcion_name = helper.FUNCTION_GET_NAME;
        }
        if (Name_List.size() == 0) {
            new sqliteHelper.sqliteAsyncTask(this, funcion_name, model, new sqliteHelper.sqliteAsyncTask.getData() {
                @Override
                public void getBabyName(ArrayList<BabyNameModel> Name_List_Response) {
                    if (Name_List_Response.size() != 0) {
                        if (Name_List_Response.get(0).getRes().equals("success")) {
                            Name_List = Name_List_Response;
                            setNameListRecyclerView();
                        }
                    }
                }
            }).execute();
        }
    }

    /**
     * Builds the adapter over Name_List and copies the fields of the entry at position, so both
     * buttons are ready before any swipe; position must lie inside the list.
     */
    private void setNameListRecyclerView() {
        pageradapter = new detailedViewPagerAdapter(this, Name_List, color, this);
        id = Name_List.get(position).getId();
        isFav = Name_List.get(position).getIsFav();
        shareName = Name_List.get(position).getName();
        shareMean = Name_List.get(position).getMean();
        setFavBtn();
        viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(pageradapter);
        viewpager.setCurrentItem(position);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the static index in step with the visible page, because updateIsFav writes
                // its reply to the index shown at the tap.
                DetailActivity.position = position;
                // Swiping does not change the database, so the flag is read back from the list
                // entry, which updateIsFav's callback keeps current.
                id = Name_List.get(position).getId();
                isFav = Name_List.get(position).getIsFav();
                shareName = Name_List.get(position).getName();
                shareMean = Name_List.get(position).getMean();


                setFavBtn();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Picks the icon from isFav; a value other than 0 or 1 leaves the current icon as it is.
     */
    private void setFavBtn() {
        if (isFav == 0) {
            btn_fav.setImageResource(R.drawable.unfav);
        } else if (isFav == 1) {
            btn_fav.setImageResource(R.drawable.fav);
        }
        helper.setButtonTheme(color);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_btn_share:
                shareNameAndMean();
                break;
            case R.id.img_btn_fav:
                // updateIsFav flips isFav before this redraw, so the icon changes at once without
                // waiting for the database reply.
                updateIsFav();
                setFavBtn();
                break;
            default:
                break;
        }
    }


    private void shareNameAndMean() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Baby Name");
        // Builds the shared text as the title, then the name, then the meaning, each separated by
        // a blank line, followed by the store page address made from this app's package name.
        String shareString = title+"\n\nName : " + shareName + "\n\nMeaning : " + shareMean+"\n\nhttps://play.google.com/store/apps/details?id="+getPackageName() ;
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareString);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Flips the flag and sends it with the name's id to the database task; for example, on page 3
     * with isFav 0, a tap sets isFav to 1. Only a non-empty reply whose first entry reports
     * "success" writes the returned flag into list entry 3.
     */
    private void updateIsFav() {
        BabyNameModel model = new BabyNameModel();
        if (isFav == 0) {
            isFav = 1;
        } else if (isFav == 1) {
            isFav = 0;
        }
        model.setId(id);
        model.setIsFav(isFav);
        // Captured as a local copy because the static position changes if the user swipes before
        // the reply arrives.
        final int favPosition = position;
        new sqliteHelper.sqliteAsyncTask(this, helper.FUNCTION_UPDATE_IS_FAV, model, new sqliteHelper.sqliteAsyncTask.getData() {
            @Override
            public void getBabyName(ArrayList<BabyNameModel> Name_List_Response) {
                if (Name_List_Response.size() != 0) {
                    if (Name_List_Response.get(0).getRes().equals("success")) {
                        // Uses the page that was shown when the button was tapped.
                        Name_List.get(favPosition).setIsFav(Name_List_Response.get(0).getIsFav());
                    }
                }
            }
        }).execute();
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, which finishes this screen, and then passes the
        // activity to ad.
        super.onBackPressed();
        ad.onbackPress(this);
    }
}
