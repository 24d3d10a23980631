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
    public Context context;
    /** Mount point. */
    public ViewGroup mountPoint;
    public MultiSelectView<T> multiSelectView;
    public BaseLeftAdapter<T> leftAdapter;
    public BaseRightAdapter<T> rightAdapter;
    /** Sidebar width in dp. */
    public float sidebarWidth;

    public MultiSelectBuilder(Class<T> itemClass) {
    }
}
