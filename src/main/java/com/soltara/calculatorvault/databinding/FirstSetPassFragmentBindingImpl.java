/*
 * Concrete binding for first_set_pass_fragment. A static table maps twelve view ids to slots 1 to
 * 12, and slot 0 holds the root ScrollView. The private constructor casts each slot to its view
 * type and passes the views to the parent in the parent's field order. It then tags the root and
 * calls invalidateAll. One dirty bit cycles between invalidateAll, which sets it and requests a
 * rebind, and executeBindings, which clears it.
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

public final class FirstSetPassFragmentBindingImpl extends FirstSetPassFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the bindings array. For example, R.id.edit_password maps to
        // 9 and becomes editPassword, while R.id.root_setPass maps to 1 and becomes rootSetPass.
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

    public FirstSetPassFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slot 0 for the root plus the twelve mapped slots, so every index
        // put above must stay below 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FirstSetPassFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the view at an id changes type in the layout.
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
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag marks the root
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones value to the single bit in use.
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so a rebind only resets the flag, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
