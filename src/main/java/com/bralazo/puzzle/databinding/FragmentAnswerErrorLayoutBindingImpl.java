/*
 * Builds the answer-error fragment binding from its root LinearLayout, two included layouts and
 * two id'd views, and keeps its rebind state in step with the two nested bindings. mapBindings
 * fills five slots, using sIncludes for slots 1 and 2 and sViewsWithIds for slots 3 and 4. The
 * nested bindings are observed as local fields 0 and 1, so a whole-binding change in either sets
 * bit 0x1 or 0x2, while invalidateAll sets 0x4. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to both nested bindings.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bralazo.puzzle.BR;
import com.bralazo.puzzle.R;

/**
 * Concrete binding with no variables. It binds the two included error cards through sIncludes and
 * tracks whether a rebind is pending, its own or theirs.
 */
public class FragmentAnswerErrorLayoutBindingImpl extends FragmentAnswerErrorLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 5 is the slot count. setIncludes(0, ...) places the includes under slot 0, the root, and
    // pairs each include name with its slot and layout: the streak card goes to slot 1 and the
    // plain card to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_answer_streak_error_layout", "layout_answer_error_layout"},
        new int[] {1, 2},
        new int[] {R.layout.layout_answer_streak_error_layout, R.layout.layout_answer_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_answer_error_close, 3);
    sViewsWithIds.put(R.id.fl_ad_container_layout, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bits: 0x1 means the streak card changed, 0x2 the plain card changed and 0x4 a full invalidate;
   * -1 sets them all at the start.
   */
  private long mDirtyFlags = -1;

  public FragmentAnswerErrorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentAnswerErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 local fields, numbered 0 for the streak card and 1 for the plain card in onFieldChange.
    // The plain card is the first argument even though it comes from slot 2.
    super(bindingComponent, root, 2
        , (LayoutAnswerErrorLayoutBinding) bindings[2]
        , (LayoutAnswerStreakErrorLayoutBinding) bindings[1]
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers each nested binding with this one, so their changes come back through
    // onFieldChange.
    setContainedBinding(this.answerStreakErrorLayout);
    setContainedBinding(this.answerErrorLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so the two per-child bits drop and only 0x4 remains.
        mDirtyFlags = 0x4L;
    }
    // The children are invalidated too, so a full rebind reaches the included layouts.
    answerStreakErrorLayout.invalidateAll();
    answerErrorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either nested binding counts as pending here, even when mDirtyFlags is 0.
    if (answerStreakErrorLayout.hasPendingBindings()) {
        return true;
    }
    if (answerErrorLayout.hasPendingBindings()) {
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
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included layouts share the same owner.
    answerStreakErrorLayout.setLifecycleOwner(lifecycleOwner);
    answerErrorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeAnswerStreakErrorLayout((LayoutAnswerStreakErrorLayoutBinding) object, fieldId);
      case 1:
        return onChangeAnswerErrorLayout((LayoutAnswerErrorLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAnswerStreakErrorLayout(LayoutAnswerStreakErrorLayoutBinding AnswerStreakErrorLayout, int fieldId) {
    // Only a whole-binding change (BR._all) sets the bit and returns true; any other field id
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAnswerErrorLayout(LayoutAnswerErrorLayoutBinding AnswerErrorLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the children run, so a child change arriving after this point
      // sets fresh bits instead of being wiped.
      mDirtyFlags = 0;
    }
    // Runs each nested binding's pending bindings, the streak card first.
    executeBindingsOn(answerStreakErrorLayout);
    executeBindingsOn(answerErrorLayout);
  }
}
