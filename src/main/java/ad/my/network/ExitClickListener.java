package ad.my.network;

import android.view.View;

/**
 * Right-hand button: leaves the app; Slash was finished when this exit screen opened.
 */
class ExitClickListener implements View.OnClickListener {
    final Ads ads;

    ExitClickListener(Ads ads) {
        this.ads = ads;
    }

    @Override
    public void onClick(View v) {
        // Only finishes this screen; no other activity is started here.
        ads.finish();
    }
}
