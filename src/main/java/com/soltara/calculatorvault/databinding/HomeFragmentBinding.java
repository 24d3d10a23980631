/*
 * Exposes the views of the home_fragment layout as final typed fields. These are a Toolbar, a
 * RecyclerView of folders, a ProgressBar, a FloatingActionMenu with three FloatingActionButtons,
 * and a FrameLayout named adView. HomeFragmentBindingImpl fills the fields from its mapped view
 * array. The static helpers inflate home_fragment or bind to an existing view through
 * DataBindingUtil, using its default binding component when none is passed.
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
import android.widget.ProgressBar;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.mellifluous.lock.photos.R;

public abstract class HomeFragmentBinding extends ViewDataBinding{
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FloatingActionButton addFolderButton;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final FloatingActionButton pictureButton;

  @NonNull
  public final FloatingActionButton videoButton;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The order must match the casts in HomeFragmentBindingImpl: bindings[8], [7], [4], [5], [6],
   * [2], [3] and [1]. For example, pictureButton receives bindings[5], the slot for
   * R.id.fabPictures. The three FloatingActionButton parameters share a type, so swapping them
   * would compile but attach the wrong button.
   */
  protected HomeFragmentBinding(DataBindingComponent bindingComponent, View root_,
      FrameLayout adView, FloatingActionButton addFolderButton,
      FloatingActionMenu menu, FloatingActionButton pictureButton,
      FloatingActionButton videoButton, RecyclerView folderList, ProgressBar progressBar,
      Toolbar toolbar) {
    // Zero observed fields are declared, so no field change ever triggers a rebind.
    super(bindingComponent, root_, 0);
    this.adView = adView;
    this.addFolderButton = addFolderButton;
    this.menu = menu;
    this.pictureButton = pictureButton;
    this.videoButton = videoButton;
    this.folderList = folderList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  private static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true the view is added to root; otherwise root only shapes its layout
    // parameters.
    return DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  private static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent leaves the view detached, and its root layout_ attributes are not resolved
    // against any parent.
    return DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.home_fragment, null, false, bindingComponent);
  }

  private static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static HomeFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for an already inflated view under the home_fragment layout id and
    // narrows it to this type.
    return (HomeFragmentBinding)bind(bindingComponent, view, R.layout.home_fragment);
  }
}
