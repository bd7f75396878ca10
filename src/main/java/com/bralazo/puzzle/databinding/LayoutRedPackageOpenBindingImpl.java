/*
 * Finds the layout's views and holds them in the parent's fields, with one dirty flag that marks a
 * pending rebind. The public constructor has mapBindings collect the views into an array indexed
 * by the id table. The private constructor then casts each slot into the matching field, tags the
 * root and requests a first rebind.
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

/**
 * Concrete binding with no variables. It only locates views and tracks whether a rebind is
 * pending.
 */
public class LayoutRedPackageOpenBindingImpl extends LayoutRedPackageOpenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view id maps to a slot in the bindings array. Slot 0 is the root and has no entry here,
    // so six slots match the count 6 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.red_pack_tv_count_down, 1);
    sViewsWithIds.put(R.id.red_package_iv_close, 2);
    sViewsWithIds.put(R.id.red_package_tv_normal_title, 3);
    sViewsWithIds.put(R.id.iv_normal_open, 4);
    sViewsWithIds.put(R.id.red_package_tv_with_draw, 5);
  }

  /**
   * Starts at -1 with every bit set, so hasPendingBindings is true even before invalidateAll
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1;

  public LayoutRedPackageOpenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutRedPackageOpenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order follows sViewsWithIds: slot 4 is ivNormalOpen, 1 is the countdown text, 2 is
    // the close icon, 0 is the root, 3 is the title and 5 is the withdraw text. If a mapping
    // changes without this order changing too, the wrong view is cast.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    // Clears the tag on the root view, then setRootTag marks the root with this binding.
    this.redPackageOpenRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the layout has no variables.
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
    // Reports every variable id as handled, although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so executing only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
}
