package com.multi.photo.cube.live.wallpaper;

import android.view.View;
import android.widget.ProgressBar;

class AppsImageProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

	final AppsGridAdapter adapter;
	private final ProgressBar progressBar;

	AppsImageProgressListener(AppsGridAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		progressBar.setProgress(Math.round(100.0f * current / total));
	}
}
