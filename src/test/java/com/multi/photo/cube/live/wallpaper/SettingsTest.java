/*
 * Drives the settings screens with storage mounted and granted and AsyncTask work run inline.
 * Set_manage copies the six cube photos and .nomedia from the assets to CubeLwp/Image, or only
 * toasts when there is no storage. Its wallpaper button opens the cube's live preview, or else the
 * chooser. Set_bg stores a background number, and Set_photo shows the stored photos and replaces
 * one with a picked bitmap. These files and SharePrefCube keys are what
 * LessonThreeWallpaperService reads.
 */
package com.multi.photo.cube.live.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import cube.lib.bg.LessonThreeWallpaperService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * The folder that Set_manage copies into and that LessonThreeWallpaperService loads cube1.jpg
     * to cube6.jpg from.
     */
    private File imageDir;

    /** The host as Slash leaves it for the settings: storage mounted and granted. */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With AsyncTask bodies run on the calling thread, background work started during setup()
        // has ended by the time setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        imageDir = new File(Environment.getExternalStorageDirectory(), "CubeLwp/Image");
    }

    static byte[] asset(String name) throws IOException {
        // The packaged asset of that name: the bytes that the copied file must match.
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("CubeLwp/Image/" + name);
        byte[] bytes = in.readAllBytes();
        in.close();
        return bytes;
    }

    /**
     * Puts the six asset photos where the settings and the wallpaper read them. StartApp.wallpaper
     * calls this too, without this class's setup.
     */
    static void storePhotos() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "CubeLwp/Image");
        dir.mkdirs();
        for (int i = 1; i <= 6; i++) {
            Files.write(new File(dir, "cube" + i + ".jpg").toPath(), asset("cube" + i + ".jpg"));
        }
    }

    @Test
    public void settingsCopyThePhotosFromTheAssetsBehindAProgressDialog() throws Exception {
        Robolectric.buildActivity(Set_manage.class).setup();

        // The dialog is closed already, because the work behind it ran inline.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Wait...", shadowOf(dialog).getMessage());
        assertFalse(dialog.isShowing());
        // .nomedia is copied too, and the file name is the assertion message, so a mismatch says
        // which file.
        for (String name : new String[] {"cube1.jpg", "cube2.jpg", "cube3.jpg", "cube4.jpg", "cube5.jpg", "cube6.jpg", ".nomedia"}) {
            assertArrayEquals(name, asset(name), Files.readAllBytes(new File(imageDir, name).toPath()));
        }
    }

    @Test
    public void settingsCopyNothingWhenThePhotosArePresentAndOnlyToastWithoutStorage() throws Exception {
        // Six one-byte files where the photos belong. Their presence alone must prevent any
        // copying: no dialog is shown and cube1.jpg stays one byte long.
        imageDir.mkdirs();
        for (int i = 1; i <= 6; i++) {
            Files.write(new File(imageDir, "cube" + i + ".jpg").toPath(), new byte[] {1});
        }
        Robolectric.buildActivity(Set_manage.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, new File(imageDir, "cube1.jpg").length());

        for (File file : imageDir.listFiles()) {
            file.delete();
        }
        // Without storage Set_manage only toasts. The null dialog here also relies on the first
        // launch having shown none.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Robolectric.buildActivity(Set_manage.class).setup();
        assertEquals("Please, Insert External Storage To Install This App.. \n Relaunch The App..", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, imageDir.list().length);
    }

    @Test
    public void setWallpaperOpensThePreviewOfTheCubeElseTheChooser() {
        Set_manage manage = Robolectric.buildActivity(Set_manage.class).setup().get();
        // Until checkActivities(true), Robolectric records any started intent, so this click
        // yields the preview intent that names LessonThreeWallpaperService.
        manage.findViewById(R.id.txt_title1).performClick();
        Intent preview = shadowOf(manage).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", preview.getAction());
        assertEquals(new ComponentName(manage, LessonThreeWallpaperService.class),
                preview.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        // From here on, an intent needs a matching activity. Only a chooser with a
        // LIVE_WALLPAPER_CHOOSER filter in the default category is added, so the preview cannot
        // start and the second click falls back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName chooser = new ComponentName("android", "WallpaperChooser");
        shadowOf(manage.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter chooserFilter = new IntentFilter("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(manage.getPackageManager()).addIntentFilterForActivity(chooser, chooserFilter);
        manage.findViewById(R.id.txt_title1).performClick();
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(manage).getNextStartedActivity().getAction());
    }

    @Test
    public void backgroundTileStoresItsNumberAndCloses() {
        // The first, a middle and the last tile. The wallpaper indexes its 16 backgrounds by the
        // stored number minus one, so "16" picks bg16.
        int[] tiles = {R.id.img1, R.id.img10, R.id.img16};
        String[] numbers = {"1", "10", "16"};
        for (int i = 0; i < tiles.length; i++) {
            // A new Set_bg for each tile, since a tap finishes the activity.
            Set_bg bg = Robolectric.buildActivity(Set_bg.class).setup().get();
            bg.findViewById(tiles[i]).performClick();
            assertEquals(numbers[i], bg.getSharedPreferences("SharePrefCube", 0).getString("wallpaper_bgs", null));
            assertEquals("Background is set", ShadowToast.getTextOfLatestToast());
            assertTrue(bg.isFinishing());
        }
    }

    @Test
    public void photosShowTheStoredOnesAndAPickedBitmapReplacesOne() throws Exception {
        storePhotos();
        Set_photo photo = Robolectric.buildActivity(Set_photo.class).setup().get();
        int[] tiles = {R.id.img_back1, R.id.img_back2, R.id.img_back3, R.id.img_back4, R.id.img_back5, R.id.img_back6};
        for (int i = 0; i < 6; i++) {
            Bitmap shown = ((BitmapDrawable) ((ImageView) photo.findViewById(tiles[i])).getDrawable()).getBitmap();
            assertTrue(shown.sameAs(BitmapFactory.decodeFile(new File(imageDir, "cube" + (i + 1) + ".jpg").getPath())));
        }

        photo.findViewById(R.id.btn_change3).performClick();
        // The change button asks for a result through a chooser, which receiveResult answers
        // directly below.
        IntentForResult picker = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.WHITE);
        // An 8 by 8 white bitmap under the data extra is written over cube3.jpg, whose decoded
        // pixel at (4, 4) must then be white.
        shadowOf(photo).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        assertEquals(Color.WHITE, BitmapFactory.decodeFile(new File(imageDir, "cube3.jpg").getPath()).getPixel(4, 4));
        // The tile holds the picked bitmap object itself, not a decoded copy.
        assertSame(picked, ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.img_back3)).getDrawable()).getBitmap());
        // LessonThreeWallpaperService reloads all six photos when this flag reads "true", then
        // sets it back to "false".
        assertEquals("true", photo.getSharedPreferences("SharePrefCube", 0).getString("changeinsidephoto", null));

        photo.findViewById(R.id.btn_change1).performClick();
        picker = shadowOf(photo).getNextStartedActivityForResult();
        // A content Uri instead of a bitmap under the data extra ends with this toast.
        shadowOf(photo).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("data", Uri.parse("content://photo/1")));
        assertEquals("Can not find image crop app", ShadowToast.getTextOfLatestToast());
    }
}
