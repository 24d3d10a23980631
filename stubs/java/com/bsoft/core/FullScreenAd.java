/*
 * Stand-in for com.bsoft.core's full-screen ad (the maker's own ad library, not served). It loads
 * and shows nothing.
 */
package com.bsoft.core;

import android.content.Context;

public class FullScreenAd {
    public boolean adMobEnabled;
    public boolean facebookEnabled;

    public FullScreenAd(Context context) {
    }

    public FullScreenAd setAdMobId(String adUnitId) {
        return this;
    }

    public void load() {
    }

    public void show() {
    }
}
