/*
 * Binds the folder-details layout, which declares no variables or expressions, so the only work is
 * finding the views once and tracking one dirty flag. The constructor maps the view tree into a
 * four-slot array, passes the slots to the parent in its field order, tags the root and calls
 * invalidateAll. invalidateAll raises the flag and requests a rebind, hasPendingBindings reports
 * any nonzero flag, and executeBindings only clears it. Every access to the flag holds the
 * instance lock.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public final class FragmentDetailsSelectFolderBindingImpl extends FragmentDetailsSelectFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is the root's, so these three ids need an array of
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.toolbar, 1);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.viewDetailsSelectFolder, 2);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.ad_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentDetailsSelectFolderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsSelectFolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects adView, toolbar, then the frame, so the slots are read in the order
        // 3, 1, 2 rather than by index.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tag the root carried for mapBindings, then setRootTag links this binding to
        // the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            // The layout declares no variables, so the id is ignored, nothing is stored and true
            // is returned for any input.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
