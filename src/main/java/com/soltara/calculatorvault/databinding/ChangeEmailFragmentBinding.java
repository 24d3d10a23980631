/*
 * Holds typed, non-null references to the views of the change_email_fragment layout. These are a
 * toolbar, a scroll view, a ConstraintLayout, four EditText inputs, four TextViews, a CheckBox and
 * a FrameLayout container. A concrete subclass looks the views up and passes them to the protected
 * constructor, which stores them in final fields that stay fixed for the binding's lifetime. The
 * static inflate and bind helpers reach the same layout resource through DataBindingUtil. When the
 * caller supplies no binding component, they use the default one.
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

public abstract class ChangeEmailFragmentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final EditText enterPass;
    @NonNull
    public final EditText neverUse;
    @NonNull
    public final EditText newEmail;
    @NonNull
    public final EditText oldEmail;
    @NonNull
    public final TextView oldTextEmail;
    @NonNull
    public final TextView saveStart;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CheckBox showPass;
    @NonNull
    public final TextView textEnterPass;
    @NonNull
    public final TextView textNewEmail;
    @NonNull
    public final Toolbar toolBar;

    /**
     * Parameters arrive in a fixed order that the subclass must match. Several share the type
     * EditText or TextView, so a swap between them compiles and binds the wrong view. The 0 passed
     * on means no observable fields are tracked.
     */
    protected ChangeEmailFragmentBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, FrameLayout adView,
        ConstraintLayout content, EditText enterPass, EditText neverUse, EditText newEmail, EditText oldEmail, TextView oldTextEmail,
        TextView saveStart, ScrollView scrollView, CheckBox showPass, TextView textEnterPass, TextView textNewEmail, Toolbar toolBar) {
        super(_bindingComponent, _root, 0);
        this.adView = adView;
        this.content = content;
        this.enterPass = enterPass;
        this.neverUse = neverUse;
        this.newEmail = newEmail;
        this.oldEmail = oldEmail;
        this.oldTextEmail = oldTextEmail;
        this.saveStart = saveStart;
        this.scrollView = scrollView;
        this.showPass = showPass;
        this.textEnterPass = textEnterPass;
        this.textNewEmail = textNewEmail;
        this.toolBar = toolBar;
    }
    /**
     * Falls back to DataBindingUtil's default component, which is null unless the app set one.
     */
    @NonNull
    private static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates change_email_fragment and returns its binding. root supplies layout
     * parameters and becomes the parent only when attachToRoot is true.
     */
    @NonNull
    private static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChangeEmailFragmentBinding>inflate(inflater, R.layout.change_email_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    private static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    @NonNull
    private static ChangeEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ChangeEmailFragmentBinding>inflate(inflater, R.layout.change_email_fragment, null, false, bindingComponent);
    }
    /**
     * Binds an existing view through the default component.
     */
    private static ChangeEmailFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id so the library selects the matching binding class. The cast holds only
     * when that class is this one.
     */
    private static ChangeEmailFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ChangeEmailFragmentBinding)bind(bindingComponent, view, R.layout.change_email_fragment);
    }
}
