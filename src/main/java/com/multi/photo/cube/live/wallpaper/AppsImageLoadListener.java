/*
 * Drives a cell's progress bar from the image loader's lifecycle. The bar is reset to zero and
 * shown when loading starts, and hidden once the image arrives or the load fails.
 */
package com.multi.photo.cube.live.wallpaper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class AppsImageLoadListener extends SimpleImageLoadingListener {

	final BaseAdapter adapter;
	private final ProgressBar progressBar;

	public AppsImageLoadListener(BaseAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// The bar is reset first because AppsImageProgressListener fills this same bar as bytes
		// arrive.
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}
}
