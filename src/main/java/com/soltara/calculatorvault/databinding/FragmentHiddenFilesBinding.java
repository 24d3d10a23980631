/*
 * Exposes the sixteen views of the hidden-files screen as final fields. These include the app bar
 * with its collapsing toolbar and expanded image, two toolbars for normal and edit mode, the file
 * list, a floating action menu with picture and video buttons, and the count, empty-state and
 * edit-title texts. A subclass supplies every view already found. The static inflate and bind
 * overloads fall back to DataBindingUtil's default component when none is given, and pass this
 * layout's resource id so the result can be cast to this type.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class FragmentHiddenFilesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View contentEdit;

  @NonNull
  public final AppCompatImageView expandedImage;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabPictures;

  @NonNull
  public final FloatingActionButton fabVideo;

  @NonNull
  public final RecyclerView listFiles;

  @NonNull
  public final Toolbar toolbarHideFiles;

  @NonNull
  public final Toolbar toolbarHideFilesEdit;

  @NonNull
  public final TextView tvNoFile;

  @NonNull
  public final TextView tvSumFile;

  @NonNull
  public final TextView tvTitleFileEdit;

  /**
   * The only field the subclass locates without an entry in its id table; it takes slot 1 of the
   * bindings array.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Also typed as plain View, like contentEdit.
   */
  @NonNull
  public final View overlayExpandedImage;

  /**
   * Zero observed local fields are registered, so no field changes are watched. The parameters
   * must arrive in this exact order because several share a type, for example two Toolbars and
   * three TextViews. A swap would still compile but would put the wrong view in a field.
   */
  protected FragmentHiddenFilesBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout adView, AppBarLayout appBar,
      CollapsingToolbarLayout collapseToolbar, View contentEdit, AppCompatImageView expandedImage,
      FloatingActionMenu fabMenu, FloatingActionButton fabPictures,
      FloatingActionButton fabVideo, RecyclerView listFiles, Toolbar toolbarHideFiles,
      Toolbar toolbarHideFilesEdit, TextView tvNoFile, TextView tvSumFile,
      TextView tvTitleFileEdit, FrameLayout contentFrame, View overlayExpandedImage) {
    super(bindingComponent, root, 0);
    this.adView = adView;
    this.appBar = appBar;
    this.collapseToolbar = collapseToolbar;
    this.contentEdit = contentEdit;
    this.expandedImage = expandedImage;
    this.fabMenu = fabMenu;
    this.fabPictures = fabPictures;
    this.fabVideo = fabVideo;
    this.listFiles = listFiles;
    this.toolbarHideFiles = toolbarHideFiles;
    this.toolbarHideFilesEdit = toolbarHideFilesEdit;
    this.tvNoFile = tvNoFile;
    this.tvSumFile = tvSumFile;
    this.tvTitleFileEdit = tvTitleFileEdit;
    this.contentFrame = contentFrame;
    this.overlayExpandedImage = overlayExpandedImage;
  }

  @NonNull
  private static FragmentHiddenFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so output matches the overload that takes an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentHiddenFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree joins root. The cast relies on this layout resource
    // mapping to this binding type.
    return (FragmentHiddenFilesBinding)DataBindingUtil.<FragmentHiddenFilesBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_hidden_files, root, attachToRoot, component);
  }

  @NonNull
  private static FragmentHiddenFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation for callers with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentHiddenFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false inflate the tree detached, so parent layout params are not applied
    // to its root.
    return (FragmentHiddenFilesBinding)DataBindingUtil.<FragmentHiddenFilesBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_hidden_files, null, false, component);
  }

  private static FragmentHiddenFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static FragmentHiddenFilesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated. The layout id tells the base class which binding to
    // build.
    return (FragmentHiddenFilesBinding)bind(component, view, com.mellifluous.lock.photos.R.layout.fragment_hidden_files);
  }
}
