/*
 * Builds the red packet screen binding from three included layouts and keeps them in step with it.
 * The static include table places the child bindings in slots 1 to 3 of the bindings array, and
 * the constructor registers each as a contained binding so their rebind requests go through this
 * one. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to
 * all three children after handling this binding's own flags.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.BR;
import com.bralazo.puzzle.R;

/**
 * Concrete binding with no variables. It binds the three included red packet layouts through
 * sIncludes and tracks whether a rebind is pending, its own or theirs.
 */
public class ActivityRedPackageNewBindingImpl extends ActivityRedPackageNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 4 slots: the root in slot 0 and one per included layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The includes sit under the root, index 0. Names, slots and layout ids line up by position,
    // so layout_red_package_close lands in slot 3.
    sIncludes.setIncludes(0,
        new String[] {"layout_red_package_new_open", "layout_red_package_open", "layout_red_package_close"},
        new int[] {1, 2, 3},
        new int[] {R.layout.layout_red_package_new_open, R.layout.layout_red_package_open, R.layout.layout_red_package_close});
    // No views are looked up by id; only the includes are bound.
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Bits 0x1, 0x2 and 0x4 mark a change in the new-user, normal and close child, and 0x8 is this
   * binding's own invalidate-all bit. -1 keeps a rebind pending until the first run.
   */
  private long mDirtyFlags = -1;

  public ActivityRedPackageNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, matching the size given to the include table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityRedPackageNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observed fields, one per child. Arguments follow the parent's order close, new-user,
    // normal, hence slots 3, 1, 2.
    super(bindingComponent, root, 3
        , (LayoutRedPackageCloseBinding) bindings[3]
        , (LayoutRedPackageNewOpenBinding) bindings[1]
        , (LayoutRedPackageOpenBinding) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties each child to this binding, so a rebind a child requests is handled here.
    setContainedBinding(this.redPackageNewUser);
    setContainedBinding(this.redPackageNormal);
    setContainedBinding(this.redPackageClose);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: child bits are dropped because each child is invalidated right
        // after.
        mDirtyFlags = 0x8L;
    }
    redPackageNewUser.invalidateAll();
    redPackageNormal.invalidateAll();
    redPackageClose.invalidateAll();
    // Requested after all three children are invalidated, so one pass covers all four bindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when this binding's own flags are clear; the first pending child returns true,
    // and the rest are not asked.
    if (redPackageNewUser.hasPendingBindings()) {
        return true;
    }
    if (redPackageNormal.hasPendingBindings()) {
        return true;
    }
    if (redPackageClose.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The children get the same owner, so their observers follow the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    redPackageNewUser.setLifecycleOwner(lifecycleOwner);
    redPackageNormal.setLifecycleOwner(lifecycleOwner);
    redPackageClose.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0, 1 and 2 match new-user, normal and close; any other id reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeRedPackageNewUser((LayoutRedPackageNewOpenBinding) object, fieldId);
      case 1:
        return onChangeRedPackageNormal((LayoutRedPackageOpenBinding) object, fieldId);
      case 2:
        return onChangeRedPackageClose((LayoutRedPackageCloseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeRedPackageNewUser(LayoutRedPackageNewOpenBinding RedPackageNewUser, int fieldId) {
    // Only a change to the whole child counts; for example flags of 0x8 become 0x9.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRedPackageNormal(LayoutRedPackageOpenBinding RedPackageNormal, int fieldId) {
    // For example, flags of 0x1 become 0x3; any other field id returns false and leaves them as
    // they were.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRedPackageClose(LayoutRedPackageCloseBinding RedPackageClose, int fieldId) {
    // From 0x0, a change in the close child leaves 0x4.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change raised while they bind sets a fresh
      // bit instead of being wiped.
      mDirtyFlags = 0;
    }
    // Each child runs its own pending bindings, in the order new-user, normal, close.
    executeBindingsOn(redPackageNewUser);
    executeBindingsOn(redPackageNormal);
    executeBindingsOn(redPackageClose);
  }
}
