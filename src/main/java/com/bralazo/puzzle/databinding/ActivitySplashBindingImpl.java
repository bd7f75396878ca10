/*
 * Finds the splash screen's root FrameLayout and its five id'd views and hands them to
 * ActivitySplashBinding, with no data expressions to run. The public constructor has mapBindings
 * fill a six-slot array using sViewsWithIds. It then casts each slot to its view type in the
 * superclass's parameter order. invalidateAll, executeBindings and hasPendingBindings share one
 * dirty bit.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;
import com.bralazo.puzzle.view.TXJL1TextView;

/**
 * Concrete binding with no variables. It only locates views and tracks whether a rebind is
 * pending.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 5 follow the order the ids are listed; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.agreement_no, 1);
    sViewsWithIds.put(R.id.agreement_yes, 2);
    sViewsWithIds.put(R.id.guide_cons_reminde_layout, 3);
    sViewsWithIds.put(R.id.guide_tv_remind_tv, 4);
    sViewsWithIds.put(R.id.splash_ad, 5);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1, so the binding reports pending work before the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus the five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // After the 0 for no observed fields, slot order and parameter order match here, running from
    // 1 through 5.
    super(bindingComponent, root, 0
        , (TXJL1TextView) bindings[1]
        , (TXJL1TextView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (TXJL1TextView) bindings[4]
        , (FrameLayout) bindings[5]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the bit and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, yet any id still returns true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the bit is the whole rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
