/*
 * Closes the dialog it was built with when the view is clicked; Slash uses it for the permission
 * dialog's left button.
 */
package com.multi.photo.cube.live.wallpaper;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements  View.OnClickListener {

	final Slash activity;
	private final Dialog dialog;

	DismissDialogListener(Slash activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog; 
	}
	
	
	@Override
	public void onClick(View v) {
		
			dialog.dismiss();	
	}	
}
