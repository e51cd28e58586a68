package com.multi.photo.cube.live.wallpaper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class AppsImageLoadListener extends com.a.a.b.f.c {

	final AppsGridAdapter adapter;
	private final ProgressBar progressBar;

	AppsImageLoadListener(AppsGridAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void a(String imageUri, View view) {
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
		progressBar.setVisibility(View.GONE);
	}
}
