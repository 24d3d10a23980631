/*
 * Gives typed access to the two views of the activity_play_video layout: a BetterVideoPlayer and
 * the ConstraintLayout that holds it. Callers use these fields instead of looking the views up by
 * id. A subclass supplies the views through the protected constructor. The static helpers either
 * inflate the layout resource or attach to a view that is already inflated, and each passes
 * through DataBindingUtil, using its default binding component when none is given.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.mellifluous.lock.photos.R;

public abstract class ActivityPlayVideoBinding extends ViewDataBinding{
  @NonNull
  public final BetterVideoPlayer videoPlayer;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ActivityPlayVideoBinding(DataBindingComponent bindingComponent, View root_,
      BetterVideoPlayer videoPlayer, ConstraintLayout rootLayout) {
    // The trailing 0 tells ViewDataBinding that this binding observes no fields, so no change
    // listeners are registered for it.
    super(bindingComponent, root_, 0);
    this.videoPlayer = videoPlayer;
    this.rootLayout = rootLayout;
  }

  @NonNull
  private static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies the layout parameters.
    return DataBindingUtil.<ActivityPlayVideoBinding>inflate(inflater, R.layout.activity_play_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  private static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  private static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the layout's root view is not attached anywhere, and its layout_
    // attributes are not resolved against a parent.
    return DataBindingUtil.<ActivityPlayVideoBinding>inflate(inflater, R.layout.activity_play_video, null, false, bindingComponent);
  }

  private static ActivityPlayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  private static ActivityPlayVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Narrows the binding that ViewDataBinding.bind returns for the view under the
    // activity_play_video layout id to this type.
    return (ActivityPlayVideoBinding)bind(bindingComponent, view, R.layout.activity_play_video);
  }
}
