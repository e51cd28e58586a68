/*
 * Shows a full-screen exit screen with two buttons and a grid of icons from a remote list.
 * onCreate wires the buttons and builds this app's link. When online, it then builds the image
 * options and starts AdsLoadTask, which fills AdsState in the background and calls setupGrid back
 * on the UI thread. The link and the options must be set before the task runs, since the task's
 * comparison and each grid tile read them.
 */
package ad.my.network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.multi.photo.cube.live.wallpaper.AppConfig;
import com.multi.photo.cube.live.wallpaper.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class Ads extends Activity {

    Button leftButton;
    Button rightButton;

    GridView adGrid;
    AdsAdapter adapter;

    /**
     * Read by AdsAdapter for every tile; it is set only on the online path, which is also the only
     * path that starts the task.
     */
    DisplayImageOptions displayOptions;

    /**
     * Binds the shared AdsState.iconUrls list, so it must run after AdsLoadTask has filled it.
     */
    final void setupGrid() {
        try {
            adGrid = (GridView) findViewById(R.id.gridads);
            adapter = new AdsAdapter(Ads.this, AdsState.iconUrls);
            adGrid.setAdapter(adapter);

        } catch (Exception e) {
            return;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.abc_exit);
        try {
            // This app's own store link, which AdsLoadTask replaces by the fallback entry.
            AppConfig.playStoreLinkPrefix = AppConfig.playStoreDetailsPrefix + getPackageName();

            rightButton = (Button) findViewById(R.id.btnright);
            leftButton = (Button) findViewById(R.id.btnleft);

            rightButton.setOnClickListener(new ExitClickListener(this));
            leftButton.setOnClickListener(new SlashClickListener(this));
        } catch (Exception e) {
            // A failed view lookup returns before the network check, so no ads are loaded.
            return;
        }

        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                // Lets network and disk work on the main thread pass without a policy violation.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                displayOptions = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.ic_stub)
                        .showImageForEmptyUri(R.drawable.ic_empty)
                        .showImageOnFail(R.drawable.ic_error)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                new AdsLoadTask(this).execute(new String[0]);
            } else {
                Toast.makeText(getApplicationContext(), "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            return;
        }
    }
}
