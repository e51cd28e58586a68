package com.multi.photo.cube.live.wallpaper;

import android.app.Dialog;
import android.view.View;

class PermissionDialogRightButtonListener implements View.OnClickListener {

	final Slash activity;
	private final Dialog dialog;

	PermissionDialogRightButtonListener(Slash activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Asks for the storage permission again after a refusal.
		dialog.dismiss();
		activity.checkStoragePermission();
	}
}
