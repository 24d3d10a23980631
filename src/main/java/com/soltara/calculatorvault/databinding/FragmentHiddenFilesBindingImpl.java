/*
 * Binds the hidden-files layout, which declares no variables or expressions, so the binding only
 * finds its views once and tracks a dirty flag. The constructor maps the view tree into a
 * seventeen-slot array, passes the slots to the parent in field order, clears the tags on the root
 * and the content frame, tags the root and calls invalidateAll. invalidateAll then raises the flag
 * and requests a rebind, hasPendingBindings reports any nonzero flag, and executeBindings only
 * resets it. Every access to the flag holds the instance lock.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public final class FragmentHiddenFilesBindingImpl extends FragmentHiddenFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the content frame, which
        // has no id here. So 15 ids plus those two slots give the 17 passed to mapBindings.
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.content_edit, 2);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.app_bar, 3);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.collapse, 4);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.expandedImage, 5);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.viewOverlayExpandedImage, 6);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.tvSumFile, 7);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.toolbarHideFiles, 8);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.toolbarHideFilesEdit, 9);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.tvTitleFileEdit, 10);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.listFiles, 11);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.fabMenu, 12);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.fabPictures, 13);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.fabVideo, 14);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.tvNoFile, 15);
        sViewsWithIds.put(com.mellifluous.lock.photos.R.id.ad_view, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentHiddenFilesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size must cover the highest slot used. Slot 16 holds adView, so 17 is the
        // minimum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentHiddenFilesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parent parameter's type, in parameter order rather than slot
        // order. For example, adView comes first but is read from slot 16. Slots 8 and 9 are both
        // Toolbars, and slots 15, 7 and 10 are all TextViews, so mixing up same-typed slots would
        // compile but swap views.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[16]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (com.github.clans.fab.FloatingActionMenu) bindings[12]
            , (com.github.clans.fab.FloatingActionButton) bindings[13]
            , (com.github.clans.fab.FloatingActionButton) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Like the root, the content frame carried a tag that let mapBindings place it at slot 1.
        // That tag is cleared here once the slot is filled.
        this.contentFrame.setTag(null);
        // Links this binding to the root view so the binding can be looked up from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flag with a single bit. requestRebind is called only after the
                // lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use. For
            // example, it reads true straight after construction, because the flag is then 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so any id is ignored, nothing is kept and true is
            // returned.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is zero), so false is
        // always reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag to 0 is the whole rebind. After
            // this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
