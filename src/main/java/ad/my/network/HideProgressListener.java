package ad.my.network;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Moves a tile's progress bar as its icon downloads.
 */
class HideProgressListener implements ImageLoadingProgressListener {
    final AdsAdapter adapter;
    private final ProgressBar progressBar;

    HideProgressListener(AdsAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        progressBar.setProgress(Math.round(100.0f * current / total));
    }
}
