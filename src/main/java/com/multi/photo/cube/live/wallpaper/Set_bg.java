/*
 * Lets the user pick one of sixteen background images. onCreate adds a native banner ad, opens the
 * SharePrefCube preferences and gives each thumbnail its own click listener, which holds this
 * activity and reaches prefsEditor through it. The ad view is built on both network branches so
 * the lifecycle methods can always pause, resume and destroy it; when offline, its container is
 * collapsed instead.
 */
package com.multi.photo.cube.live.wallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class Set_bg extends Activity {
	private ImageView imageView1;
	private ImageView imageView2;
	private ImageView imageView3;
	private ImageView imageView4;
	private ImageView imageView5;
	private ImageView imageView6;
	private ImageView imageView7;
	private ImageView imageView8;
	private ImageView imageView9;
	private ImageView imageView10;
	private ImageView imageView11;
	private ImageView imageView12;
	private ImageView imageView13;
	private ImageView imageView14;
	private ImageView imageView15;
	private ImageView imageView16;

	/**
	 * Private mode keeps the preferences file to this app.
	 */
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	private NativeExpressAdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_bg);
		// Both branches build and load the same ad; only the offline one hides its container.
		if (AppConfig.isNetworkAvailable(getApplicationContext())) {

			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			adView = new NativeExpressAdView(this);
			// Full screen width by 150 density-independent pixels.
			adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 150));
			adView.setAdUnitId(getResources().getString(R.string.natine_m));
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			// Requests from the emulator get test ads.
			adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			layout.addView(adView);
			// Marks the request as aimed at children.
			AdRequest adRequest = adRequestBuilder.tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} else {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			adView = new NativeExpressAdView(this);
			adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 150));
			adView.setAdUnitId(getResources().getString(R.string.natine_m));
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			layout.addView(adView);
			AdRequest adRequest = adRequestBuilder.tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
			// Zero height hides the banner while adView stays non-null for the lifecycle calls
			// below.
			layout.getLayoutParams().height = 0;

		}
		// The editor is kept so the listeners can write the chosen background.
		prefs = getSharedPreferences("SharePrefCube", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Each id must exist in the set_bg layout; a null lookup makes the matching
		// setOnClickListener call below throw.
		imageView1 = (ImageView) findViewById(R.id.img1);
		imageView2 = (ImageView) findViewById(R.id.img2);
		imageView3 = (ImageView) findViewById(R.id.img3);
		imageView4 = (ImageView) findViewById(R.id.img4);
		imageView5 = (ImageView) findViewById(R.id.img5);
		imageView6 = (ImageView) findViewById(R.id.img6);
		imageView7 = (ImageView) findViewById(R.id.img7);
		imageView8 = (ImageView) findViewById(R.id.img8);
		imageView9 = (ImageView) findViewById(R.id.img9);
		imageView10 = (ImageView) findViewById(R.id.img10);
		imageView11 = (ImageView) findViewById(R.id.img11);
		imageView12 = (ImageView) findViewById(R.id.img12);
		imageView13 = (ImageView) findViewById(R.id.img13);
		imageView14 = (ImageView) findViewById(R.id.img14);
		imageView15 = (ImageView) findViewById(R.id.img15);
		imageView16 = (ImageView) findViewById(R.id.img16);

		// Each listener is bound to one thumbnail and holds this activity.
		imageView1.setOnClickListener(new SetBackgroundOneListener(this));
		imageView2.setOnClickListener(new BgChoice2Listener(this));
		imageView3.setOnClickListener(new BgChoice3Listener(this));
		imageView4.setOnClickListener(new BgChoice4Listener(this));
		imageView5.setOnClickListener(new BgChoice5Listener(this));
		imageView6.setOnClickListener(new BgChoice6Listener(this));
		imageView7.setOnClickListener(new BgChoice7Listener(this));
		imageView8.setOnClickListener(new BgChoice8Listener(this));
		imageView9.setOnClickListener(new BgChoice9Listener(this));
		imageView10.setOnClickListener(new SetBackgroundTenListener(this));
		imageView11.setOnClickListener(new BgChoice11Listener(this));
		imageView12.setOnClickListener(new BgChoice12Listener(this));
		imageView13.setOnClickListener(new BgChoice13Listener(this));
		imageView14.setOnClickListener(new BgChoice14Listener(this));
		imageView15.setOnClickListener(new BgChoice15Listener(this));
		imageView16.setOnClickListener(new BgChoice16Listener(this));

	}

	@Override
	public void onDestroy() {
		// Frees the ad before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Ad work is paused before the activity pauses and resumed after it resumes.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();

	}
}
