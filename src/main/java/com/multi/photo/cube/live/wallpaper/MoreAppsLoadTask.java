/*
 * Fetches the more-apps list on a background thread and rebuilds AdsState.appLinks and
 * AdsState.appIcons as parallel lists, one entry per application. It then asks Slash, on the main
 * thread, to build the grid from them. The lists are replaced before parsing, so a null response
 * leaves them empty and a parse error part way leaves them partly filled.
 */
package com.multi.photo.cube.live.wallpaper;

import ad.my.network.AdsState;
import ad.my.network.JsonFetcher;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//More Apps Loading Class
public class MoreAppsLoadTask extends AsyncTask<String, Void, String> {

	final Slash activity;
	JSONArray appsArray = null;

	public MoreAppsLoadTask(Slash activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {

	}

	protected String fetchApps(String... params) {

		try {

			JSONObject appsObject = new JsonFetcher()
					.fetchJson(AppConfig.tickToStartUrl);
			AdsState.appLinks = new ArrayList<String>();
			AdsState.appIcons = new ArrayList<String>();

			if (appsObject != null) {

				appsArray = appsObject.getJSONArray("Applications");
				for (int i = 0; i < appsArray.length(); i++) {
					JSONObject obj = appsArray.getJSONObject(i);

					// a link that is only the store prefix gets the fallback link and icon
					if (AppConfig.playStoreLinkPrefix.equalsIgnoreCase(obj
							.getString("ap_link"))) {
						AdsState.appLinks.add(AppConfig.playStoreDetailsPrefix);
						AdsState.appIcons.add(AppConfig.appIconFallback);
					} else {
						AdsState.appLinks.add(obj.getString("ap_link"));
						AdsState.appIcons.add(obj.getString("ap_icon"));
					}
				}

			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return null;

	}

	protected void onAppsLoaded(String result) {
		try {
			activity.loadGrid();
				
		} catch (Exception e) {
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchApps(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onAppsLoaded(result);
	}

}
