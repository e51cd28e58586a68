/*
 * Downloads the app list off the UI thread, then has Ads build its grid. doInBackground hands its
 * String[] to fetchAds, which rebuilds AdsState.links and AdsState.iconUrls as parallel lists,
 * where entry i of one belongs with entry i of the other. onPostExecute then calls setupGrid
 * through onAdsLoaded.
 */
package ad.my.network;

import android.os.AsyncTask;

import com.multi.photo.cube.live.wallpaper.AppConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsLoadTask extends AsyncTask {
    JSONArray applications = null;
    final Ads ads;

    public AdsLoadTask(Ads ads) {
        this.ads = ads;
    }

    @Override
    protected void onPreExecute() {
    }

    protected String fetchAds(String... param) {
        try {
            JsonFetcher jParser = new JsonFetcher();

            JSONObject json = jParser.fetchJson(AppConfig.exitUrl);

            // Fresh lists are made before parsing, so a null response or a missing Applications
            // array leaves both empty.
            AdsState.links = new ArrayList<String>();
            AdsState.iconUrls = new ArrayList<String>();
            if (json != null) {
                applications = json.getJSONArray("Applications");
                for (int jsonCount = 0; jsonCount < applications.length(); jsonCount++) {
                    JSONObject c = applications.getJSONObject(jsonCount);
                    // This app's own entry is replaced by the fallback link and icon
                    if (AppConfig.playStoreLinkPrefix.equalsIgnoreCase(c.getString("ap_link"))) {
                        AdsState.links.add(AppConfig.playStoreDetailsPrefix);
                        AdsState.iconUrls.add(AppConfig.appIconFallback);
                    } else {
                        AdsState.links.add(c.getString("ap_link"));
                        AdsState.iconUrls.add(c.getString("ap_icon"));
                    }
                }
            }
            // The result is always null; it only serves to trigger onPostExecute.
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void onAdsLoaded(String nullParam) {
        try {
            ads.setupGrid();
        } catch (Exception e) {
            return;
        }
    }


    @Override
    protected Object doInBackground(Object[] params) {
        return fetchAds((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onAdsLoaded((String)result);
    }
}
