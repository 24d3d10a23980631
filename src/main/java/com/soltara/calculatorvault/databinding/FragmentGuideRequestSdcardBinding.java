/*
 * Exposes four views of the SD-card guide layout as final fields: the ad container, a centered
 * RelativeLayout, the toolbar and the OK frame. A subclass supplies them already found. The static
 * inflate and bind overloads fall back to DataBindingUtil's default component and pass this
 * layout's resource id, so the result can be cast to this binding type.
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
import android.widget.RelativeLayout;

public abstract class FragmentGuideRequestSdcardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewOk;

  /**
   * Zero observed local fields are registered. The views are kept exactly as passed, so each field
   * always refers to the view that was found at construction.
   */
  protected FragmentGuideRequestSdcardBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout adView, RelativeLayout centerLayout, Toolbar toolbar,
      FrameLayout viewOk) {
    super(bindingComponent, root, 0);
    this.adView = adView;
    this.centerLayout = centerLayout;
    this.toolbar = toolbar;
    this.viewOk = viewOk;
  }

  @NonNull
  private static FragmentGuideRequestSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so behaviour matches the overload that takes an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentGuideRequestSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree joins root. The cast relies on this layout resource
    // mapping to this binding type.
    return (FragmentGuideRequestSdcardBinding)DataBindingUtil.<FragmentGuideRequestSdcardBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_guide_request_sdcard, root, attachToRoot, component);
  }

  @NonNull
  private static FragmentGuideRequestSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation for callers without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static FragmentGuideRequestSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false leaves the tree detached and ignores parent layout params.
    return (FragmentGuideRequestSdcardBinding)DataBindingUtil.<FragmentGuideRequestSdcardBinding>inflate(inflater, com.mellifluous.lock.photos.R.layout.fragment_guide_request_sdcard, null, false, component);
  }

  private static FragmentGuideRequestSdcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static FragmentGuideRequestSdcardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated. The layout id selects the binding the base class
    // returns.
    return (FragmentGuideRequestSdcardBinding)bind(component, view, com.mellifluous.lock.photos.R.layout.fragment_guide_request_sdcard);
  }
}
