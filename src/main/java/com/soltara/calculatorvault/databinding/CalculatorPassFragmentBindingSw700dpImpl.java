/*
 * Connects the sw700dp calculator_pass_fragment layout to CalculatorPassFragmentBinding. The
 * public constructor has mapBindings walk the view tree into a 28-slot array. The private one
 * casts each slot to its view type, hands 27 views to the base constructor and keeps the root
 * ConstraintLayout itself. The layout has no variables or expressions, so the rest of the class
 * only sets, tests and clears mDirtyFlags under the instance lock. invalidateAll sets one bit and
 * requests a rebind, and executeBindings clears it.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mellifluous.lock.photos.R;

/**
 * The sw700dp binding for calculator_pass_fragment. Its slot table and super call match
 * CalculatorPassFragmentBindingImpl entry for entry, so a change to the layout's ids has to be
 * made in both.
 */
public final class CalculatorPassFragmentBindingSw700dpImpl extends CalculatorPassFragmentBinding  {

    /**
     * Null because no included layouts are bound, so mapBindings expands none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout. The 27 ids below take slots 1 to 27 in
        // table order.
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
    /**
     * Held by this class because slot 0 is not among the views passed to the base constructor.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public CalculatorPassFragmentBindingSw700dpImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: 27 ids plus the root. mapBindings sizes the array from this count, so a slot
        // above 27 would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[i] holds the view mapped to slot i, so ac_btn arrives as bindings[7] and is the
     * first view argument, and equals_button, bindings[27], is the seventh.
     */
    private CalculatorPassFragmentBindingSw700dpImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, toolBar is the
        // 24th argument but comes from slot 1 (tool_bar).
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
        // Root view taken from slot 0. It must be the ConstraintLayout the cast expects, or
        // construction fails.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so it can be found
        // from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The same instance lock guards hasPendingBindings and executeBindings, so a flag set on
        // one thread is seen by the others.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules a pass, and executeBindings takes the lock
        // itself.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, including the all-ones value
            // mDirtyFlags starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Zero means executeBindings has run since the last invalidateAll.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set though the layout declares none; the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done, since the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
