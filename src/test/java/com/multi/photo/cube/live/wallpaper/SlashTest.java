package com.multi.photo.cube.live.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlashTest {

    @Test
    public void launcherOpensSlashWithScreenSizeAndOfflineText() throws Exception {
        StartApp.setOnline(false);
        Activity activity = StartApp.launch();

        assertEquals(Slash.class, activity.getClass());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, AppConfig.screenWidth);
        assertEquals(activity.getString(R.string.disable),
                ((TextView) activity.findViewById(R.id.moreappsby123)).getText().toString());
    }
}
