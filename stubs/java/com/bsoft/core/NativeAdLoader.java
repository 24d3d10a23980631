/*
 * Stand-in for com.bsoft.core's native ad loader (the maker's own ad library, not served). It
 * loads and shows nothing.
 */
package com.bsoft.core;

import android.content.Context;
import android.view.ViewGroup;

public class NativeAdLoader {
    public NativeAdLoader(Context context, ViewGroup container, String adUnitId, int layoutId) {
    }

    public void load() {
    }

    public static class Builder {
        public Context context;
        public ViewGroup container;
        public String adUnitId;
        public int layoutId;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
