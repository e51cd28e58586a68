/*
 * Supplies the more-apps grid. Each cell is inflated fresh, sized from the screen width, given an
 * asynchronously loaded icon with a progress bar, and tagged with its position for
 * AppClickListener. The count comes from the list passed in, while icons are read from
 * AdsState.appIcons, so both must have the same length.
 */
package com.multi.photo.cube.live.wallpaper;

import ad.my.network.AdsState;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

// Apps Grid Adapter Class
public class AppsGridAdapter extends BaseAdapter {

	final Slash activity;
	private ArrayList iconUrls;

	public AppsGridAdapter(Slash activity, ArrayList iconUrls) {
		this.activity = activity;
		this.iconUrls = iconUrls;

	}

	@Override
	public int getCount() {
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

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		try {
			// The recycled view is ignored and a new cell is inflated every time; if inflation
			// fails, the incoming view is returned unchanged.
			view = ((LayoutInflater) this.activity.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.abc_item, null);
		} catch (Exception e) {
			return view;
		}

		try {
			ImageView iconView = (ImageView) view.findViewById(R.id.imageviewe);
			// Dividing by 3.1 makes each square slightly smaller than a third of the width: 1080 /
			// 3.1 = 348.4, truncated to 348 pixels.
			int gridItemSizeW = (int) (AppConfig.screenWidth / 3.1);
			iconView.getLayoutParams().width = gridItemSizeW;
			iconView.getLayoutParams().height = gridItemSizeW;

			// progress bar shown while the icon loads
			final ProgressBar progressBar = (ProgressBar) view
					.findViewById(R.id.progressbar1);

			// USE OF CUSTOM IMAGELOADINGLISTENER TO DISPLAY IMAGES
			ImageLoader.getInstance().displayImage(AdsState.appIcons.get(position),
					iconView, activity.imageOptions,
					new AppsImageLoadListener(this, progressBar),
					new AppsImageProgressListener(this, progressBar));

			// AppClickListener reads this back as the index into AdsState.appLinks.
			view.setTag(Integer.valueOf(position));
			
			view.setOnClickListener(new AppClickListener(this));

		} catch (Exception e) {

		}

		return view;
	}

}
