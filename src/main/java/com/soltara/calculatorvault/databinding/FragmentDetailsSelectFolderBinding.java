/*
 * Exposes the three views of the folder-details layout as final fields, so callers reach the ad
 * container, toolbar and details frame directly. A subclass supplies the views already found. The
 * static inflate and bind overloads substitute DataBindingUtil's default component when none is
 * given, and pass this layout's resource id so the result can be cast to this type.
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

public abstract class FragmentDetailsSelectFolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewDetailsSelectFolder;

  /**
   * Passes zero as the count of observed local fields, so the base class sets up no observers for
   * this layout. The views are stored exactly as the subclass found them, with no checks.
   */
  protected FragmentDetailsSelectFolderBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout adView, Toolbar toolbar,
      FrameLayout viewDetailsSelectFolder) {
    super(bindingComponent, root, 0);
    this.adView = adView;
    this.toolbar = toolbar;
    this.viewDetailsSelectFolder = viewDetailsSelectFolder;
  }

  @NonNull
  private static FragmentDetailsSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the overloads with and without a component build
    // the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentDetailsSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root. The cast relies on this layout
    // resource mapping to this binding type.
    return (FragmentDetailsSelectFolderBinding)DataBindingUtil.<FragmentDetailsSelectFolderBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_details_select_folder, root, attachToRoot, component);
  }

  @NonNull
  private static FragmentDetailsSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as the three-argument overload, for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentDetailsSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false inflate the tree detached, so no parent supplies layout params for
    // its root.
    return (FragmentDetailsSelectFolderBinding)DataBindingUtil.<FragmentDetailsSelectFolderBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_details_select_folder, null, false, component);
  }

  private static FragmentDetailsSelectFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static FragmentDetailsSelectFolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated instead of inflating a new one. The layout id selects
    // which binding the base class creates for it.
    return (FragmentDetailsSelectFolderBinding)bind(component, view, com.mellifluous.lock.photos.R.layout.fragment_details_select_folder);
  }
}
