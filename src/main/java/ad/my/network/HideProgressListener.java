package ad.my.network;

import android.widget.ProgressBar;

import com.multi.photo.cube.live.wallpaper.AppsImageProgressListener;

/**
 * Moves a tile's progress bar as its icon downloads, as the more-apps grid's tiles do.
 */
class HideProgressListener extends AppsImageProgressListener {

    /**
     * Adds no behaviour; AppsImageProgressListener does all the work with this adapter and bar.
     */
    HideProgressListener(AdsAdapter adapter, ProgressBar progressBar) {
        super(adapter, progressBar);
    }
}
