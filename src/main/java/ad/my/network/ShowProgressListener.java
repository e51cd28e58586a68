package ad.my.network;

import android.widget.ProgressBar;

import com.multi.photo.cube.live.wallpaper.AppsImageLoadListener;

/**
 * Shows a tile's progress bar while its icon loads and hides it when loading ends, as the
 * more-apps grid's tiles do.
 */
class ShowProgressListener extends AppsImageLoadListener {

    /**
     * Adds no behaviour; AppsImageLoadListener does all the work with this adapter and bar.
     */
    ShowProgressListener(AdsAdapter adapter, ProgressBar progressBar) {
        super(adapter, progressBar);
    }
}
