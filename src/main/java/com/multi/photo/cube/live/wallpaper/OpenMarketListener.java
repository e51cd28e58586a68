package com.multi.photo.cube.live.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenMarketListener implements View.OnClickListener
  {
    final Slash activity;
    
    OpenMarketListener(Slash activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView)
    {
        // The market URI is built from this app's own package name, so it opens this app's store
        // page.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            activity.startActivity(intent);
        }
        catch(ActivityNotFoundException e)
        {
            // Thrown when no app handles market links; a long toast is shown instead of crashing.
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
