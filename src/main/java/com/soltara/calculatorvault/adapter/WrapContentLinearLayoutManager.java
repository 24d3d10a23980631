/*
 * LinearLayoutManager that lays rows out vertically, top to bottom. During child layout it logs an
 * IndexOutOfBoundsException instead of letting it crash the app. The byte argument of the public
 * constructor is not read.
 */
package com.soltara.calculatorvault.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    private WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    // Vertical, non-reversed layout
    public WrapContentLinearLayoutManager(Context context, byte ignored) {
        super(context, VERTICAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Swallow index errors RecyclerView throws on inconsistent data updates
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
