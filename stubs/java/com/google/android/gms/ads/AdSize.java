/*
 * Stand-in for Google Mobile Ads' AdSize (the ad service is not rebuilt): only the banner size the
 * app names.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * This BANNER carries no width or height, unlike the library's AdSize.BANNER, which is 320x50
     * dp.
     */
    public static final AdSize BANNER = new AdSize();
}
