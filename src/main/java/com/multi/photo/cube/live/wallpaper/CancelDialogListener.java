/*
 * Acts as the negative button of the offline exit dialog in Slash: it cancels the dialog and
 * leaves the activity running.
 */
package com.multi.photo.cube.live.wallpaper;

import android.content.DialogInterface;

class CancelDialogListener implements  android.content.DialogInterface.OnClickListener {
	

	final Slash activity;

	CancelDialogListener(Slash activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		 dialog.cancel();				
	}	
}
