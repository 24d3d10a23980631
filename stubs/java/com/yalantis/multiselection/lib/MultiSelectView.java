/*
 * Stand-in for the multi-select library's view (not served): not-selected items in a list on the
 * left, selected ones in a sidebar of the given width on the right.
 */
package com.yalantis.multiselection.lib;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yalantis.multiselection.lib.adapter.BaseLeftAdapter;
import com.yalantis.multiselection.lib.adapter.BaseRightAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectView<T> extends LinearLayout implements MultiSelect<T> {
    private final RecyclerView leftList;
    private final RecyclerView rightList;
    private BaseLeftAdapter<T> leftAdapter;
    private BaseRightAdapter<T> rightAdapter;

    public MultiSelectView(Context context, ViewGroup mountPoint) {
        super(context);
        setOrientation(HORIZONTAL);
        leftList = new RecyclerView(context);
        leftList.setLayoutManager(new LinearLayoutManager(context));
        addView(leftList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        rightList = new RecyclerView(context);
        rightList.setLayoutManager(new LinearLayoutManager(context));
        addView(rightList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setSidebarWidthDp(float widthDp) {
        rightList.getLayoutParams().width = Math.round(widthDp * getResources().getDisplayMetrics().density);
        rightList.requestLayout();
    }

    public void setLeftAdapter(BaseLeftAdapter<T> adapter) {
        leftAdapter = adapter;
        leftList.setAdapter(adapter);
    }

    public void setRightAdapter(BaseRightAdapter<T> adapter) {
        rightAdapter = adapter;
        rightList.setAdapter(adapter);
    }

    @Override
    public List<T> getSelectedItems() {
        return new ArrayList<>(rightAdapter.items);
    }

    /**
     * The item moves between the two lists at once, without the animated transfer that the library
     * shows when an item is selected or deselected.
     */
    @Override
    public void select(int position) {
        T item = leftAdapter.getItemAt(position);
        leftAdapter.items.removeItemAt(position);
        rightAdapter.items.add(item);
        rightAdapter.notifyItemInserted(rightAdapter.items.size() - 1);
    }

    @Override
    public void deselect(int position) {
        T item = rightAdapter.items.remove(position);
        rightAdapter.notifyItemRemoved(position);
        leftAdapter.items.add(item);
    }

    @Override
    public void showSelectedPage() {
        rightList.scrollToPosition(0);
    }

    @Override
    public void showNotSelectedPage() {
        leftList.scrollToPosition(0);
    }
}
