/*
 * On click, tries up to three ways of opening a wallpaper picker from Set_manage. Each way is
 * tried only when the one before it throws ActivityNotFoundException. If all three fail, the click
 * does nothing and shows no message.
 */
package com.multi.photo.cube.live.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import cube.lib.bg.LessonThreeWallpaperService;

class ChangeLiveWallpaperListener implements View.OnClickListener
  {
    final Set_manage activity;
    
    ChangeLiveWallpaperListener(Set_manage activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView)
    {
        try
        {
            // Naming LessonThreeWallpaperService in the extra lets the system open its preview on
            // this wallpaper directly, instead of showing a general list.
            ComponentName componentName = new ComponentName(activity, LessonThreeWallpaperService.class);
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
            activity.startActivityForResult(intent, 1);
        }
        catch(ActivityNotFoundException activitynotfoundexception)
        {
            try
            {
                // The first fallback is the generic live wallpaper chooser, where the user must
                // find and pick the wallpaper themselves.
                activity.startActivityForResult(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"), 1);
            }
            catch(ActivityNotFoundException activitynotfoundexception1)
            {
                try
                {
                    // The last resort is an activity with a custom action; if that is missing too,
                    // the exception is swallowed.
                    Intent intent1 = new Intent();
                    intent1.setAction("com.example.mydemo.Wallpaper_Activity");
                    activity.startActivity(intent1);
                }
                catch(ActivityNotFoundException activitynotfoundexception2) { }
            }
        }
    }
}
