/*
 * Holds process-wide static settings: screen size and density, store link prefixes and the two ad
 * network endpoints. It also has a connectivity check that callers run before any network work.
 */
package com.multi.photo.cube.live.wallpaper;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppConfig extends Application {
	/**
	 * These defaults apply only until Slash.onCreate writes the measured size, and AppsGridAdapter
	 * sizes its icons from the width.
	 */
	public static int screenWidth = 1080;
	public static int screenHeight = 1920;
	public static float screenDensity;

	public static String appIconFallback = "";
	public static String playStoreDetailsPrefix = "market://details?id=";
	public static String playStoreLinkPrefix = "market://details?id=";
	public static String playStoreSearchUrl = "market://search?q=pub:Sample+Developer";
	public static String exitUrl = "http://adnetwork.example/network/api/getNetWork.php?Account_Id=11&Account_Type=exit";
	public static String tickToStartUrl = "http://adnetwork.example/network/api/getNetWork.php?Account_Id=11&Account_Type=ticktostart";

	/**
	 * Returns true when there is an active network that is connected or still connecting, and
	 * false when there is none.
	 */
	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();

	}
}
