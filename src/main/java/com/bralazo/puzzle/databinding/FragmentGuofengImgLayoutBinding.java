/*
 * Holds typed references to the fourteen views of this layout: progress widgets, a picture, an
 * answer list, tip controls, a status container and two Lottie animations. The protected
 * constructor stores whatever views a subclass finds, in parameter order, and checks nothing. The
 * static methods bind an existing view or inflate R.layout.fragment_guofeng_img_layout, all
 * through ViewDataBinding.bind or inflateInternal. The short overloads supply
 * DataBindingUtil.getDefaultComponent(). Its fields differ from FragmentGuofengLayoutBinding's
 * only in guofengGroup and networkImage.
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
 * View holder for the fragment_guofeng_img_layout layout (picture idioms).
 */
public abstract class FragmentGuofengImgLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerGuofengIvReward;

  @NonNull
  public final ProgressBar answerGuofengProgress;

  @NonNull
  public final LinearLayout answerGuofengProgressLayout;

  /**
   * Bound from the view with id answer_iv_tip, so the field name does not mirror its id.
   */
  @NonNull
  public final ImageView answerTipImage;

  @NonNull
  public final TextView answerTvTipCount;

  @NonNull
  public final RecyclerView choiceList;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group guofengGroup;

  /**
   * A LottieAnimationView from the Lottie library; this class only holds the reference and starts
   * no animation.
   */
  @NonNull
  public final LottieAnimationView lottiePopErrorView;

  @NonNull
  public final LottieAnimationView lottieRedPackageView;

  @NonNull
  public final ImageView networkImage;

  @NonNull
  public final FrameLayout schoolStatusLayout;

  @NonNull
  public final TextView tvGuofengPercentReward;

  @NonNull
  public final TextView tvGuofengProgress;

  @NonNull
  public final TextView tvGuofengRightCount;

  /**
   * _localFieldCount goes to ViewDataBinding, and the subclass passes 0 because nothing is
   * observed. The fourteen views follow the alphabetical field order, not the order of their
   * slots.
   */
  protected FragmentGuofengImgLayoutBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ImageView answerGuofengIvReward, ProgressBar answerGuofengProgress,
      LinearLayout answerGuofengProgressLayout, ImageView answerTipImage, TextView answerTvTipCount,
      RecyclerView choiceList, Group guofengGroup, LottieAnimationView lottiePopErrorView,
      LottieAnimationView lottieRedPackageView, ImageView networkImage,
      FrameLayout schoolStatusLayout, TextView tvGuofengPercentReward, TextView tvGuofengProgress,
      TextView tvGuofengRightCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerGuofengIvReward = answerGuofengIvReward;
    this.answerGuofengProgress = answerGuofengProgress;
    this.answerGuofengProgressLayout = answerGuofengProgressLayout;
    this.answerTipImage = answerTipImage;
    this.answerTvTipCount = answerTvTipCount;
    this.choiceList = choiceList;
    this.guofengGroup = guofengGroup;
    this.lottiePopErrorView = lottiePopErrorView;
    this.lottieRedPackageView = lottieRedPackageView;
    this.networkImage = networkImage;
    this.schoolStatusLayout = schoolStatusLayout;
    this.tvGuofengPercentReward = tvGuofengPercentReward;
    this.tvGuofengProgress = tvGuofengProgress;
    this.tvGuofengRightCount = tvGuofengRightCount;
  }

  /**
   * Binds an existing view with the default component.
   */
  public static FragmentGuofengImgLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuofengImgLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGuofengImgLayoutBinding)bind(component, view, R.layout.fragment_guofeng_img_layout);
  }

  @NonNull
  public static FragmentGuofengImgLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuofengImgLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; with false, parent only supplies layout params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuofengImgLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentGuofengImgLayoutBinding)inflateInternal(inflater, R.layout.fragment_guofeng_img_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGuofengImgLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left detached.
    return (FragmentGuofengImgLayoutBinding)inflateInternal(inflater, R.layout.fragment_guofeng_img_layout, null, false, component);
  }
}
