/*
 * Builds the red package close binding. mapBindings walks the root once and stores the root in
 * slot 0 and the seven views with ids in slots 1 to 7 of an eight-slot array. The constructor
 * casts these and passes them to the superclass in its parameter order. The layout has no
 * variables, so the only state is mDirtyFlags, which invalidateAll sets, executeBindings clears
 * and hasPendingBindings tests, each under the instance lock.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
public class LayoutRedPackageCloseBindingImpl extends LayoutRedPackageCloseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The constructor follows these slots. For example, R.id.red_package_ad_layout is put at 7, so
    // bindings[7] becomes the FrameLayout passed second to the superclass.
    sViewsWithIds.put(R.id.red_pack_tv_count_down, 1);
    sViewsWithIds.put(R.id.red_package_iv_extra_close, 2);
    sViewsWithIds.put(R.id.red_package_iv_extra_open, 3);
    sViewsWithIds.put(R.id.red_package_tv_extra_money, 4);
    sViewsWithIds.put(R.id.red_package_tv_my_money, 5);
    sViewsWithIds.put(R.id.tv_make_more, 6);
    sViewsWithIds.put(R.id.red_package_ad_layout, 7);
  }

  private long mDirtyFlags = -1;

  public LayoutRedPackageCloseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 covers slot 0 for the root plus slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutRedPackageCloseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (FrameLayout) bindings[7]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    // Clears the root's own tag through the inherited field, since bindings[0] was passed as
    // redPackageCloseRoot.
    this.redPackageCloseRoot.setTag(null);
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
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, because no views are updated from data.
      mDirtyFlags = 0;
    }
  }
}
