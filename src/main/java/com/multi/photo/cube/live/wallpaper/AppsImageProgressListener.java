/*
 * Converts the loader's byte counts into a percentage for the cell's progress bar, which
 * AppsImageLoadListener shows and hides.
 */
package com.multi.photo.cube.live.wallpaper;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class AppsImageProgressListener implements ImageLoadingProgressListener {

	final BaseAdapter adapter;
	private final ProgressBar progressBar;

	public AppsImageProgressListener(BaseAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Float math keeps the fraction: 3000 of 8000 bytes gives 37.5, which rounds to 38.
		progressBar.setProgress(Math.round(100.0f * current / total));
	}
}
