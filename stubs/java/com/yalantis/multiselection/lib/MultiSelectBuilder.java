/*
 * Stand-in for the multi-select library's builder (not served): the fields the caller fills
 * before it builds and mounts the MultiSelectView itself.
 */
package com.yalantis.multiselection.lib;

import android.content.Context;
import android.view.ViewGroup;

import com.yalantis.multiselection.lib.adapter.BaseLeftAdapter;
import com.yalantis.multiselection.lib.adapter.BaseRightAdapter;

public class MultiSelectBuilder<T> {
    /** Context. */
    public Context a_5;
    /** Mount point. */
    public ViewGroup b_3;
    public MultiSelectView<T> c;
    public BaseLeftAdapter<T> d;
    public BaseRightAdapter<T> e;
    /** Sidebar width in dp. */
    public float f;

    public MultiSelectBuilder(Class<T> itemClass) {
    }
}
