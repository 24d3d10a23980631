/*
 * Exposes three views of the hidden-folder picker layout as final fields: the ad container, a
 * RecyclerView and the toolbar. A subclass supplies them already found. The static inflate and
 * bind overloads substitute DataBindingUtil's default component when none is given and pass this
 * layout's resource id, so the returned binding can be cast to this type.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class FragmentHiddenFolderSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Zero observed local fields are registered with the base class. The three views are stored
   * exactly as passed, so the fields keep the views found at construction.
   */
  protected FragmentHiddenFolderSelectBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout adView, RecyclerView recyclerView, Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  private static FragmentHiddenFolderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, matching the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentHiddenFolderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root. The cast relies on this layout
    // resource mapping to this binding type.
    return (FragmentHiddenFolderSelectBinding)DataBindingUtil.<FragmentHiddenFolderSelectBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_hidden_folder_select, root, attachToRoot, component);
  }

  @NonNull
  private static FragmentHiddenFolderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentHiddenFolderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false inflates the tree detached, so no parent layout params apply to its
    // root.
    return (FragmentHiddenFolderSelectBinding)DataBindingUtil.<FragmentHiddenFolderSelectBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_hidden_folder_select, null, false, component);
  }

  private static FragmentHiddenFolderSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static FragmentHiddenFolderSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated instead of inflating one. The layout id picks the
    // binding created.
    return (FragmentHiddenFolderSelectBinding)bind(component, view, com.mellifluous.lock.photos.R.layout.fragment_hidden_folder_select);
  }
}
