package com.multi.photo.cube.live.wallpaper;

import android.app.Dialog;
import android.view.View;

class PermissionDialogRightButtonListener extends DismissDialogListener {

	PermissionDialogRightButtonListener(Slash activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	public void onClick(View v) {
		// Dismisses the dialog as the left button does, then asks for the storage permission again.
		super.onClick(v);
		// Runs after the dismissal, so a second refusal can show the dialog afresh.
		activity.checkStoragePermission();
	}
}
