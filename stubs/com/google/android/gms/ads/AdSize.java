/*
 * Stand-in for the ad service's AdSize, which is not served here: only the members the app calls.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;

    /**
     * Keeps neither size, unlike the library.
     */
    public AdSize(int width, int height) {
    }
}
