/*
 * Adds no behaviour to ViewPager. Its (Context, AttributeSet) constructor is the one layout
 * inflation calls, so it can be declared in XML.
 */
package com.soltara.calculatorvault.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager that pages the viewer's PhotoViews.
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
