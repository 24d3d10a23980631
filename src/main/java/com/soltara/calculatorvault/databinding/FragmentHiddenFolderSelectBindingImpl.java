/*
 * Binds the hidden-folder picker layout. The static id table tells mapBindings which three views
 * to collect, and the private constructor passes the ad container, the list and the toolbar to the
 * superclass. With no variables and no observed fields, the only state is mDirtyFlags, locked on
 * this. The constructor sets the flags and executeBindings clears them.
 */
package com.soltara.calculatorvault.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mellifluous.lock.photos.R;

public final class FragmentHiddenFolderSelectBindingImpl extends FragmentHiddenFolderSelectBinding {

  /**
   * mapBindings gets null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Maps view ids to slots in the bindings array. Slot 0 is the root, so ids start at 1.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.listHiddenFolder, 2);
    sViewsWithIds.put(R.id.ad_view, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public FragmentHiddenFolderSelectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots are the root plus three ids. This must stay one above the highest slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentHiddenFolderSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor order, not slot order. ad_view in slot 3 is
    // passed first.
    super(bindingComponent, root
        , (android.widget.FrameLayout) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.support.v7.widget.Toolbar) bindings[1]
        );
    // This cast requires the layout root to be a RelativeLayout.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // mapBindings has already read the root's tag, so clearing it leaves the plain tag free.
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Marks the binding dirty so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The single low bit is enough, because setVariable stores nothing and no fields are
        // observed.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Takes the same lock as invalidateAll and executeBindings, so the read sees their latest
    // write.
    synchronized(this) {
      // Nonzero means dirty: all ones from construction, or 0x1 after invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and dropped because the binding has nothing to store.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered for observation, so this never asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flags is all that is needed for hasPendingBindings to
      // report false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
