/*
 * Connects the play-video layout to ActivityPlayVideoBinding. The public constructor has
 * mapBindings fill a two-slot array, with the root ConstraintLayout in slot 0 and the
 * BetterVideoPlayer in slot 1, and passes both to the base. The private constructor clears the
 * root's tag, records this binding on the root and marks the binding dirty. After that,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * the instance lock.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mellifluous.lock.photos.R;

/**
 * Binds the play-video layout, which has the root plus one view with an id and no expressions to
 * evaluate. Its work is limited to tracking the dirty flag.
 */
public final class ActivityPlayVideoBindingImpl extends ActivityPlayVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.player takes slot 1 and slot 0 holds the root, which is why mapBindings is asked
        // for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
    }

    public ActivityPlayVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 goes to the base as rootLayout and slot 1 as the player; the casts require those view
     * types.
     */
    private ActivityPlayVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.halilibo.bettervideoplayer.BetterVideoPlayer) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with hasPendingBindings and executeBindings, so each
                // sees the others' writes.
                mDirtyFlags = 0x1L;
        }
        // Called after the flag is set, so the scheduled executeBindings finds work pending.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set even though the layout declares none; the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
