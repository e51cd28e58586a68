/*
 * Opens the store link of the tapped grid tile and records its index and URL in AdsState.
 */
package ad.my.network;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class StoreLinkClickListener implements View.OnClickListener {
    final AdsAdapter adapter;

    StoreLinkClickListener(AdsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag is the Integer set by AdsAdapter, and Integer.hashCode is its value, so tag
            // 4 gives index 4.
            AdsState.position = v.getTag().hashCode();
            AdsState.url = AdsState.links.get(AdsState.position);

            Intent my_apps = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AdsState.url));
            try {
                adapter.ads.startActivity(my_apps);
            } catch (ActivityNotFoundException exception) {
                Toast.makeText(adapter.ads,
                        "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            // Other failures, such as an index past the end of links, are dropped without a
            // message.
            return;
        }
    }
}
