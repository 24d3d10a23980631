/*
 * Builds the concrete SettingFragmentBinding by mapping the layout's views into a seven-slot array
 * and passing each slot to the base constructor. A single dirty flag then tracks pending work.
 * Nothing is bound from expressions: executeBindings only clears the flag, invalidateAll sets it
 * and requests a rebind, and hasPendingBindings reports whether it is nonzero.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mellifluous.lock.photos.R;

public final class SettingFragmentBindingImpl extends SettingFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 1 through 6, from R.id.tool_bar to R.id.ad_view. Slot 0 is reserved for
   * the root ConstraintLayout.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.change_pass_btn, 2);
    sViewsWithIds.put(R.id.feedback_btn, 3);
    sViewsWithIds.put(R.id.version, 4);
    sViewsWithIds.put(R.id.version_name, 5);
    sViewsWithIds.put(R.id.ad_view, 6);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public SettingFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 7 is the six id-mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SettingFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.support.v7.widget.Toolbar) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, so the tag used to find it does not stay on the view.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // mDirtyFlags is only touched under this lock; requestRebind runs after the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for every variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since the base constructor registered zero observed fields.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
