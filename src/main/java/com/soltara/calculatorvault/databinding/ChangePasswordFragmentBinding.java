/*
 * Keeps typed, non-null references to the views of the change_password_fragment layout. These are
 * a toolbar, a scroll view, a ConstraintLayout, password inputs with their labels and hint texts,
 * three CheckBoxes and a FrameLayout container. The protected constructor stores each view a
 * subclass passes in, in final fields that stay fixed afterward. The static inflate and bind
 * helpers hand the same layout resource to DataBindingUtil, using the default binding component
 * when the caller supplies none.
 */
package com.soltara.calculatorvault.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

public abstract class ChangePasswordFragmentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final EditText oldPassword;
    @NonNull
    public final EditText newPassword;
    @NonNull
    public final EditText confirmPassword;
    @NonNull
    public final TextView textOldPassword;
    @NonNull
    public final EditText textNewPassword;
    @NonNull
    public final TextView textConfirmPassword;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CheckBox showOldPassword;
    @NonNull
    public final CheckBox showNewPassword;
    @NonNull
    public final CheckBox showConfirmPassword;
    @NonNull
    public final TextView textOldHint;
    @NonNull
    public final TextView textNewHint;
    @NonNull
    public final Toolbar toolBar;

    /**
     * Takes fifteen views in a fixed order that a subclass must follow. With four EditText and
     * three CheckBox parameters, a swap between two of the same type compiles but wires the wrong
     * field. The 0 passed to ViewDataBinding means no observable fields are tracked.
     */
    protected ChangePasswordFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, FrameLayout adView,
        ConstraintLayout content, EditText oldPassword, EditText newPassword, EditText confirmPassword, TextView textOldPassword,
        EditText textNewPassword, TextView textConfirmPassword, ScrollView scrollView, CheckBox showOldPassword, CheckBox showNewPassword,
        CheckBox showConfirmPassword, TextView textOldHint, TextView textNewHint, Toolbar toolBar) {
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.content = content;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.textOldPassword = textOldPassword;
        this.textNewPassword = textNewPassword;
        this.textConfirmPassword = textConfirmPassword;
        this.scrollView = scrollView;
        this.showOldPassword = showOldPassword;
        this.showNewPassword = showNewPassword;
        this.showConfirmPassword = showConfirmPassword;
        this.textOldHint = textOldHint;
        this.textNewHint = textNewHint;
        this.toolBar = toolBar;
    }
    /**
     * Uses DataBindingUtil's default component, which is null unless the app has set one.
     */
    @NonNull
    private static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates change_password_fragment and returns its binding. root gives layout
     * parameters and is the parent only when attachToRoot is true.
     */
    @NonNull
    private static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChangePasswordFragmentBinding>inflate(inflater, R.layout.change_password_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, filling in the default component.
     */
    @NonNull
    private static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned root view is unattached and
     * must be added to a hierarchy by the caller.
     */
    @NonNull
    private static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChangePasswordFragmentBinding>inflate(inflater, R.layout.change_password_fragment, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    private static ChangePasswordFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Supplies the layout id so the library picks the registered binding class. The cast succeeds
     * only when that class is this one.
     */
    private static ChangePasswordFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ChangePasswordFragmentBinding)bind(bindingComponent, view, R.layout.change_password_fragment);
    }
}
