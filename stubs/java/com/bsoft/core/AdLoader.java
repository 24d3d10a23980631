/*
 * Stand-in for com.bsoft.core's banner loader (the maker's own ad library, not served). It loads
 * and shows nothing.
 */
package com.bsoft.core;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

public class AdLoader {
    public AdLoader(Context context, ViewGroup container) {
    }

    public AdLoader setAdSize(AdSize adSize) {
        return this;
    }

    public AdLoader setAdUnitId(String adUnitId) {
        return this;
    }

    public void load() {
    }
}
