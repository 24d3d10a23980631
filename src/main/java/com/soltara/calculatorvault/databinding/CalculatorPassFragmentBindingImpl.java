/*
 * Supplies the concrete binding for calculator_pass_fragment. Each view id is registered under a
 * fixed slot number, and ViewDataBinding.mapBindings walks the inflated tree to fill a 28-slot
 * array. The views are then handed to the parent constructor by slot. The layout binds no
 * variables or observable fields, so the dirty-flag cycle only marks the binding as pending and
 * clears it again. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports the flag in between.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mellifluous.lock.photos.R;

public final class CalculatorPassFragmentBindingImpl extends CalculatorPassFragmentBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills, and slot 0 is reserved for the
        // root, so ids start at 1. For example, ac_btn maps to 7, and bindings[7] becomes the
        // first view argument, acButton. Renumbering any entry requires changing the matching
        // index in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.input_area, 2);
        sViewsWithIds.put(R.id.expression_field, 3);
        sViewsWithIds.put(R.id.expression_result, 4);
        sViewsWithIds.put(R.id.group_number, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.ac_btn, 7);
        sViewsWithIds.put(R.id.value_switch_button, 8);
        sViewsWithIds.put(R.id.percentage_button, 9);
        sViewsWithIds.put(R.id.divide_button, 10);
        sViewsWithIds.put(R.id.seven_button, 11);
        sViewsWithIds.put(R.id.eight_button, 12);
        sViewsWithIds.put(R.id.nine_button, 13);
        sViewsWithIds.put(R.id.multiply_button, 14);
        sViewsWithIds.put(R.id.four_button, 15);
        sViewsWithIds.put(R.id.five_button, 16);
        sViewsWithIds.put(R.id.six_button, 17);
        sViewsWithIds.put(R.id.minus_button, 18);
        sViewsWithIds.put(R.id.one_button, 19);
        sViewsWithIds.put(R.id.two_button, 20);
        sViewsWithIds.put(R.id.three_button, 21);
        sViewsWithIds.put(R.id.plus_button, 22);
        sViewsWithIds.put(R.id.btn17, 23);
        sViewsWithIds.put(R.id.zero_button, 24);
        sViewsWithIds.put(R.id.btn18, 25);
        sViewsWithIds.put(R.id.comma_button, 26);
        sViewsWithIds.put(R.id.equals_button, 27);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public CalculatorPassFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: the root at slot 0 plus the 27 slots registered above. A smaller
        // count would leave the higher slot numbers outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private CalculatorPassFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent expects, in the parent's parameter order. A slot
        // holding the wrong widget type throws ClassCastException here. A mix-up between two
        // ImageView slots goes unnoticed and binds the wrong button.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (me.grantland.widget.AutofitTextView) bindings[3]
            , (me.grantland.widget.AutofitTextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            );
        // Slot 0 holds the root view itself.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapBindings has read it. setRootTag then records this
        // binding on the root view so it can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Takes the binding's own lock because these methods can be called from more than one
        // thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and only schedules executeBindings rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, always returning true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags.
        // hasPendingBindings then stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
