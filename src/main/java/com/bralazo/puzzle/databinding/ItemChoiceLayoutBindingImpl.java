/*
 * Connects ItemChoiceLayoutBinding to an item_choice_layout hierarchy and tracks pending rebinds.
 * mapBindings fills three slots, with the root in slot 0 and the ids of sViewsWithIds in slots 1
 * and 2. The private constructor casts slot 1 to the ImageView and slot 2 to the ContourTextView,
 * keeps the root, clears its tag, registers this binding on it and marks it dirty. There are no
 * variables or observed fields, so a rebind only clears mDirtyFlags.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;
import com.bralazo.puzzle.util.effect.ScaleContainer;
import com.bralazo.puzzle.view.ContourTextView;

public class ItemChoiceLayoutBindingImpl extends ItemChoiceLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_iv_bg, 1);
    sViewsWithIds.put(R.id.item_tv_options, 2);
  }

  /**
   * The root is typed as a ScaleContainer, so the cast in the constructor throws
   * ClassCastException if the layout's root is of another type.
   */
  @NonNull
  private final ScaleContainer mboundView0;

  private long mDirtyFlags = -1;

  public ItemChoiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemChoiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ContourTextView) bindings[2]
        );
    this.mboundView0 = (ScaleContainer) bindings[0];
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
