/*
 * Declares typed, non-null handles to each view of the calculator_pass_fragment layout: a toolbar,
 * two text fields, container layouts, a divider view and a grid of ImageView buttons. Code can
 * read these views from fields instead of looking them up by id. A concrete subclass resolves
 * every view and passes it to the protected constructor, which stores each one in a final field
 * that never changes afterward. The static inflate and bind helpers route through DataBindingUtil
 * with this layout resource. When the caller gives no binding component, they substitute the
 * default one.
 */
package com.soltara.calculatorvault.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mellifluous.lock.photos.R;

import me.grantland.widget.AutofitTextView;

public abstract class CalculatorPassFragmentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView acButton;
    @NonNull
    public final ImageView button17;
    @NonNull
    public final ImageView button18;
    @NonNull
    public final ImageView commaButton;
    @NonNull
    public final ImageView divideButton;
    @NonNull
    public final ImageView eightButton;
    @NonNull
    public final ImageView equalsButton;
    @NonNull
    public final AutofitTextView expressionField;
    @NonNull
    public final AutofitTextView expressionResult;
    @NonNull
    public final ImageView fiveButton;
    @NonNull
    public final ImageView fourButton;
    @NonNull
    public final android.support.constraint.ConstraintLayout groupNumber;
    @NonNull
    public final RelativeLayout inputArea;
    @NonNull
    public final View lineView;
    @NonNull
    public final ImageView minusButton;
    @NonNull
    public final ImageView multiplyButton;
    @NonNull
    public final ImageView nineButton;
    @NonNull
    public final ImageView oneButton;
    @NonNull
    public final ImageView percentageButton;
    @NonNull
    public final ImageView plusButton;
    @NonNull
    public final ImageView sevenButton;
    @NonNull
    public final ImageView sixButton;
    @NonNull
    public final ImageView threeButton;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final ImageView twoButton;
    @NonNull
    public final ImageView valueSwitchButton;
    @NonNull
    public final ImageView zeroButton;

    /**
     * Takes the views in a fixed positional order that any subclass must follow. Almost all
     * parameters share the type ImageView, so swapping two of them still compiles but binds the
     * wrong button to a field. Passing 0 as the local field count tells ViewDataBinding that this
     * binding observes no fields.
     */
    protected CalculatorPassFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
        ImageView acButton, ImageView button17, ImageView button18, ImageView commaButton, ImageView divideButton, ImageView eightButton,
        ImageView equalsButton, AutofitTextView expressionField, AutofitTextView expressionResult, ImageView fiveButton, ImageView fourButton,
        android.support.constraint.ConstraintLayout groupNumber, RelativeLayout inputArea, View lineView, ImageView minusButton,
        ImageView multiplyButton, ImageView nineButton, ImageView oneButton, ImageView percentageButton, ImageView plusButton,
        ImageView sevenButton, ImageView sixButton, ImageView threeButton, Toolbar toolBar, ImageView twoButton, ImageView valueSwitchButton,
        ImageView zeroButton) {
        super(_bindingComponent, _root, 0);
        this.acButton = acButton;
        this.button17 = button17;
        this.button18 = button18;
        this.commaButton = commaButton;
        this.divideButton = divideButton;
        this.eightButton = eightButton;
        this.equalsButton = equalsButton;
        this.expressionField = expressionField;
        this.expressionResult = expressionResult;
        this.fiveButton = fiveButton;
        this.fourButton = fourButton;
        this.groupNumber = groupNumber;
        this.inputArea = inputArea;
        this.lineView = lineView;
        this.minusButton = minusButton;
        this.multiplyButton = multiplyButton;
        this.nineButton = nineButton;
        this.oneButton = oneButton;
        this.percentageButton = percentageButton;
        this.plusButton = plusButton;
        this.sevenButton = sevenButton;
        this.sixButton = sixButton;
        this.threeButton = threeButton;
        this.toolBar = toolBar;
        this.twoButton = twoButton;
        this.valueSwitchButton = valueSwitchButton;
        this.zeroButton = zeroButton;
    }
    /**
     * Uses whatever component DataBindingUtil holds as its default, which is null unless the app
     * has set one.
     */
    @NonNull
    private static CalculatorPassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates calculator_pass_fragment and builds the binding for it. If
     * attachToRoot is true, the new view is added to root. Otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    private static CalculatorPassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CalculatorPassFragmentBinding>inflate(inflater, R.layout.calculator_pass_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Shortcut for inflating with no parent, filling in the default binding component.
     */
    @NonNull
    private static CalculatorPassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false. The root view is therefore attached nowhere,
     * its layout parameters are not resolved against a parent, and the caller must add it to a
     * hierarchy itself.
     */
    @NonNull
    private static CalculatorPassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CalculatorPassFragmentBinding>inflate(inflater, R.layout.calculator_pass_fragment, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    private static CalculatorPassFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout id to the library so it picks the binding class registered for that layout.
     * The cast holds only if that class is this one.
     */
    private static CalculatorPassFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CalculatorPassFragmentBinding)bind(bindingComponent, view, R.layout.calculator_pass_fragment);
    }
}
