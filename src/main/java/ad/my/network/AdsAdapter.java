/*
 * Supplies one tile per icon URL to the exit screen grid. Each tile loads its icon through the
 * shared image loader with Ads.displayOptions and shows and hides a progress bar through two
 * listeners. It also stores its position as a tag, so StoreLinkClickListener can pick the link
 * with the same index.
 */
package ad.my.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.multi.photo.cube.live.wallpaper.AppConfig;
import com.multi.photo.cube.live.wallpaper.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AdsAdapter extends BaseAdapter {
    final Ads ads;
    private ArrayList iconUrls;

    public AdsAdapter(Ads ads, ArrayList iconUrls) {
        this.ads = ads;
        this.iconUrls = iconUrls;
    }

    @Override
    public int getCount() {
        // Counts the list given to the constructor, while getView reads AdsState.iconUrls, so both
        // must be the same list.
        return iconUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint({ "ViewHolder", "InflateParams" })
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = null;
        View view = null;

        try {
            inflater = (LayoutInflater) ads.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.abc_item, null);
        } catch (Exception e) {
            return convertView;
        }

        try {
            ImageView imageView = (ImageView) view.findViewById(R.id.imageviewe);
            // About a third of the width with some margin: on a 1080-pixel screen, 1080 / 3.1
            // truncates to 348, and three tiles take 1044.
            imageView.getLayoutParams().width = (int) (AppConfig.screenWidth / 3.1);
            imageView.getLayoutParams().height = (int) (AppConfig.screenWidth / 3.1);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);

            ImageLoader.getInstance().displayImage(
                    AdsState.iconUrls.get(position),
                    imageView,
                    ads.displayOptions,
                    new ShowProgressListener(this, progressBar),
                    new HideProgressListener(this, progressBar)
            );

            // Read back by StoreLinkClickListener as an index into AdsState.links.
            view.setTag(Integer.valueOf(position));
            view.setOnClickListener(new StoreLinkClickListener(this));
        } catch (Exception e) {
            return view;
        }
        return view;
    }
}
