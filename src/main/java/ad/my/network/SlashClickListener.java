package ad.my.network;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.multi.photo.cube.live.wallpaper.Slash;

/**
 * Right-hand button: returns to Slash and closes this exit screen.
 */
class SlashClickListener implements View.OnClickListener {
    final Ads ads;

    SlashClickListener(Ads ads) {
        this.ads = ads;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        Intent z = new Intent(ads.getApplicationContext(), Slash.class);
        z.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        z.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ads.startActivity(z);
        ads.finish();
    }
}
