/*
 * Stand-in for com.bsoft.core's interstitial manager (the maker's own ad library, not served). It
 * loads and shows nothing.
 */
package com.bsoft.core;

import android.app.Activity;

public final class AdManager {
    public static void initInterstitial(Activity activity, String adUnitId) {
    }

    public static void showInterstitial() {
    }

    public static void showAd() {
    }
}
