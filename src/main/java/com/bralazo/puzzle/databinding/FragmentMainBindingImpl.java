/*
 * Maps an inflated fragment_main tree onto FragmentMainBinding's four view fields and keeps a
 * dirty flag for rebinds. mapBindings returns five slots: the LinearLayout root first, then the
 * pager and the three tabs in id-table order. The private constructor casts them in that same
 * order. invalidateAll, executeBindings and hasPendingBindings share the flag under the instance
 * lock.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bralazo.puzzle.R;

/**
 * Concrete binding with no variables. It only locates views and tracks whether a rebind is
 * pending.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4; the array size 5 in the public constructor must cover the highest slot.
    sViewsWithIds.put(R.id.mainViewpager, 1);
    sViewsWithIds.put(R.id.tab1, 2);
    sViewsWithIds.put(R.id.tab2, 3);
    sViewsWithIds.put(R.id.tab3, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Nonzero until executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[1]
        , (LottieAnimationView) bindings[2]
        , (LottieAnimationView) bindings[3]
        , (LottieAnimationView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root tag used during mapping; setRootTag then attaches this binding to the root.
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
    // Returns true for any id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
}
