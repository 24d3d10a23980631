/*
 * Exposes the views of the setting_fragment layout as final typed fields. These are a Toolbar,
 * three LinearLayouts for change password, feedback and version, a TextView for the version name,
 * and a FrameLayout named adView. SettingFragmentBindingImpl supplies the views from its mapped
 * array. The static helpers inflate setting_fragment or bind to an existing view through
 * DataBindingUtil, using the default binding component when none is given.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

public abstract class SettingFragmentBinding extends ViewDataBinding{
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout changePassButton;

  @NonNull
  public final LinearLayout feedbackButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final TextView versionName;

  /**
   * The order must match the casts in SettingFragmentBindingImpl: bindings[6], [2], [3], [1], [4]
   * and [5]. changePassButton, feedbackButton and versionLayout share the LinearLayout type, so
   * swapping them would compile but wire the wrong row. For example, feedbackButton must receive
   * slot 3, the slot for R.id.feedback_btn.
   */
  protected SettingFragmentBinding(DataBindingComponent bindingComponent, View root_,
      FrameLayout adView, LinearLayout changePassButton,
      LinearLayout feedbackButton, Toolbar toolbar, LinearLayout versionLayout,
      TextView versionName) {
    // Zero observed fields are declared, so the subclass never rebinds on field changes.
    super(bindingComponent, root_, 0);
    this.adView = adView;
    this.changePassButton = changePassButton;
    this.feedbackButton = feedbackButton;
    this.toolbar = toolbar;
    this.versionLayout = versionLayout;
    this.versionName = versionName;
  }

  @NonNull
  private static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return DataBindingUtil.<SettingFragmentBinding>inflate(inflater, R.layout.setting_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  private static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent leaves the view detached, with no parent-derived layout parameters.
    return DataBindingUtil.<SettingFragmentBinding>inflate(inflater, R.layout.setting_fragment, null, false, bindingComponent);
  }

  private static SettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static SettingFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for an already inflated view under the setting_fragment layout id and
    // narrows it to this type.
    return (SettingFragmentBinding)bind(bindingComponent, view, R.layout.setting_fragment);
  }
}
