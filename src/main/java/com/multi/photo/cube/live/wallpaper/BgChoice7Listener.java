/*
 * On click, saves the string "7" under "wallpaper_bgs" through Set_bg's preferences editor and
 * commits it, confirms with a short toast, then finishes Set_bg to close the chooser screen.
 */
package com.multi.photo.cube.live.wallpaper;

import android.view.View;
import android.widget.Toast;

class BgChoice7Listener implements View.OnClickListener
  {
    final Set_bg activity;
    
    BgChoice7Listener(Set_bg activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView)
    {
        activity.prefsEditor.putString("wallpaper_bgs", "7");
        activity.prefsEditor.commit();
        Toast.makeText(activity.getApplicationContext(), "Background is set", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
