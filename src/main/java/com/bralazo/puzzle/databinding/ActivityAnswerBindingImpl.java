/*
 * Builds the answer screen binding by looking up its views by id and handing them to the abstract
 * parent, then tracks one dirty bit. The constructor maps the views, tags the root and calls
 * invalidateAll, which sets the bit and requests a rebind. executeBindings later clears the bit.
 * Since nothing is bound, a rebind writes nothing to the views.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * Concrete binding with no variables. It only locates views and tracks whether a rebind is pending.
 */
public class ActivityAnswerBindingImpl extends ActivityAnswerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so these run from 1
    // to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.answer_iv_back, 1);
    sViewsWithIds.put(R.id.answer_tv_money, 2);
    sViewsWithIds.put(R.id.answer_iv_red_package, 3);
    sViewsWithIds.put(R.id.answer_container_layout, 4);
    sViewsWithIds.put(R.id.answer_ad_container, 5);
    sViewsWithIds.put(R.id.fragment_container_layout, 6);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts at -1, so a binding counts as pending before the first executeBindings, even before
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public ActivityAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityAnswerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields; slots go in the parent's parameter order, not slot order, so slot 5
    // (answerAdContainer) comes first.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[6]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears any tag the layout gave the root before setRootTag stores this binding.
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
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
