package com.multi.photo.cube.live.wallpaper;

import com.google.android.gms.ads.AdListener;

/**
 * Each time an interstitial ad is closed, asks Set_manage to load another one, so a new ad request
 * follows every dismissal.
 */
class ManageAdClosedListener extends AdListener
  {
    final Set_manage activity;
    
    ManageAdClosedListener(Set_manage activity)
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
