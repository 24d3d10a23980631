/*
 * Declares the typed binding for first_set_email_fragment, holding direct references to thirteen
 * of its views: three EditTexts, seven TextViews, one ImageView, one ConstraintLayout and one
 * LinearLayout. The concrete subclass looks the views up and passes them to the protected
 * constructor, which stores each one in a final field. The static helpers inflate the layout or
 * bind an existing view through DataBindingUtil, then cast the result to this type. No variables
 * or observable fields are declared, so callers read and write the views directly.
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

public abstract class FirstSetEmailFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the life of the binding.
   */
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentApp;

  @NonNull
  public final ConstraintLayout contentEdit;

  @NonNull
  public final EditText editConfirmEmail;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final TextView enterEmail;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final TextView lockPass;

  @NonNull
  public final TextView nameApp;

  @NonNull
  public final EditText neverUse;

  @NonNull
  public final TextView saveStart;

  @NonNull
  public final LinearLayout textTitle;

  @NonNull
  public final TextView titleContent;

  /**
   * The parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout. The subclass must pass its cast slots in exactly this order: swapping two views of the
   * same type would still compile but would wire the wrong view into the field.
   */
  protected FirstSetEmailFragmentBinding(DataBindingComponent bindingComponent, View root,
      TextView confirmText, TextView contentApp, ConstraintLayout contentEdit,
      EditText editConfirmEmail, EditText editEmail, TextView enterEmail, ImageView iconApp,
      TextView lockPass, TextView nameApp, EditText neverUse, TextView saveStart,
      LinearLayout textTitle, TextView titleContent) {
      // Zero observable fields, so no change listeners are registered.
      super(bindingComponent, root, 0); 
    this.confirmText = confirmText;
    this.contentApp = contentApp;
    this.contentEdit = contentEdit;
    this.editConfirmEmail = editConfirmEmail;
    this.editEmail = editEmail;
    this.enterEmail = enterEmail;
    this.iconApp = iconApp;
    this.lockPass = lockPass;
    this.nameApp = nameApp;
    this.neverUse = neverUse;
    this.saveStart = saveStart;
    this.textTitle = textTitle;
    this.titleContent = titleContent;
  }

  @NonNull
  private static FirstSetEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates R.layout.first_set_email_fragment with the given parent and attach flag. The cast
   * relies on DataBindingUtil building the binding class registered for that layout.
   */
  @NonNull
  private static FirstSetEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {    return (FirstSetEmailFragmentBinding)DataBindingUtil.<FirstSetEmailFragmentBinding>inflate(inflater, R.layout.first_set_email_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  private static FirstSetEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, so the view comes back detached and the caller must add it to
   * a parent.
   */
  @NonNull
  private static FirstSetEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {    return (FirstSetEmailFragmentBinding)DataBindingUtil.<FirstSetEmailFragmentBinding>inflate(inflater, R.layout.first_set_email_fragment, null, false, bindingComponent);
  }

  /**
   * Uses the default component. Both bind overloads name the same layout id, so the view must come
   * from this layout.
   */
  private static FirstSetEmailFragmentBinding bind(@NonNull View view) {    return (FirstSetEmailFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.first_set_email_fragment);
  }
  private static FirstSetEmailFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {    return (FirstSetEmailFragmentBinding)bind(bindingComponent, view, R.layout.first_set_email_fragment);
  }
}
