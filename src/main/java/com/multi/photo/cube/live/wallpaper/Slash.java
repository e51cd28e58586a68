/*
 * Serves as the start screen. It loads an interstitial ad and records the display size and density
 * in AppConfig. When online, it starts MoreAppsLoadTask, whose completion calls loadGrid to fill
 * the grid through AppsGridAdapter. Three image buttons get click listeners, the third opening the
 * store search. Back goes to the Ads activity when online and asks for exit confirmation when
 * offline. A refused storage permission brings up a full-screen two-button dialog.
 */
package com.multi.photo.cube.live.wallpaper;

import ad.my.network.Ads;
import ad.my.network.AdsState;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Slash extends Activity {

	TextView moreAppsTextTop, moreAppsTextBottom;
	GridView slashGrid;
	/**
	 * Built in onCreate only on the online path and read by AppsGridAdapter for every icon; it
	 * stays null offline.
	 */
	DisplayImageOptions imageOptions;
	AppsGridAdapter gridAdapter;
	InterstitialAd interstitialAd;
	private ImageView startAppsButton;
	private ImageView rateUsButton;
	private ImageView moreAppsButton;
	private String emptyTextHolder = "";
	String statusText = "";

	@Override
	protected void onRestart() {

		super.onRestart();

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.slash);

		// create an interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial));
		interstitialAd.setAdListener(new SlashAdClosedListener(this));
		// This must run after interstitialAd is assigned, because loadInterstitial calls isLoaded
		// on it without a null check.
		loadInterstitial();

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// These overwrite the AppConfig defaults before any grid cell is built, so icon sizes
		// follow the real screen width.
		AppConfig.screenWidth = size.x;
		AppConfig.screenHeight = size.y;
		AppConfig.screenDensity = getResources().getDisplayMetrics().density;

		File file = new File(Environment.getExternalStorageDirectory()
				+ "/2131230783/");
		// Creates the folder under external storage if it is missing; the result of mkdirs is
		// ignored.
		if (!file.exists()) {
			file.mkdirs();

		}

		moreAppsTextTop = (TextView) findViewById(R.id.moreappsby123);
		moreAppsTextBottom = (TextView) findViewById(R.id.moreappsby456);

		try {
			if (AppConfig
					.isNetworkAvailable(this.getApplicationContext())) {
				moreAppsTextTop.setVisibility(View.VISIBLE);
				moreAppsTextBottom.setVisibility(View.GONE);
				slashGrid = (GridView) findViewById(R.id.slash_grid);
				moreAppsTextTop.setText(R.string.Moreappby);
				slashGrid.setVisibility(View.VISIBLE);
				// Lifts all strict-mode thread checks for the main thread, and only on the online
				// path.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			    this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
				                .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
				// Runs in the background; its onPostExecute calls loadGrid on the main thread once
				// the AdsState lists are rebuilt.
				new MoreAppsLoadTask(this).execute();
			} else {
				moreAppsTextTop.setText(R.string.disable);

			}
		} catch (Exception e) {

		}

		startAppsButton = (ImageView) findViewById(R.id.startapps123);
		rateUsButton = (ImageView) findViewById(R.id.rateus123);
		moreAppsButton = (ImageView) findViewById(R.id.moreappss13);

		startAppsButton.setOnClickListener(new OpenManageListener(this));
		rateUsButton.setOnClickListener(new OpenMarketListener(this));
		moreAppsButton.setOnClickListener(new PlayStoreClickListener(this));

	}

	// Display More Apps
	final void loadGrid() {

		// Called by MoreAppsLoadTask after it fills AdsState.appIcons; the adapter keeps a
		// reference to that list, so the grid count follows its size.
		try {
			slashGrid = (GridView) findViewById(R.id.slash_grid);
			gridAdapter = new AppsGridAdapter(this, AdsState.appIcons);
			slashGrid.setAdapter(gridAdapter);
		} catch (Exception e) {

		}
	}

	/**
	 * Builds a full-screen transparent dialog that touches outside it cannot close. The left
	 * button dismisses it and the right button goes to PermissionDialogRightButtonListener.
	 */
	private void showPermissionDialog () {
		final Dialog mDialogNew = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		mDialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialogNew.setContentView(R.layout.granted_permiss);
		mDialogNew.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDialogNew.setCanceledOnTouchOutside(false);
		Button btnLeft = (Button) mDialogNew.findViewById(R.id.btnleft);
		Button btnRight = (Button) mDialogNew.findViewById(R.id.btnright);
		btnLeft.setOnClickListener(new DismissDialogListener(Slash.this, mDialogNew));
		btnRight.setOnClickListener(new PermissionDialogRightButtonListener(Slash.this, mDialogNew));
		mDialogNew.show();
	}

	/**
	 * Shows the ad only if one has finished loading; otherwise it starts a new load and shows
	 * nothing this time.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	// load interstitial ad
	final void loadInterstitial() {
		// Skips the request when an ad is already loaded, so repeated calls do not replace a ready
		// ad.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * From Android 6.0 on, returns false and requests write-storage access with request code 1
	 * when it is not granted. Earlier versions grant permissions at install, so it returns true.
	 */
	@SuppressLint("NewApi")
	public boolean checkStoragePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				return false;
			}
		}
		return true;
	}

	/**
	 * When online, back opens the Ads activity with clear-task and clear-top flags and finishes
	 * this one. When offline, it shows a Yes/No dialog handled by ExitConfirmListener and
	 * CancelDialogListener.
	 */
	@SuppressLint("InlinedApi")
	@Override
	public void onBackPressed() {
		try {
			if (AppConfig
					.isNetworkAvailable(this.getApplicationContext())) {
				Intent i = new Intent(this, Ads.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();

			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Are you sure want to Exit ?");
				builder.setCancelable(true);

				builder.setPositiveButton("Yes",
						new ExitConfirmListener(this));

				builder.setNegativeButton("No",
						new CancelDialogListener(this));

				AlertDialog alert1 = builder.create();
				alert1.show();
			}

		} catch (Exception e) {

		}

	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Shows the permission dialog only when the first result is a denial; an empty result is
		// ignored, and requestCode is not checked.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

}
