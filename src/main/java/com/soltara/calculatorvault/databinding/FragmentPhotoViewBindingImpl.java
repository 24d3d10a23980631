/*
 * Builds the concrete FragmentPhotoViewBinding by mapping the layout's views into a seven-slot
 * array and passing each slot to the base constructor. After that it tracks a single dirty flag.
 * Nothing is bound from expressions, so executeBindings only clears the flag. invalidateAll sets
 * the flag and schedules a rebind, and hasPendingBindings reports whether the flag is still set.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mellifluous.lock.photos.R;

public final class FragmentPhotoViewBindingImpl extends FragmentPhotoViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
   * R.id.view_pager at slot 1 through R.id.viewShare at slot 6 fill the rest.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.bottom_line, 3);
    sViewsWithIds.put(R.id.viewUnhide, 4);
    sViewsWithIds.put(R.id.viewDel, 5);
    sViewsWithIds.put(R.id.viewShare, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public FragmentPhotoViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 7 is the six id-mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentPhotoViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[3]
        , (android.support.v7.widget.Toolbar) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (com.soltara.calculatorvault.photoview.HackyViewPager) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag once mapping is done, so the tag used to locate it does not remain on
    // the view.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
    // later.
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The lock guards mDirtyFlags; requestRebind is called after the lock is released.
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
