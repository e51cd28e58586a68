/*
 * On click, starts the Set_bg background chooser from Set_manage, then calls showInterstitial once
 * the new screen has been launched.
 */
package com.multi.photo.cube.live.wallpaper;

import android.content.Intent;
import android.view.View;

class OpenBgSettingsListener implements View.OnClickListener
  {
    final Set_manage activity;
    
    OpenBgSettingsListener(Set_manage activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView)
    {
        activity.startActivity(new Intent(activity, Set_bg.class));
        activity.showInterstitial();
    }
}
