/*
 * Exposes the views of the permission_fragment layout as final typed fields: a TextView used as
 * the grant control, an ImageView icon, a LinearLayout content area and a TextView for the
 * permission text. PermissionFragmentBindingImpl supplies the views from its mapped array. The
 * static helpers inflate permission_fragment or bind to an existing view through DataBindingUtil,
 * falling back to the default binding component.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

public abstract class PermissionFragmentBinding extends ViewDataBinding{
  @NonNull
  public final TextView grantButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView permissionText;

  /**
   * The order must match the casts in PermissionFragmentBindingImpl: bindings[4], [3], [2] and
   * [1]. grantButton and permissionText are both TextViews, so swapping them would compile and
   * silently put the label where the button is expected. grantButton must receive slot 4, which
   * belongs to R.id.grant_btn.
   */
  protected PermissionFragmentBinding(DataBindingComponent bindingComponent, View root_,
      TextView grantButton, ImageView iconView, LinearLayout contentLayout,
      TextView permissionText) {
    // No observed fields are registered, so changes to observables never cause a rebind.
    super(bindingComponent, root_, 0);
    this.grantButton = grantButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.permissionText = permissionText;
  }

  @NonNull
  private static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only provides layout parameters and the view stays detached.
    return DataBindingUtil.<PermissionFragmentBinding>inflate(inflater, R.layout.permission_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  private static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static PermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent inflates the view detached, with no parent-based layout parameters.
    return DataBindingUtil.<PermissionFragmentBinding>inflate(inflater, R.layout.permission_fragment, null, false, bindingComponent);
  }

  private static PermissionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static PermissionFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for an existing view under the permission_fragment layout id.
    return (PermissionFragmentBinding)bind(bindingComponent, view, R.layout.permission_fragment);
  }
}
