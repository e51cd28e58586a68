package com.multi.photo.cube.live.wallpaper;

import android.content.Intent;
import android.view.View;

/**
 * On click in Slash, opens Set_manage only when checkStoragePermission returns true, then calls
 * showInterstitial. Any exception along the way is caught, and the click simply returns.
 */
class OpenManageListener implements android.view.View.OnClickListener
  {
    final Slash activity;
    
    OpenManageListener(Slash activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // A false result skips both opening the screen and showing the ad.
            if(activity.checkStoragePermission())
            {
                Intent intent = new Intent(activity, Set_manage.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing instance rather than stacking a new
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.showInterstitial();
            }
        }
        catch(Exception exception)
        {
            return;
        }
    }
}
