/*
 * Opens a store search for the publisher's apps from the more-apps button in Slash; if no app can
 * handle the search link, a long toast is shown instead.
 */
package com.multi.photo.cube.live.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PlayStoreClickListener implements View.OnClickListener {
	final Slash slash;

	PlayStoreClickListener(Slash slash) {
		this.slash = slash;
	}

	@Override
	public void onClick(View v) {

		Uri uri = Uri.parse(AppConfig.playStoreSearchUrl);

		Intent i = new Intent(Intent.ACTION_VIEW, uri);

		try {
			slash.startActivity(i);		
		}

		catch (ActivityNotFoundException e) {
			Toast.makeText(
					slash,
					"You don't have Google Play installed", Toast.LENGTH_LONG)
					.show();
		}
	}
}
