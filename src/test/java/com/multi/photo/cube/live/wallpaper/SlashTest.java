/*
 * Checks Slash with no network: the screen width it records, the offline text, and the rate-us and
 * more-apps buttons, which open the store or else toast. It also covers the start button's storage
 * permission flow with its retry dialog, and the confirmation that back asks for. Each test
 * launches Slash through the launcher intent after clearing the active network.
 */
package com.multi.photo.cube.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlashTest {
    /**
     * The permission that refuse() reports as denied.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static Slash offlineSlash() throws Exception {
        StartApp.goOffline();
        return (Slash) StartApp.launch();
    }

    @Test
    public void launcherOpensSlashWithScreenSizeAndOfflineText() throws Exception {
        Activity activity = offlineSlash();

        // After launch, AppConfig.screenWidth must hold the display's width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, AppConfig.screenWidth);
        assertEquals(activity.getString(R.string.disable),
                ((TextView) activity.findViewById(R.id.moreappsby123)).getText().toString());
    }

    private static void assertOpensOrToasts(int button, String link) throws Exception {
        Slash slash = offlineSlash();
        // Without activity checking, Robolectric records the intent whatever it targets, so this
        // click yields the ACTION_VIEW intent.
        slash.findViewById(button).performClick();
        Intent opened = shadowOf(slash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());

        // Now nothing resolves the link, so the same click must toast instead of starting
        // anything.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        slash.findViewById(button).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsOpensThisAppsStorePage() throws Exception {
        assertOpensOrToasts(R.id.rateus123, "market://details?id=com.multi.photo.cube.live.wallpaper");
    }

    @Test
    public void moreAppsOpensTheStoreSearch() throws Exception {
        assertOpensOrToasts(R.id.moreappss13, AppConfig.playStoreSearchUrl);
    }

    /** Answers the pending permission request as the system does when the user refuses it. */
    private static void refuse(Slash slash) {
        // The recorded intent is the permission request itself; reading it here consumes it, so
        // later reads see only what follows.
        shadowOf(slash).receiveResult(shadowOf(slash).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_DENIED}));
    }

    @Test
    public void startOpensSettingsOnceStorageIsGrantedElseAsksAgainThroughTheDialog() throws Exception {
        Slash slash = offlineSlash();
        // Storage is not granted yet, so the click asks for it, and refusing brings up the dialog.
        slash.findViewById(R.id.startapps123).performClick();
        refuse(slash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The left button only dismisses; nothing is started.
        dialog.findViewById(R.id.btnleft).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(slash).peekNextStartedActivity());

        slash.findViewById(R.id.startapps123).performClick();
        refuse(slash);
        dialog = ShadowDialog.getLatestDialog();
        // The right button dismisses and asks for the permission again, so a second refusal shows
        // the dialog once more.
        dialog.findViewById(R.id.btnright).performClick();
        assertFalse(dialog.isShowing());
        refuse(slash);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once storage is granted, the click starts Set_manage directly, with no request to
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        slash.findViewById(R.id.startapps123).performClick();
        assertEquals(Set_manage.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOfflineAsksBeforeLeaving() throws Exception {
        Slash slash = offlineSlash();
        // Offline, back asks before leaving instead of opening Ads.
        slash.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An AlertDialog's button clicks reach their handler through messages on the main looper,
        // so the looper is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(slash.isFinishing());

        slash.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slash.isFinishing());
    }
}
