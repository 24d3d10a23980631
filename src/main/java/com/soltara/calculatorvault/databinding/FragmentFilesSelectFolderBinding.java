/*
 * Exposes the four views of the folder-list layout as final fields: the ad container, the folder
 * RecyclerView, a ProgressBar and the toolbar. A subclass supplies them already found. The static
 * inflate and bind overloads fall back to DataBindingUtil's default component when none is given,
 * and pass this layout's resource id so the returned binding can be cast to this type.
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

public abstract class FragmentFilesSelectFolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RecyclerView listFolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Zero observed local fields are registered with the base class. The four views are stored as
   * given, in the order the parameters list them.
   */
  protected FragmentFilesSelectFolderBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout adView, RecyclerView listFolder, ProgressBar progressBar,
      Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.adView = adView;
    this.listFolder = listFolder;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  private static FragmentFilesSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the overloads with and without a component behave
    // alike.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentFilesSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root. The cast relies on this layout
    // resource mapping to this binding type.
    return (FragmentFilesSelectFolderBinding)DataBindingUtil.<FragmentFilesSelectFolderBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_files_select_folder, root, attachToRoot, component);
  }

  @NonNull
  private static FragmentFilesSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentFilesSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false inflate the tree detached, so no parent supplies layout params for
    // its root.
    return (FragmentFilesSelectFolderBinding)DataBindingUtil.<FragmentFilesSelectFolderBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_files_select_folder, null, false, component);
  }

  private static FragmentFilesSelectFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static FragmentFilesSelectFolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated. The layout id tells the base class which binding to
    // create for that view.
    return (FragmentFilesSelectFolderBinding)bind(component, view, com.mellifluous.lock.photos.R.layout.fragment_files_select_folder);
  }
}
