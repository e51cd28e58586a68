/*
 * Acts as the positive button of the offline exit dialog in Slash: it finishes that activity and
 * ignores any exception thrown while finishing.
 */
package com.multi.photo.cube.live.wallpaper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitConfirmListener implements  android.content.DialogInterface.OnClickListener {
	

	final Slash activity;

	ExitConfirmListener(Slash activity) {
		this.activity = activity;
	}
	
	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int id) {
		try {
			activity.finish();
		} catch (Exception e) {
		}
				
	}	
}
