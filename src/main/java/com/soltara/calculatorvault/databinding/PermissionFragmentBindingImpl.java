/*
 * Builds the concrete PermissionFragmentBinding by mapping the layout's views into a five-slot
 * array and passing each slot to the base constructor. A single dirty flag records whether a
 * rebind is pending. No expressions are evaluated, so executeBindings just clears the flag, and
 * invalidateAll sets it and requests a rebind.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mellifluous.lock.photos.R;

public final class PermissionFragmentBindingImpl extends PermissionFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Assigns array slots 1 through 4 to the view ids. Slot 0 is held for the root ConstraintLayout.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.text_permission, 1);
    sViewsWithIds.put(R.id.linearLayout, 2);
    sViewsWithIds.put(R.id.icon_folder, 3);
    sViewsWithIds.put(R.id.grant_btn, 4);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public PermissionFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is the four id-mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PermissionFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // Removes the tag left on the root after mapping, so it does not remain on the view.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view for later lookup with DataBindingUtil.getBinding.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The lock guards mDirtyFlags; requestRebind is called outside it.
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
    // Keeps nothing and returns true for every variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
