/*
 * Wires FragmentWithdrawBinding to the fragment_withdraw hierarchy and tracks whether a rebind is
 * pending. The public constructor has mapBindings collect thirteen slots, with the root in slot 0
 * and the twelve ids of sViewsWithIds in slots 1 to 12. The private constructor casts them into
 * the fields, keeps the root in mboundView0, clears its tag, registers this binding on the root
 * and calls invalidateAll. There are no variables or observed fields, so executeBindings just
 * clears mDirtyFlags.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.puzzle.R;
import com.bralazo.puzzle.view.TXJL1TextView;
import com.bralazo.puzzle.view.TXJL2TextView;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry gives the slot that a view id fills; for example, R.id.btn_with goes to slot 10,
    // which the constructor casts to RecyclerView for btnWith.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_img, 1);
    sViewsWithIds.put(R.id.account_icon, 2);
    sViewsWithIds.put(R.id.account_tv, 3);
    sViewsWithIds.put(R.id.bottom_frame, 4);
    sViewsWithIds.put(R.id.can_withdraw, 5);
    sViewsWithIds.put(R.id.login_bg, 6);
    sViewsWithIds.put(R.id.photo, 7);
    sViewsWithIds.put(R.id.bottom_bg, 8);
    sViewsWithIds.put(R.id.wx_tv, 9);
    sViewsWithIds.put(R.id.btn_with, 10);
    sViewsWithIds.put(R.id.circle_one, 11);
    sViewsWithIds.put(R.id.circle_two, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 with all bits set, so a pending rebind is reported before invalidateAll narrows
   * the flags to 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken out of order to match each parameter's type. For example, slot 8 goes first
    // to bottomBg. Every slot from 1 to 12 is used exactly once.
    super(bindingComponent, root, 0
        , (View) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TXJL2TextView) bindings[4]
        , (RecyclerView) bindings[10]
        , (ImageView) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[11]
        , (FrameLayout) bindings[12]
        , (TXJL1TextView) bindings[2]
        , (TXJL1TextView) bindings[9]
        );
    // The root view comes from slot 0 and is held here separately, because no base field refers to
    // it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Returns true from construction until executeBindings runs and sets the flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
