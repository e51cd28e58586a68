/*
 * Main menu that also makes sure the cube images exist on external storage. onCreate asks for
 * storage access on API 23 and later, calls prepareFiles, sets up an interstitial and a native
 * banner ad, and gives each of three title texts a click listener. prepareFiles checks that
 * storage is mounted and starts CopyAssetsTask when the CubeLwp folder or any of the six cube
 * images is missing. It runs again on each permission result, so the check repeats once access may
 * have changed. The folders, files and assetManager fields hold the state prepared for that copy.
 */
package com.multi.photo.cube.live.wallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.util.ArrayList;

public class Set_manage extends Activity {
	private TextView titleText1;
	private TextView titleText2;
	private TextView titleText3;

	/**
	 * Absolute path of the image folder, set in onCreate after prepareFiles.
	 */
	String imageDirPath = "";
	private Boolean storageMounted = false;
	/**
	 * Paths relative to the external storage root, such as CubeLwp/Image/cube1.jpg.
	 */
	ArrayList folders = new ArrayList();
	ArrayList files = new ArrayList();
	AssetManager assetManager;
	ProgressDialog progressDialog;

	private void prepareFiles() {

		// Cleared first so the runs from onCreate and from the permission callback do not stack
		// duplicate entries.
		folders.clear();
		files.clear();

		storageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

		// Without mounted storage, nothing is checked or copied.
		if(storageMounted == false){

			Toast.makeText(getApplicationContext(), "Please, Insert External Storage To Install This App.. \n Relaunch The App..", Toast.LENGTH_LONG).show();

		}
		else{
			String cubeLwpPath = Environment.getExternalStorageDirectory() + "/CubeLwp/";
			String imagePath = Environment.getExternalStorageDirectory() + "/CubeLwp/Image/";
			// Only the six images are listed here; setupFiles also adds the .nomedia file.
			files.add("CubeLwp/Image/cube1.jpg");
			files.add("CubeLwp/Image/cube2.jpg");
			files.add("CubeLwp/Image/cube3.jpg");
			files.add("CubeLwp/Image/cube4.jpg");
			files.add("CubeLwp/Image/cube5.jpg");
			files.add("CubeLwp/Image/cube6.jpg");

			String cube1Path = Environment.getExternalStorageDirectory() + "/CubeLwp/Image/cube1.jpg";
			String cube2Path = Environment.getExternalStorageDirectory() + "/CubeLwp/Image/cube2.jpg";
			String cube3Path = Environment.getExternalStorageDirectory() + "/CubeLwp/Image/cube3.jpg";
			String cube4Path = Environment.getExternalStorageDirectory() + "/CubeLwp/Image/cube4.jpg";
			String cube5Path = Environment.getExternalStorageDirectory() + "/CubeLwp/Image/cube5.jpg";
			String cube6Path = Environment.getExternalStorageDirectory() + "/CubeLwp/Image/cube6.jpg";

			File cubeLwpDir = new File(cubeLwpPath);
			File imageDir = new File(imagePath);
			File cube1File = new File(cube1Path);
			File cube2File = new File(cube2Path);
			File cube3File = new File(cube3Path);
			File cube4File = new File(cube4Path);
			File cube5File = new File(cube5Path);
			File cube6File = new File(cube6Path);

			// Every path exists, so nothing needs copying.
			if(cubeLwpDir.exists() && imageDir.exists() && cube1File.exists() && cube2File.exists() 
					&& cube3File.exists() && cube4File.exists() && cube5File.exists() && cube6File.exists()){
			}
			else{
				// Some images are missing, copy them out of the assets again
				assetManager = getAssets();
				CopyAssetsTask task = new CopyAssetsTask(this);
				task.execute(new Void[0]);
			}
		}
	}

	private InterstitialAd interstitialAd;
	private NativeExpressAdView adView;

	/**
	 * When no ad is ready, it starts a load instead, so the ad can only show on a later call.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Needs interstitialAd to be set, which onCreate does before its first call; a request is sent
	 * only if no ad is already loaded.
	 */
	final void loadInterstitial() {
		if (interstitialAd.isLoaded() == false) {
			AdRequest interstitialRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(interstitialRequest);
		}
	}

	/**
	 * Fills folders with CubeLwp and its back and Image subfolders, replacing earlier entries.
	 */
	public void setupFolders() {
		folders.clear();
		folders.add("CubeLwp/");
		folders.add("CubeLwp/back/");
		folders.add("CubeLwp/Image/");
	}

	public void setupFiles() {
		files.clear();
		files.add("CubeLwp/Image/cube1.jpg");
		files.add("CubeLwp/Image/cube2.jpg");
		files.add("CubeLwp/Image/cube3.jpg");
		files.add("CubeLwp/Image/cube4.jpg");
		files.add("CubeLwp/Image/cube5.jpg");
		files.add("CubeLwp/Image/cube6.jpg");
		// The .nomedia file keeps the media scanner from listing this folder's images in
		// galleries.
		files.add("CubeLwp/Image/.nomedia");
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_manage);
		// Older versions grant storage access at install time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				// Two requests with codes 1 and 2; each result reruns prepareFiles through
				// onRequestPermissionsResult.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
			}
		}
		// Runs before any grant arrives, so the permission callback repeats the check.
		prepareFiles();	

		imageDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CubeLwp/Image/";
		// Created before loadInterstitial, which dereferences it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial));
		interstitialAd.setAdListener(new ManageAdClosedListener(this));
		loadInterstitial();
		if (AppConfig.isNetworkAvailable(getApplicationContext())) {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			adView = new NativeExpressAdView(this);
			adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 150));
			adView.setAdUnitId(getResources().getString(R.string.natine_m));
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			layout.addView(adView);
			AdRequest adRequest = adRequestBuilder.tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);

		}else{
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			adView = new NativeExpressAdView(this);
			adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 150));
			adView.setAdUnitId(getResources().getString(R.string.natine_m));
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			layout.addView(adView);
			AdRequest adRequest = adRequestBuilder.tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
			// Zero height hides the banner while adView stays non-null for the lifecycle methods.
			layout.getLayoutParams().height = 0;

		}
		titleText3 = (TextView) findViewById(R.id.txt_title3);
		titleText2 = (TextView) findViewById(R.id.txt_title2);
		titleText1 = (TextView) findViewById(R.id.txt_title1);
		titleText3.setOnClickListener(new OpenBgSettingsListener(this));
		titleText2.setOnClickListener(new OpenPhotoSettingsListener(this));
		titleText1.setOnClickListener(new ChangeLiveWallpaperListener(this));


	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Runs whatever the request code or grant result is.
		prepareFiles();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();

	}
}
