/*
 * Stand-in for the ad service's AdListener, which is not served here: only the members the app
 * overrides. Since no ad loads, nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
