/*
 * Stand-in for com.bsoft.core's interstitial loader (the maker's own ad library, not served). It
 * loads and shows nothing.
 */
package com.bsoft.core;

import android.content.Context;

public class InterstitialAdLoader {
    public boolean autoShow;

    public InterstitialAdLoader(Context context) {
    }

    public InterstitialAdLoader setAdUnitId(String adUnitId) {
        return this;
    }

    public void load() {
    }

    public void show() {
    }
}
