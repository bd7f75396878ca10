/*
 * Fills FragmentSchoolLayoutBinding's fifteen view fields from an inflated fragment_school_layout
 * tree. mapBindings gathers sixteen views: the ConstraintLayout root in slot 0, then slots 1 to 15
 * from the static id table. The private constructor casts them and passes them in the superclass
 * parameter order. invalidateAll, executeBindings and hasPendingBindings share a single dirty flag
 * guarded by the instance lock, and no variables or observable fields exist.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bralazo.puzzle.R;

/**
 * Concrete binding with no variables. It only locates views and tracks whether a rebind is pending.
 */
public class FragmentSchoolLayoutBindingImpl extends FragmentSchoolLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null: there are no included layouts for mapBindings to bind.
    sIncludes = null;
    // Slot numbers follow the order of the puts. Slot 15 is the highest, which is why the public
    // constructor asks mapBindings for 16 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.answer_progress_layout, 1);
    sViewsWithIds.put(R.id.answer_progress, 2);
    sViewsWithIds.put(R.id.tv_school_progress, 3);
    sViewsWithIds.put(R.id.answer_iv_reward, 4);
    sViewsWithIds.put(R.id.answer_tv_tips, 5);
    sViewsWithIds.put(R.id.tv_school_percent_reward, 6);
    sViewsWithIds.put(R.id.group, 7);
    sViewsWithIds.put(R.id.tv_answer_clock, 8);
    sViewsWithIds.put(R.id.answer_tv_question, 9);
    sViewsWithIds.put(R.id.recycler_view, 10);
    sViewsWithIds.put(R.id.frame_layout, 11);
    sViewsWithIds.put(R.id.answer_iv_tip, 12);
    sViewsWithIds.put(R.id.answer_tv_tip_count, 13);
    sViewsWithIds.put(R.id.lottie_red_package_view, 14);
    sViewsWithIds.put(R.id.lottie_pop_error_view, 15);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Nonzero from construction, so hasPendingBindings is true until executeBindings runs.
   */
  private long mDirtyFlags = -1;

  public FragmentSchoolLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentSchoolLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the superclass parameters: slot 4 (answer_iv_reward) comes first, slot 12
    // (answer_iv_tip) lands in answerTipImage and slot 3 (tv_school_progress) comes last. A view
    // of a different type under any id throws ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ProgressBar) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[13]
        , (TextView) bindings[5]
        , (FrameLayout) bindings[11]
        , (Group) bindings[7]
        , (ImageView) bindings[12]
        , (LottieAnimationView) bindings[15]
        , (LottieAnimationView) bindings[14]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root tag that mapBindings relied on; setRootTag then stores this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, which only clears it again.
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
    // Returns true for every id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
