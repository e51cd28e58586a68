/*
 * Opens the store link of a tapped grid item. The view's tag holds the item's position, which
 * indexes the shared link list in AdsState, and the link is launched with a view intent through
 * the adapter's activity.
 */
package com.multi.photo.cube.live.wallpaper;

import ad.my.network.AdsState;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AppClickListener implements View.OnClickListener {

    final AppsGridAdapter adapter;

    AppClickListener(AppsGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        try {
            // The tag is the Integer set in AppsGridAdapter.getView, and Integer.hashCode returns
            // the int itself, so tag 4 gives index 4.
            int itemPosition = v.getTag().hashCode();

            AdsState.selectedIndex = itemPosition;
            AdsState.selectedLink = AdsState.appLinks.get(AdsState.selectedIndex);

            Uri uri = Uri.parse(AdsState.selectedLink);
            Intent gotoLink = new Intent(Intent.ACTION_VIEW, uri);
            try {
                adapter.activity.startActivity(gotoLink);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(
                        adapter.activity,
                        "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {

        }
    }
}
