/*
 * Builds the concrete HomeFragmentBinding by collecting the layout's views into a nine-slot array
 * and passing each slot to the base constructor. A single dirty flag then tracks pending work. No
 * expressions are bound: executeBindings only clears the flag, invalidateAll sets it and requests
 * a rebind, and hasPendingBindings reports whether it is nonzero.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mellifluous.lock.photos.R;

public final class HomeFragmentBindingImpl extends HomeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to array slots 1 through 8. Slot 0 is left for the root LinearLayout. For
   * example, R.id.fabMenu lands in slot 4, which becomes the menu field.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.listFolder, 2);
    sViewsWithIds.put(R.id.progessBarLoadFolder, 3);
    sViewsWithIds.put(R.id.fabMenu, 4);
    sViewsWithIds.put(R.id.fabPictures, 5);
    sViewsWithIds.put(R.id.fabVideo, 6);
    sViewsWithIds.put(R.id.fabFolderAdd, 7);
    sViewsWithIds.put(R.id.ad_view, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public HomeFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 is the eight id-mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private HomeFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[8]
        , (com.github.clans.fab.FloatingActionButton) bindings[7]
        , (com.github.clans.fab.FloatingActionMenu) bindings[4]
        , (com.github.clans.fab.FloatingActionButton) bindings[5]
        , (com.github.clans.fab.FloatingActionButton) bindings[6]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.support.v7.widget.Toolbar) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping, so the tag used to locate it does not stay on the view.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so DataBindingUtil.getBinding can retrieve it.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // mDirtyFlags is only read or written under this lock; requestRebind runs after the lock is
    // released.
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
    // Keeps no variable and answers true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the base constructor registered zero observed fields.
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
