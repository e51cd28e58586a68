package com.multi.photo.cube.live.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import ad.my.network.Ads;
import adnetwork.AdNetworkServer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cube.lib.bg.LessonThreeWallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, with Robolectric as its host (online, the app-list stand-in
 * serving its grids): prints the texts on the screen and writes it to target/slash.png; exit does
 * the same for the exit screen that back opens, in target/ads.png; wallpaper plays the wallpaper
 * host over the photos that Set_manage copies and writes a frame to target/wallpaper.png. Not part
 * of the test run: mvn -q test -Dtest=StartApp#start (or #exit, #wallpaper)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private AdNetworkServer server;

    @After
    public void stopServer() {
        // Null when the test never started it, as in wallpaper, or when serve failed.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void start() throws Exception {
        server = serve();
        show(launch(), R.id.slash_grid, "slash");
    }

    @Test
    public void exit() throws Exception {
        server = serve();
        Activity slash = launch();
        slash.onBackPressed();
        // Built from the intent Slash started, as the system would.
        show(Robolectric.buildActivity(Ads.class, shadowOf(slash).getNextStartedActivity()).setup().get(), R.id.gridads, "ads");
    }

    @Test
    public void wallpaper() throws Exception {
        SettingsTest.storePhotos();
        // 320 × 470 gives size 0.6 × 320 = 192 in the wallpaper.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        showWallpaper(frame);
        // Two seconds at 40 ms a frame is 50 frames, turning the cube by 1 rad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        write(frame, "wallpaper");
    }

    /**
     * Does the wallpaper host's part: creates the service, hands its engine a surface holder over
     * the frame and makes it visible.
     */
    static WallpaperService.Engine showWallpaper(Bitmap frame) {
        WallpaperService.Engine engine = Robolectric.setupService(LessonThreeWallpaperService.class).onCreateEngine();
        // Every other SurfaceHolder call returns null; void calls such as unlockCanvasAndPost
        // ignore it.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(StartApp.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(frame) : null);
        engine.onSurfaceCreated(holder);
        // Draws the first frame; becoming visible then starts the 40 ms loop.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, frame.getWidth(), frame.getHeight());
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** Starts the app-list stand-in and points the app's list addresses at it. */
    static AdNetworkServer serve() throws Exception {
        // Relative, so the run must start in the module's root folder.
        AdNetworkServer server = new AdNetworkServer(new File("stubs/adnetwork"));
        AppConfig.tickToStartUrl = server.listUrl("ticktostart");
        AppConfig.exitUrl = server.listUrl("exit");
        return server;
    }

    /** Robolectric's host starts with a connected network. */
    static void goOffline() {
        // A null active network reads as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Starts the activity that the packaged manifest names MAIN/LAUNCHER. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest, so this follows whichever activity is the launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Runs the main looper until the grid's list has come and each tile's icon has loaded. */
    static GridView awaitGrid(Activity activity, int gridId) throws InterruptedException {
        GridView grid = (GridView) activity.findViewById(gridId);
        // At most 200 rounds: about 5 s of real time for network work, and 5 s of looper time for
        // what it posts.
        for (int round = 0; round < 200 && !loaded(grid); round++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        return grid;
    }

    private static boolean loaded(GridView grid) {
        // Every entry laid out as a tile, and no tile's progress bar still showing.
        if (grid.getAdapter() == null || grid.getChildCount() < grid.getAdapter().getCount()) {
            return false;
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.progressbar1).getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    static void show(Activity activity, int gridId, String name) throws Exception {
        awaitGrid(activity, gridId);
        View root = activity.getWindow().getDecorView();
        System.out.println(activity.getClass().getName() + ":");
        printTexts(root);
        // The decor view has its size from setup's layout.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        write(bitmap, name);
    }

    private static void write(Bitmap bitmap, String name) throws Exception {
        // target/ must exist, as it does after a Maven build.
        FileOutputStream out = new FileOutputStream("target/" + name + ".png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("wrote target/" + name + ".png");
    }

    private static void printTexts(View view) {
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
