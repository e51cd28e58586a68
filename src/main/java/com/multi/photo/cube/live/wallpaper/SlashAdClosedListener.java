/*
 * Reloads Slash's interstitial each time an ad is closed, so a new ad request follows every
 * dismissal.
 */
package com.multi.photo.cube.live.wallpaper;

import com.google.android.gms.ads.AdListener;

class SlashAdClosedListener extends AdListener
  {
    final Slash activity;
    
    SlashAdClosedListener(Slash activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed()
    {
        activity.loadInterstitial();
    }
}
