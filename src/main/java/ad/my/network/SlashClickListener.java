/*
 * Handles the exit screen's left button: it starts Slash with task-clearing flags, then finishes
 * the exit screen so Back does not return to it.
 */
package ad.my.network;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.multi.photo.cube.live.wallpaper.Slash;

/**
 * Left-hand button: returns to Slash and closes this exit screen.
 */
class SlashClickListener implements View.OnClickListener {
    final Ads ads;

    SlashClickListener(Ads ads) {
        this.ads = ads;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ads.getApplicationContext(), Slash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ads.startActivity(intent);
        ads.finish();
    }
}
