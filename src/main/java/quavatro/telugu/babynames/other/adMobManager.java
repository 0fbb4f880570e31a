/*
 * Loads and shows a full-screen interstitial through the Facebook Audience Network SDK and paces
 * it on back presses. LoadInterstitialAd starts a new ad on each call, and the SDK's load callback
 * sets the ready flag. showInterstitialAd shows the ad only when the flag is set and then clears
 * it, so a new load is needed before the next show. onbackPress keeps its counter in shared
 * preferences, so the pacing survives restarts.
 */
package quavatro.telugu.babynames.other;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import quavatro.telugu.babynames.R;

/**
 * Holds one interstitial. loadedFlag is 1 only between a successful load and the next show
 * attempt, and 0 otherwise.
 */
public class adMobManager {
    private InterstitialAd interstitialAd;
    private int loadedFlag;

        /**
         * Resets the flag and replaces any earlier ad object before the asynchronous load, so a
         * show called before onAdLoaded arrives does nothing.
         */
        public void LoadInterstitialAd(Activity activity) {
            loadedFlag = 0;
            interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.FullScreenAdsID));
            AdSettings.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");

                    // Only a successful load marks the ad ready; onError leaves loadedFlag at 0, so
                    // show does nothing.
                    loadedFlag = 1;
                }

                @Override
                public void onAdClicked(Ad ad) {

                    Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");

                }
            });
            interstitialAd.loadAd();
        }


        public void showInterstitialAd() {

            if (loadedFlag == 1) {
                interstitialAd.show();
            }

            // Cleared whether or not an ad was shown, so the next show needs onAdLoaded from a
            // later LoadInterstitialAd call.
            loadedFlag = 0;
        }

        /**
         * Returns 1 when an ad has loaded and not yet been shown, and 0 otherwise.
         */
        public int checkifloded() {
            return loadedFlag;
        }


        public void onbackPress(Activity activity) {

            // Counting happens only when the ADS_VISIBILITY string resource is exactly "YES";
            // otherwise the stored counter is left untouched.
            if (activity.getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
                // The counter reads 0 when nothing is stored yet. Trace: presses one to four store
                // 1 to 4, the fifth press shows the ad and stores 1, and after that the ad comes
                // on every fourth press.
                int counter = utilHelper.getAdCounter(activity);

                // every fourth back press shows the interstitial and restarts the count
                if (counter == 4) {
                    showInterstitialAd();
                    utilHelper.addAdCounter(activity,1);
                } else {
                    utilHelper.addAdCounter(activity,counter+1);

                }

                Log.e("Counter", String.valueOf(utilHelper.getAdCounter(activity)));

            }

        }

    }
