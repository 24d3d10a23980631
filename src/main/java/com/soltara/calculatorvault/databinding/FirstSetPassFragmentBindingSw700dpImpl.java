/*
 * Binds the sw700dp variant of the first password screen. mapBindings walks the inflated tree once
 * and fills a 13-slot array by the ids in sViewsWithIds. The private constructor hands those views
 * to the superclass fields, marks the binding dirty and schedules a rebind. There are no variables
 * and no observed fields, so the only state is mDirtyFlags, guarded by a lock on this.
 * invalidateAll sets the flags, hasPendingBindings reads them and executeBindings clears them.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

/**
 * The sw700dp binding for first_set_pass_fragment. Its slot map, count and argument order
 * match FirstSetPassFragmentBindingImpl, so a layout change needs the same edit in both.
 */
public final class FirstSetPassFragmentBindingSw700dpImpl extends FirstSetPassFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. The ids fill slots 1 to 12, starting with rootSetPass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_setPass, 1);
        sViewsWithIds.put(R.id.title_content, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.name_app, 4);
        sViewsWithIds.put(R.id.content_app, 5);
        sViewsWithIds.put(R.id.icon_App, 6);
        sViewsWithIds.put(R.id.content_edit, 7);
        sViewsWithIds.put(R.id.lock_pass, 8);
        sViewsWithIds.put(R.id.edit_password, 9);
        sViewsWithIds.put(R.id.edit_confirm_password, 10);
        sViewsWithIds.put(R.id.never_use, 11);
        sViewsWithIds.put(R.id.save_start, 12);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Takes a root that is already inflated. mapBindings searches it once and returns the views
     * indexed by slot for the private constructor.
     */
    public FirstSetPassFragmentBindingSw700dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is the highest slot plus one: 12 + 1 = 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FirstSetPassFragmentBindingSw700dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order and must match the slots mapped above.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (EditText) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            );
        // The cast requires the layout root to be a ScrollView.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Runs last so all fields are set before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Every read and write of mDirtyFlags holds this same lock, here and in hasPendingBindings
        // and executeBindings.
        synchronized(this) {
                // A single bit is used because there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the bit is set, so the pass it requests sees the binding
        // as dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed, either the all-ones starting value
            // or the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding holds no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported and none triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags start as all ones, then the constructor's invalidateAll narrows them to 0x1.
        // Either way this pass sets them to 0.
        synchronized(this) {
            // With no expressions, clearing the flags is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
