/*
 * Home screen with buttons to open the boy list, the girl list or the favourites, plus rate and
 * share actions. On start it initialises the audience ad network and then loads a banner and an
 * interstitial. The saved theme colour is read on create and again on each resume. Back does not
 * close the app; it opens the exit screen, which asks for confirmation.
 */
package quavatro.telugu.babynames.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import quavatro.telugu.babynames.R;
import quavatro.telugu.babynames.other.adMobManager;
import quavatro.telugu.babynames.other.utilHelper;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    private AdView adView;
    RelativeLayout relBabyBoy, relBabyGirl, relFavorite, relAddName, relRate;
    ImageButton  btnShare,btnRate;
    utilHelper helper;
    int color;
    adMobManager ad;
    TextView txtBoy, txtGirl, txtFavorite;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before any AdView is created so the ad network is ready when the banner loads.
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_main);
        getIntents();
        intializeView();


        adView = new AdView(this, getResources().getString(R.string.BannerAdsID), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        AdSettings.addTestDevice("99b19107-381d-404a-a911-e13a515208d2");
        adView.loadAd();
        ad = new adMobManager();
        ad.LoadInterstitialAd(this);
    }

    /**
     * Reads the theme colour saved in private preferences and falls back to the default when none
     * is stored.
     */
    private void getIntents() {
        SharedPreferences sharedPref = getSharedPreferences(utilHelper.FILE_NAME, Context.MODE_PRIVATE);
        color = sharedPref.getInt(utilHelper.COLOR, utilHelper.DEFAULT_COLOR);

    }

    private void intializeView() {
        ad = new adMobManager();

        relBabyBoy = findViewById(R.id.btnBabyBoy);
        relBabyGirl = findViewById(R.id.btnBabyGirl);
        relFavorite = findViewById(R.id.btnFavorite);
        relRate = findViewById(R.id.btnRateus);
        btnShare = findViewById(R.id.share);
        btnShare.setOnClickListener(this);
        relRate.setOnClickListener(this);
        relFavorite.setOnClickListener(this);
        relBabyBoy.setOnClickListener(this);
        relBabyGirl.setOnClickListener(this);
        helper = new utilHelper();
    }

    @Override
    public void onClick(View v) {
        // Stays null for the rate and share cases, which start their own intents, so only the
        // three navigation buttons reach the startActivity call below.
        Intent i = null;
        switch (v.getId()) {
            case R.id.btnBabyBoy:
                i = new Intent(this, BabyNameActivity.class);
                // The list screen receives the gender through the "Tag" extra as display text.
                i.putExtra("Tag", "Baby Boy");
                break;
            case R.id.btnBabyGirl:
                i = new Intent(this, BabyNameActivity.class);
                i.putExtra("Tag", "Baby Girl");
                break;
            case R.id.btnFavorite:
                i = new Intent(this, favoriteActivity.class);
                break;

            case R.id.btnRateus:
                rateApp();
                break;
            case R.id.share:
                shareApp();
                break;

        }

        if (i != null) {
            startActivity(i);
        }
    }

    /**
     * Opens this app's store page, built from the package name, in any app that handles the link.
     */
    private void rateApp()
    {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" +getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(goToMarket);
    }

    private void shareApp(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Keeps the chooser from staying in this task after the task is reset from the launcher.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share Link!"));


    }

    @Override
    public void onBackPressed() {
        // Opens the confirmation screen instead of calling super, so back never closes this
        // activity directly.
        Intent intent = new Intent(this, ExitActivity.class);
        intent.putExtra(AlarmClock.EXTRA_MESSAGE,"Are you sure ?");
        startActivity(intent);
    
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("resume", "resume");
        // Reads the colour again so a choice saved while another screen was open is picked up on
        // return.
        getIntents();
    }
}
