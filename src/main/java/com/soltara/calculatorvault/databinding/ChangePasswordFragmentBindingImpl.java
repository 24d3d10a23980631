/*
 * Connects the change-password layout to ChangePasswordFragmentBinding. The public constructor has
 * mapBindings fill a 16-slot array from the view tree. The private one casts each slot to its view
 * type, passes fifteen views to the base and keeps the root ConstraintLayout as mboundView0.
 * Construction leaves a rebind pending. executeBindings clears mDirtyFlags, invalidateAll sets it
 * again and requests another pass, and hasPendingBindings reports whether it is non-zero, all
 * under the instance lock.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

/**
 * Binds the change-password layout, a ConstraintLayout root plus fifteen views found by id. The
 * layout has no variables or expressions, so binding only tracks dirty state.
 */
public final class ChangePasswordFragmentBindingImpl extends ChangePasswordFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.old_pass, 4);
        sViewsWithIds.put(R.id.old_pass_input, 5);
        sViewsWithIds.put(R.id.show_pass_old, 6);
        sViewsWithIds.put(R.id.text_new_pass, 7);
        sViewsWithIds.put(R.id.new_pass, 8);
        sViewsWithIds.put(R.id.show_pass_new, 9);
        sViewsWithIds.put(R.id.text_repeat_pass, 10);
        sViewsWithIds.put(R.id.enter_pass, 11);
        sViewsWithIds.put(R.id.show_pass, 12);
        sViewsWithIds.put(R.id.never_use, 13);
        sViewsWithIds.put(R.id.save_start, 14);
        // ad_view takes the highest slot, 15, and is the first view passed to the base
        // constructor.
        sViewsWithIds.put(R.id.ad_view, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ChangePasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot. Here that is 15 + 1 = 16; a smaller
        // count would put ad_view out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[i] is the view mapped to slot i; for example enter_pass, slot 11, goes third as an
     * EditText and never_use, slot 13, goes fourth.
     */
    private ChangePasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each index must match
        // the id mapped to it above.
        super(bindingComponent, root
            , (FrameLayout) bindings[15]
            , (ConstraintLayout) bindings[3]
            , (EditText) bindings[11]
            , (EditText) bindings[13]
            , (EditText) bindings[8]
            , (TextView) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[14]
            , (ScrollView) bindings[2]
            , (CheckBox) bindings[12]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (Toolbar) bindings[1]
            );
        // Slot 0 holds the root and is kept here because it is not among the views handed to the
        // base; the cast requires a ConstraintLayout root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag. setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is tracked separately.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock: it only schedules a pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id as set even though the layout has no variables; the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags is all that marks the binding
            // current.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
