/*
 * Binds the folder-list layout, which has no variables or expressions. The constructor maps the
 * view tree into a five-slot array, gives the slots to the parent in field order, tags the root
 * and calls invalidateAll. After that, the only state is a dirty flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it while nonzero, and executeBindings clears it.
 * All three methods touch the flag only while holding the instance lock.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public final class FragmentFilesSelectFolderBindingImpl extends FragmentFilesSelectFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root's, so ids 1 to 4 plus the root give the array size of 5 passed to
        // mapBindings.
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.tool_bar, 1);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.progessBarLoadFolder, 2);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.listFolder, 3);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.ad_view, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public FragmentFilesSelectFolderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFilesSelectFolderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the order 4, 3, 2, 1 to match the parent's parameters: adView,
        // listFolder, progressBar, toolbar.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // The root of this layout is a ConstraintLayout. Its tag is cleared once mapBindings has
        // read it, and setRootTag then ties this binding to the root.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with the single flag bit. The lock keeps the write
                // visible to hasPendingBindings and executeBindings.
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
            // No variables exist in this layout, so every id returns true and nothing is stored.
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
