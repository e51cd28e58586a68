/*
 * Stores background choice "1" under wallpaper_bgs through Set_bg's prefsEditor, commits it, shows
 * a confirmation toast and closes that screen.
 */
package com.multi.photo.cube.live.wallpaper;

import android.view.View;
import android.widget.Toast;

class SetBackgroundOneListener implements View.OnClickListener {
	final Set_bg activity;
	SetBackgroundOneListener(Set_bg activity) {
		this.activity = activity;
	}
	
	
	
	@Override
	public void onClick(View v) {
		 activity.prefsEditor.putString("wallpaper_bgs",""+1);
		 activity.prefsEditor.commit();
		 Toast.makeText(activity.getApplicationContext(), "Background is set", Toast.LENGTH_SHORT).show();
		 activity.finish();
	}
	
	
}
