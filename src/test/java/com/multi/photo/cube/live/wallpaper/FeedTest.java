/*
 * Runs Slash's grid and the exit screen (Ads) against a local app-list server, started afresh for
 * each test. The tests check the number of tiles, the centre colour of each icon and the link that
 * a tapped tile opens. They also check what back and the exit screen's two buttons start or
 * finish. The online tests wait in StartApp.awaitGrid until the list and every icon have arrived;
 * the last two cover a list that fails and a missing network.
 */
package com.multi.photo.cube.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.my.network.Ads;
import adnetwork.AdNetworkServer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Slash's grid and the exit screen against the app-list stand-in (stubs/adnetwork). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest {
    /**
     * The centre pixel expected on the exit screen's third tile, whose tap opens
     * AppConfig.playStoreDetailsPrefix alone.
     */
    private static final int EMPTY_ICON = 0xFFE0E0E0;
    private AdNetworkServer server;

    @Before
    public void serve() throws Exception {
        // A new server per test also resets AppConfig.tickToStartUrl and exitUrl, which
        // aListThatIsMissingOrNotJsonLeavesAnEmptyGrid overwrites.
        server = StartApp.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static GridView openAds() throws Exception {
        // awaitGrid gives up after 200 rounds of 25 ms and returns the grid either way, so a grid
        // that never loaded fails in the assertions that follow.
        return StartApp.awaitGrid(Robolectric.buildActivity(Ads.class).setup().get(), R.id.gridads);
    }

    private static int icon(GridView grid, int tile) {
        // Assumes the tile's image view holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) grid.getChildAt(tile).findViewById(R.id.imageviewe)).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static String tap(GridView grid, int tile) {
        grid.getChildAt(tile).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only what its
        // own click started.
        return shadowOf((Activity) grid.getContext()).getNextStartedActivity().getDataString();
    }

    @Test
    public void slashOnlineFillsItsGridFromTheListAndATileOpensItsLink() throws Exception {
        GridView grid = StartApp.awaitGrid(StartApp.launch(), R.id.slash_grid);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(Color.RED, icon(grid, 0));
        assertEquals(Color.GREEN, icon(grid, 1));
        assertEquals(Color.BLUE, icon(grid, 2));
        assertEquals("market://details?id=com.example.photo.editor", tap(grid, 1));
    }

    @Test
    public void backOnlineOpensTheExitScreenAndClosesSlash() throws Exception {
        Activity slash = StartApp.launch();
        // Online, back does not ask first: Slash starts Ads and finishes itself.
        slash.onBackPressed();
        assertEquals(Ads.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slash.isFinishing());
    }

    @Test
    public void exitScreenFillsItsGridAndItsButtonsLeaveOrReturnToSlash() throws Exception {
        GridView grid = openAds();
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(Color.BLUE, icon(grid, 0));
        assertEquals(Color.RED, icon(grid, 1));
        assertEquals("market://details?id=com.example.photo.collage", tap(grid, 0));
        Activity ads = (Activity) grid.getContext();
        ads.findViewById(R.id.btnright).performClick();
        assertTrue(ads.isFinishing());
        assertNull(shadowOf(ads).getNextStartedActivity());

        // A second Ads is built because the first one is already finishing.
        ads = (Activity) openAds().getContext();
        ads.findViewById(R.id.btnleft).performClick();
        assertTrue(ads.isFinishing());
        assertEquals(Slash.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thisAppsOwnEntryShowsAsTheFallbackOnEveryVisit() throws Exception {
        // Two visits, so the second Ads starts while AdsState's static lists still hold what the
        // first visit left there.
        for (int visit = 0; visit < 2; visit++) {
            GridView grid = openAds();
            assertEquals(EMPTY_ICON, icon(grid, 2));
            assertEquals(AppConfig.playStoreDetailsPrefix, tap(grid, 2));
        }
    }

    @Test
    public void aListThatIsMissingOrNotJsonLeavesAnEmptyGrid() throws Exception {
        // One is a list name that the server lacks and one is an icon whose body is not JSON.
        // Either way the grid gets an adapter with no tiles. awaitGrid returns once that adapter
        // is set, because zero children already meet a count of zero.
        for (String url : new String[] {server.listUrl("nosuch"), server.address() + "/icon1.png"}) {
            AppConfig.exitUrl = url;
            assertEquals(0, openAds().getAdapter().getCount());
        }
    }

    @Test
    public void offlineTheExitScreenToastsAndFetchesNothing() {
        StartApp.goOffline();
        // Runs AsyncTask bodies inline on this thread, so a fetch would be over before the
        // asserts; the null adapter shows that none was made.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity ads = Robolectric.buildActivity(Ads.class).setup().get();
        assertEquals("Please Cheack Your Internet Connection !!!", ShadowToast.getTextOfLatestToast());
        assertNull(((GridView) ads.findViewById(R.id.gridads)).getAdapter());
    }
}
