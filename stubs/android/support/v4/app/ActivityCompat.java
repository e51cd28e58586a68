/*
 * Small replacement for the support library's ActivityCompat, which is not served here: the one
 * member the app calls, handed on to the platform's Activity.requestPermissions.
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike the support library, this has no fallback below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
