/*
 * Declares the typed binding for first_set_pass_fragment, holding direct references to twelve of
 * its views: three EditTexts, five TextViews, one ImageView, two ConstraintLayouts and one
 * LinearLayout. The concrete subclass finds the views and passes them to the protected
 * constructor, which stores each one in a final field. The static helpers inflate the layout or
 * bind an existing view through DataBindingUtil, using the default component when none is given,
 * and cast the result to this type. No variables or observable fields are declared.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellifluous.lock.photos.R;

public abstract class FirstSetPassFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentApp;

  @NonNull
  public final ConstraintLayout contentEdit;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final TextView lockPass;

  @NonNull
  public final TextView nameApp;

  @NonNull
  public final EditText neverUse;

  /**
   * rootSetPass is a ConstraintLayout inside the layout. The layout's root is the ScrollView held
   * privately by the subclass, so this field is not the view returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout rootSetPass;

  @NonNull
  public final TextView saveStart;

  @NonNull
  public final LinearLayout textTitle;

  @NonNull
  public final TextView titleContent;

  /**
   * The parameters follow the alphabetical order of the fields. The subclass must pass its cast
   * slots in this order: a swap between two views of the same type, such as the two password
   * EditTexts, would compile but wire the wrong view.
   */
  protected FirstSetPassFragmentBinding(DataBindingComponent bindingComponent, View root,
      TextView contentApp, ConstraintLayout contentEdit, EditText editConfirmPassword,
      EditText editPassword, ImageView iconApp, TextView lockPass, TextView nameApp,
      EditText neverUse, ConstraintLayout rootSetPass, TextView saveStart,
      LinearLayout textTitle, TextView titleContent) {
      // Zero observable fields, so no change listeners are registered.
      super(bindingComponent, root, 0); 
    this.contentApp = contentApp;
    this.contentEdit = contentEdit;
    this.editConfirmPassword = editConfirmPassword;
    this.editPassword = editPassword;
    this.iconApp = iconApp;
    this.lockPass = lockPass;
    this.nameApp = nameApp;
    this.neverUse = neverUse;
    this.rootSetPass = rootSetPass;
    this.saveStart = saveStart;
    this.textTitle = textTitle;
    this.titleContent = titleContent;
  }

  @NonNull
  private static FirstSetPassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates R.layout.first_set_pass_fragment with the given parent and attach flag. The cast
   * relies on DataBindingUtil building the binding class registered for that layout.
   */
  @NonNull
  private static FirstSetPassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {    return (FirstSetPassFragmentBinding)DataBindingUtil.<FirstSetPassFragmentBinding>inflate(inflater, R.layout.first_set_pass_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  private static FirstSetPassFragmentBinding inflate(@NonNull LayoutInflater inflater) {    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, so the returned view is detached and the caller must attach
   * it.
   */
  @NonNull
  private static FirstSetPassFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {    return (FirstSetPassFragmentBinding)DataBindingUtil.<FirstSetPassFragmentBinding>inflate(inflater, R.layout.first_set_pass_fragment, null, false, bindingComponent);
  }

  /**
   * Both bind overloads pass the same layout id, so the view must have been inflated from this
   * layout.
   */
  private static FirstSetPassFragmentBinding bind(@NonNull View view) {    return (FirstSetPassFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.first_set_pass_fragment);
  }
  private static FirstSetPassFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {    return (FirstSetPassFragmentBinding)bind(bindingComponent, view, R.layout.first_set_pass_fragment);
  }
}
