/*
 * Stand-in for the multi-select library's right (selected) adapter (not served).
 */
package com.yalantis.multiselection.lib.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRightAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The selected items, in the order they were chosen. */
    public final List<T> items = new ArrayList<>();

    /** The item at this position. */
    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
