/*
 * Fills the eleven view fields of FragmentHomeBinding from an inflated fragment_home tree.
 * mapBindings collects twelve views: the LinearLayout root in slot 0, then slots 1 to 11 from the
 * static id table. Here the slots match the superclass parameter order one to one. A single dirty
 * flag, guarded by the instance lock, is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * Concrete binding with no variables. It only locates views and tracks whether a rebind is
 * pending.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings has none to bind.
    sIncludes = null;
    // Slots run from 1 to 11 and must stay below the 12 passed to mapBindings. Adding a view means
    // adding an id here, raising that size and adding a superclass parameter.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.answer_tab1, 1);
    sViewsWithIds.put(R.id.answer_tab2, 2);
    sViewsWithIds.put(R.id.answer_tab3, 3);
    sViewsWithIds.put(R.id.answer_tab4, 4);
    sViewsWithIds.put(R.id.cloud_tv1, 5);
    sViewsWithIds.put(R.id.cloud_tv2, 6);
    sViewsWithIds.put(R.id.home_cloud_group, 7);
    sViewsWithIds.put(R.id.home_money_tv, 8);
    sViewsWithIds.put(R.id.intrude, 9);
    sViewsWithIds.put(R.id.photo_bg, 10);
    sViewsWithIds.put(R.id.school_status_layout, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Nonzero from construction, so a pending rebind is reported until executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot n goes to the nth view parameter. For example, slot 7, the home_cloud_group view, is
    // cast to LinearLayout for homeCloudGroup.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (FrameLayout) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the tag mapBindings used to find the root; setRootTag then stores this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Returns true for any id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to an expression, so a rebind only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
