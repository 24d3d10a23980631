/*
 * Exposes the views of the fragment_photo_view layout as final typed fields: a HackyViewPager, a
 * Toolbar, a bottom LinearLayout, and the ImageViews deleteView, shareView and unhideView.
 * FragmentPhotoViewBindingImpl fills these fields from its mapped view array through the protected
 * constructor. The static helpers inflate fragment_photo_view or bind to an existing view through
 * DataBindingUtil, falling back to the default binding component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.soltara.calculatorvault.photoview.HackyViewPager;
import com.mellifluous.lock.photos.R;

public abstract class FragmentPhotoViewBinding extends ViewDataBinding{
  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final HackyViewPager viewPager;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final ImageView unhideView;

  /**
   * The parameter order must match the casts in FragmentPhotoViewBindingImpl, which passes
   * bindings[3], [2], [5], [1], [6] and [4] in that order. For example, deleteView receives
   * bindings[5], which is the slot for R.id.viewDel. Swapping two of the ImageView arguments would
   * still compile but would wire the wrong icon.
   */
  protected FragmentPhotoViewBinding(DataBindingComponent bindingComponent, View root_,
      LinearLayout bottomLine, Toolbar toolbar, ImageView deleteView,
      HackyViewPager viewPager, ImageView shareView, ImageView unhideView) {
    // Zero observed fields are declared here, which is why the subclass's onFieldChange can always
    // return false.
    super(bindingComponent, root_, 0);
    this.bottomLine = bottomLine;
    this.toolbar = toolbar;
    this.deleteView = deleteView;
    this.viewPager = viewPager;
    this.shareView = shareView;
    this.unhideView = unhideView;
  }

  @NonNull
  private static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only provides layout parameters and the view stays
    // detached.
    return DataBindingUtil.<FragmentPhotoViewBinding>inflate(inflater, R.layout.fragment_photo_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  private static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent leaves the inflated view detached, with no parent-derived layout parameters.
    return DataBindingUtil.<FragmentPhotoViewBinding>inflate(inflater, R.layout.fragment_photo_view, null, false, bindingComponent);
  }

  private static FragmentPhotoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static FragmentPhotoViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for a view that is already inflated from fragment_photo_view, under
    // that layout id.
    return (FragmentPhotoViewBinding)bind(bindingComponent, view, R.layout.fragment_photo_view);
  }
}
