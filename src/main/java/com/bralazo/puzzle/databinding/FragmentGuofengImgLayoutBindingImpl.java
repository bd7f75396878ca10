/*
 * Finds the picture-idiom layout's root ConstraintLayout and its fourteen id'd views and passes
 * them to FragmentGuofengImgLayoutBinding, with no data to evaluate. mapBindings fills fifteen
 * slots from sViewsWithIds. The constructor then casts each slot to its view type in the
 * superclass's parameter order, which differs from slot order. One dirty bit links invalidateAll,
 * executeBindings and hasPendingBindings.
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
public class FragmentGuofengImgLayoutBindingImpl extends FragmentGuofengImgLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots follow the listing order from 1, and slot 0 is the root. Field names mostly mirror the
    // ids, but answer_iv_tip in slot 11 becomes answerTipImage.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.answer_guofeng_progress_layout, 1);
    sViewsWithIds.put(R.id.answer_guofeng_progress, 2);
    sViewsWithIds.put(R.id.tv_guofeng_progress, 3);
    sViewsWithIds.put(R.id.answer_guofeng_iv_reward, 4);
    sViewsWithIds.put(R.id.tv_guofeng_right_count, 5);
    sViewsWithIds.put(R.id.tv_guofeng_percent_reward, 6);
    sViewsWithIds.put(R.id.guofeng_group, 7);
    sViewsWithIds.put(R.id.network_image, 8);
    sViewsWithIds.put(R.id.choice_list, 9);
    sViewsWithIds.put(R.id.school_status_layout, 10);
    sViewsWithIds.put(R.id.answer_iv_tip, 11);
    sViewsWithIds.put(R.id.answer_tv_tip_count, 12);
    sViewsWithIds.put(R.id.lottie_red_package_view, 13);
    sViewsWithIds.put(R.id.lottie_pop_error_view, 14);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 keeps the binding pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public FragmentGuofengImgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root plus the 14 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentGuofengImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order is alphabetical by field, so the slots are out of sequence. For example, the
    // first argument, answerGuofengIvReward, is slot 4, and the last, tvGuofengRightCount, is slot
    // 5. A wrong index here either throws ClassCastException or silently binds the wrong view of
    // the same type.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ProgressBar) bindings[2]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[11]
        , (TextView) bindings[12]
        , (RecyclerView) bindings[9]
        , (Group) bindings[7]
        , (LottieAnimationView) bindings[14]
        , (LottieAnimationView) bindings[13]
        , (ImageView) bindings[8]
        , (FrameLayout) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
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
    // There are no variables, yet every id returns true.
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
