/*
 * Stand-in for the multi-select library's left (not-selected) adapter (not served). Items keep
 * the order in which they were first added, also after a trip to the selected side.
 */
package com.yalantis.multiselection.lib.adapter;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

public abstract class BaseLeftAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Map<T, Integer> order = new IdentityHashMap<>();
    /** The not-selected items. */
    public final SortedList<T> items;

    public BaseLeftAdapter(Class<T> itemClass) {
        items = new SortedList<T>(itemClass, new SortedListAdapterCallback<T>(this) {
            @Override
            public int compare(T first, T second) {
                return Integer.compare(rank(first), rank(second));
            }

            @Override
            public boolean areContentsTheSame(T oldItem, T newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areItemsTheSame(T first, T second) {
                return first == second;
            }
        }) {
            @Override
            public void addAll(Collection<T> items) {
                for (T item : items) {
                    rank(item);
                }
                super.addAll(items);
            }
        };
    }

    private int rank(T item) {
        Integer rank = order.get(item);
        if (rank == null) {
            rank = order.size();
            order.put(item, rank);
        }
        return rank;
    }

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
