/*
 * Holds typed references to the fourteen views of the word-riddle layout: progress widgets, a
 * questions text, an answer list, tip controls, a status container and two Lottie animations. The
 * protected constructor only stores the views a subclass passes in, in parameter order. The static
 * methods bind an existing view or inflate R.layout.fragment_guofeng_layout through
 * ViewDataBinding.bind or inflateInternal. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component versions.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bralazo.puzzle.R;

/**
 * View holder for the fragment_guofeng_layout layout (word riddles).
 */
public abstract class FragmentGuofengLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerGuofengIvReward;

  @NonNull
  public final ProgressBar answerGuofengProgress;

  @NonNull
  public final LinearLayout answerGuofengProgressLayout;

  @NonNull
  public final ImageView answerTipImage;

  @NonNull
  public final TextView answerTvTipCount;

  /**
   * A RecyclerView; this class only holds the reference and sets no adapter.
   */
  @NonNull
  public final RecyclerView choiceList;

  @NonNull
  public final LottieAnimationView lottiePopErrorView;

  @NonNull
  public final LottieAnimationView lottieRedPackageView;

  /**
   * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group schoolGroup;

  @NonNull
  public final FrameLayout schoolStatusLayout;

  @NonNull
  public final TextView tvGuofengPercentReward;

  @NonNull
  public final TextView tvGuofengProgress;

  /**
   * Takes the place of the picture view that the image variant holds as networkImage.
   */
  @NonNull
  public final TextView tvGuofengQuestions;

  @NonNull
  public final TextView tvGuofengRightCount;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The fourteen views are assigned in
   * this alphabetical parameter order, so a subclass must cast its slots to match it, not its id
   * order.
   */
  protected FragmentGuofengLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView answerGuofengIvReward, ProgressBar answerGuofengProgress,
      LinearLayout answerGuofengProgressLayout, ImageView answerTipImage, TextView answerTvTipCount,
      RecyclerView choiceList, LottieAnimationView lottiePopErrorView,
      LottieAnimationView lottieRedPackageView, Group schoolGroup, FrameLayout schoolStatusLayout,
      TextView tvGuofengPercentReward, TextView tvGuofengProgress, TextView tvGuofengQuestions,
      TextView tvGuofengRightCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerGuofengIvReward = answerGuofengIvReward;
    this.answerGuofengProgress = answerGuofengProgress;
    this.answerGuofengProgressLayout = answerGuofengProgressLayout;
    this.answerTipImage = answerTipImage;
    this.answerTvTipCount = answerTvTipCount;
    this.choiceList = choiceList;
    this.lottiePopErrorView = lottiePopErrorView;
    this.lottieRedPackageView = lottieRedPackageView;
    this.schoolGroup = schoolGroup;
    this.schoolStatusLayout = schoolStatusLayout;
    this.tvGuofengPercentReward = tvGuofengPercentReward;
    this.tvGuofengProgress = tvGuofengProgress;
    this.tvGuofengQuestions = tvGuofengQuestions;
    this.tvGuofengRightCount = tvGuofengRightCount;
  }

  /**
   * Binds an existing view with the default component.
   */
  public static FragmentGuofengLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuofengLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGuofengLayoutBinding)bind(component, view, R.layout.fragment_guofeng_layout);
  }

  @NonNull
  public static FragmentGuofengLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuofengLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; with false, parent only supplies layout params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuofengLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentGuofengLayoutBinding)inflateInternal(inflater, R.layout.fragment_guofeng_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGuofengLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent variant with a null parent and attachToParent false.
    return (FragmentGuofengLayoutBinding)inflateInternal(inflater, R.layout.fragment_guofeng_layout, null, false, component);
  }
}
