/*
 * Connects the sw700dp first_set_email_fragment layout to FirstSetEmailFragmentBinding. The public
 * constructor has mapBindings fill a 14-slot array. The private one casts thirteen slots to their
 * view types for the base constructor and keeps the root ScrollView as mboundView0. Construction
 * ends with a rebind pending. executeBindings clears mDirtyFlags, invalidateAll sets it and
 * requests another pass, and hasPendingBindings tests it, each under the instance lock.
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
 * The sw700dp binding for first_set_email_fragment. Its slot map, count and argument order
 * match FirstSetEmailFragmentBindingImpl, so a layout change needs the same edit in both classes.
 */
public final class FirstSetEmailFragmentBindingSw700dpImpl extends FirstSetEmailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids fill slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_content, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.name_app, 3);
        sViewsWithIds.put(R.id.content_app, 4);
        sViewsWithIds.put(R.id.icon_App, 5);
        sViewsWithIds.put(R.id.content_edit, 6);
        sViewsWithIds.put(R.id.lock_pass, 7);
        sViewsWithIds.put(R.id.enter_email, 8);
        sViewsWithIds.put(R.id.edit_email, 9);
        sViewsWithIds.put(R.id.confirm_text, 10);
        sViewsWithIds.put(R.id.edit_confirm_email, 11);
        sViewsWithIds.put(R.id.never_use, 12);
        // save_start holds the highest slot, 13, and is passed eleventh to the base constructor.
        sViewsWithIds.put(R.id.save_start, 13);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FirstSetEmailFragmentBindingSw700dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is the highest slot plus one: 13 + 1 = 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * For example confirm_text, slot 10, arrives first as a TextView and title_content, slot 1,
     * comes last.
     */
    private FirstSetEmailFragmentBindingSw700dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order and must match the slots mapped above.
        super(bindingComponent, root
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (EditText) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // The cast requires the layout root to be a ScrollView.
        this.mboundView0 = (ScrollView) bindings[0];
        // The root is kept here because slot 0 is not passed to the base; its tag is cleared, then
        // setRootTag stores this binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so all fields are set before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; it only schedules a pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones start, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set though the layout has no variables; the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flags is the whole update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
