/*
 * Robolectric tests that draw the wallpaper into a 320x480 Bitmap and judge it by two pixels: the
 * top-left corner against a background drawable and the centre against the cube photos. Before
 * each test the photos are stored and the "SharePrefCube" preferences are fetched. The tests then
 * change preferences or photo files and advance the main looper so the engine redraws.
 */
package com.multi.photo.cube.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The wallpaper service, with the test as its host and a Bitmap as its surface. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * JUnit creates a new test instance per test method, so each test draws into a fresh frame.
     */
    private final Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
    private SharedPreferences prefs;

    @Before
    public void storePhotos() throws Exception {
        SettingsTest.storePhotos();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SharePrefCube", 0);
    }

    /**
     * Decodes the drawable and takes its top-left pixel, the colour the frame's corner should show
     * when that background is chosen.
     */
    private static int colourOf(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    private int centre() {
        return frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
    }

    @Test
    public void drawsTheCubeOfThePhotosOverTheChosenBackground() {
        // commit writes synchronously, so the choice of "5" is in place before the wallpaper first
        // draws.
        prefs.edit().putString("wallpaper_bgs", "5").commit();
        StartApp.showWallpaper(frame);

        assertEquals(colourOf(R.drawable.bg5), frame.getPixel(0, 0));
        Set<Integer> photoColours = new HashSet<Integer>();
        // The centre may show any of the six photos, so any photo's top-left colour is accepted.
        for (int i = 1; i <= 6; i++) {
            photoColours.add(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/CubeLwp/Image/cube" + i + ".jpg").getPixel(0, 0));
        }
        assertTrue(photoColours.contains(centre()));
    }

    @Test
    public void nextFramesTakeANewBackgroundAndChangedPhotosUntilHidden() throws Exception {
        WallpaperService.Engine engine = StartApp.showWallpaper(frame);
        // With no background stored, the corner is expected to show bg1.
        assertEquals(colourOf(R.drawable.bg1), frame.getPixel(0, 0));

        Bitmap white = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        for (int i = 1; i <= 6; i++) {
            FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "CubeLwp/Image/cube" + i + ".jpg"));
            white.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        }
        // The test expects the engine to reload the rewritten photos and then set
        // changeinsidephoto back to "false".
        prefs.edit().putString("wallpaper_bgs", "12").putString("changeinsidephoto", "true").commit();
        // Idling 100 ms runs the redraws posted to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(colourOf(R.drawable.bg12), frame.getPixel(0, 0));
        assertEquals(Color.WHITE, centre());
        assertEquals("false", prefs.getString("changeinsidephoto", null));

        engine.onVisibilityChanged(false);
        prefs.edit().putString("wallpaper_bgs", "3").commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once hidden, a full second of idling draws nothing new, so bg12 remains despite the
        // choice of "3".
        assertEquals(colourOf(R.drawable.bg12), frame.getPixel(0, 0));
    }
}
