/*
 * Provides the concrete binding for change_email_fragment. Each view id is registered under a
 * numbered slot, mapBindings fills a 14-slot array from the inflated tree, and the slots are
 * passed to the parent constructor. No variables or observable fields are bound, so the dirty flag
 * only tracks whether a rebind was requested. invalidateAll sets it and schedules a pass, and
 * executeBindings clears it.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mellifluous.lock.photos.R;

public final class ChangeEmailFragmentBindingImpl extends ChangeEmailFragmentBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so entries run from 1 to 13. For example, ad_view is 13, and
        // bindings[13] becomes the first view argument, adView. The scrollView and content ids
        // come from other packages' R classes rather than the app's, so the views must carry
        // exactly those ids to be found.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(com.karumi.dexter.R.id.scrollView, 2);
        sViewsWithIds.put(android.support.design.R.id.content, 3);
        sViewsWithIds.put(R.id.old_text_email, 4);
        sViewsWithIds.put(R.id.old_email, 5);
        sViewsWithIds.put(R.id.text_new_email, 6);
        sViewsWithIds.put(R.id.new_email, 7);
        sViewsWithIds.put(R.id.text_enter_pass, 8);
        sViewsWithIds.put(R.id.enter_pass, 9);
        sViewsWithIds.put(R.id.show_pass, 10);
        sViewsWithIds.put(R.id.never_use, 11);
        sViewsWithIds.put(R.id.save_start, 12);
        sViewsWithIds.put(R.id.ad_view, 13);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ChangeEmailFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers the root slot plus the 13 entries registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChangeEmailFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots in the parent's parameter order. A wrong slot number either throws
        // ClassCastException or, between same-typed views, quietly swaps them.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared after mapping, and the binding
        // is then recorded on the root view.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 1 and schedules the first pass.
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
            // Any nonzero flag value, including the initial all-ones, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions run, so clearing the flags is the whole pass and ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
