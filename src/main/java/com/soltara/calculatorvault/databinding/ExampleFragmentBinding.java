/*
 * Declares the typed binding for the example_fragment layout, which exposes no child views and no
 * variables. Its static helpers either inflate the layout or bind a view already built from it,
 * through DataBindingUtil, and cast the result to this type. When no binding component is passed,
 * they use the default one. The concrete subclass does the view lookup and the dirty tracking.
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

import com.mellifluous.lock.photos.R;

public abstract class ExampleFragmentBinding extends ViewDataBinding {
  protected ExampleFragmentBinding(DataBindingComponent bindingComponent, View root) {
      // The 0 tells ViewDataBinding that there are no observable fields to listen to, which
      // matches the subclass's onFieldChange always returning false.
      super(bindingComponent, root, 0); 
  }

  /**
   * Delegates to the four-argument overload with the default component, so both routes inflate the
   * same layout resource.
   */
  @NonNull
  private static ExampleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  private static ExampleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {    return (ExampleFragmentBinding)DataBindingUtil.<ExampleFragmentBinding>inflate(inflater, R.layout.example_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent given, the overload below inflates detached (null root, attachToRoot false), so
   * no parent layout params are applied.
   */
  @NonNull
  private static ExampleFragmentBinding inflate(@NonNull LayoutInflater inflater) {    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  private static ExampleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {    return (ExampleFragmentBinding)DataBindingUtil.<ExampleFragmentBinding>inflate(inflater, R.layout.example_fragment, null, false, bindingComponent);
  }

  /**
   * The layout id tells DataBindingUtil which binding class to build for the view.
   */
  private static ExampleFragmentBinding bind(@NonNull View view) {    return (ExampleFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.example_fragment);
  }
  private static ExampleFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {    return (ExampleFragmentBinding)bind(bindingComponent, view, R.layout.example_fragment);
  }
}
