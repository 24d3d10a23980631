/*
 * Binds the SD-card guide layout, which has no variables or expressions. The constructor finds the
 * views once through a five-slot array, passes them to the parent in field order, tags the root
 * and calls invalidateAll. From then on the binding only tracks a dirty flag, under the instance
 * lock: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public final class FragmentGuideRequestSdcardBindingImpl extends FragmentGuideRequestSdcardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the four mapped ids fill slots 1 to 4 of a 5-slot array.
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.toolbar, 1);
        sViewsWithIds.put(com.karumi.dexter.R.id.center, 2);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.viewOk, 3);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.ad_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentGuideRequestSdcardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGuideRequestSdcardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the order 4, 2, 1, 3 to fit the parent's parameters: adView,
        // centerLayout, toolbar, viewOk.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the root tag once mapBindings has used it, then links this binding to the root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with one bit. requestRebind is called after the lock is
                // released.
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
            // With no variables declared, any id returns true and is discarded.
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
