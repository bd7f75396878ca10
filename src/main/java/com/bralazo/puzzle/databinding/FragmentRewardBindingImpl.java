/*
 * Builds FragmentRewardBinding from an inflated fragment_reward tree and keeps a dirty flag for
 * rebinds. mapBindings fills ten slots: the LinearLayout root in slot 0, then slots 1 to 9 from
 * the id table. The private constructor reorders these slots to fit the superclass's alphabetical
 * parameter list. invalidateAll, executeBindings and hasPendingBindings share the flag under the
 * instance lock.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;
import com.bralazo.puzzle.util.custom.HProgressBar;
import com.bralazo.puzzle.view.TXJL1TextView;

/**
 * Concrete binding with no variables. It only locates views and tracks whether a rebind is
 * pending.
 */
public class FragmentRewardBindingImpl extends FragmentRewardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order of these puts. Slot 9 is the highest, so mapBindings is asked for 10
    // entries.
    sViewsWithIds.put(R.id.reward_back, 1);
    sViewsWithIds.put(R.id.jackpot_money, 2);
    sViewsWithIds.put(R.id.reward_get, 3);
    sViewsWithIds.put(R.id.progress50, 4);
    sViewsWithIds.put(R.id.reward_get50, 5);
    sViewsWithIds.put(R.id.progress100, 6);
    sViewsWithIds.put(R.id.reward_get100, 7);
    sViewsWithIds.put(R.id.progress150, 8);
    sViewsWithIds.put(R.id.reward_get150, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Nonzero from construction, so a rebind is pending until executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public FragmentRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentRewardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in superclass order, not numerically: slot 2 (jackpot_money) comes first,
    // then slots 6, 8 and 4 for the three HProgressBar fields. A view of another type under an id
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (HProgressBar) bindings[6]
        , (HProgressBar) bindings[8]
        , (HProgressBar) bindings[4]
        , (TXJL1TextView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[7]
        , (ImageView) bindings[9]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the mapping tag on the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and schedules a rebind.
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
    // Accepts any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
