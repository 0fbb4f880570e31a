/*
 * Asks whether to leave the app, showing a banner ad: "yes" closes this screen and opens the
 * device home screen, and "no" closes it and starts MainActivity again.
 */
package quavatro.telugu.babynames.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import quavatro.telugu.babynames.R;

public class ExitActivity extends AppCompatActivity {
	
	private WebView mWebview;
	private View progressBar;
	private AdView adView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);


		adView = new AdView(this,getResources().getString(R.string.BannerAdsID), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.adView);
		adContainer.addView(adView);
		adView.loadAd();


		Button yesbutton = findViewById(R.id.yesbutton);
		Button nobutton = findViewById(R.id.nobutton);

		// Sends the user to the launcher in a new task instead of closing the app's other screens.
		yesbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		nobutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Left empty so the back key does nothing here and the user must choose one of the two
	 * buttons.
	 */
	@Override
	public void onBackPressed() {
		
	}

}
