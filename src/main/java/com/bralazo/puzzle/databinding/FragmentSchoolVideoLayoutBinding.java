/*
 * Exposes the fifteen views of fragment_school_video_layout as final fields and offers static
 * methods that bind an existing view or inflate the layout. One of these views is a
 * StandardGSYVideoPlayer from the GSYVideoPlayer library. Every path reaches ViewDataBinding's
 * bind or inflateInternal with R.layout.fragment_school_video_layout and casts the result to this
 * type. Methods without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads that accept one. A subclass supplies the views through the protected
 * constructor and decides which mapped slot feeds each field.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * View holder for the fragment_school_video_layout layout (video riddles).
 */
public abstract class FragmentSchoolVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerIvReward;

  @NonNull
  public final ProgressBar answerProgress;

  @NonNull
  public final LinearLayout answerProgressLayout;

  @NonNull
  public final TextView answerTvQuestion;

  @NonNull
  public final TextView answerTvTipCount;

  @NonNull
  public final TextView answerTvTips;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Group. It applies shared visibility changes to the views it references
   * rather than holding them as children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView answerTipImage;

  @NonNull
  public final LottieAnimationView lottiePopErrorView;

  @NonNull
  public final LottieAnimationView lottieRedPackageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSchoolPercentReward;

  @NonNull
  public final TextView tvSchoolVideoProgress;

  /**
   * Typed as StandardGSYVideoPlayer, so callers reach the player's API directly without casting.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Fields are assigned in parameter order, so a subclass must keep to that order. Same-typed
   * neighbours, such as answerTvTipCount and answerTvTips or tvSchoolPercentReward and
   * tvSchoolVideoProgress, would still compile if swapped and would bind the wrong view.
   */
  protected FragmentSchoolVideoLayoutBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ImageView answerIvReward, ProgressBar answerProgress,
      LinearLayout answerProgressLayout, TextView answerTvQuestion, TextView answerTvTipCount,
      TextView answerTvTips, FrameLayout frameLayout, Group group, ImageView answerTipImage,
      LottieAnimationView lottiePopErrorView, LottieAnimationView lottieRedPackageView,
      RecyclerView recyclerView, TextView tvSchoolPercentReward, TextView tvSchoolVideoProgress,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerIvReward = answerIvReward;
    this.answerProgress = answerProgress;
    this.answerProgressLayout = answerProgressLayout;
    this.answerTvQuestion = answerTvQuestion;
    this.answerTvTipCount = answerTvTipCount;
    this.answerTvTips = answerTvTips;
    this.frameLayout = frameLayout;
    this.group = group;
    this.answerTipImage = answerTipImage;
    this.lottiePopErrorView = lottiePopErrorView;
    this.lottieRedPackageView = lottieRedPackageView;
    this.recyclerView = recyclerView;
    this.tvSchoolPercentReward = tvSchoolPercentReward;
    this.tvSchoolVideoProgress = tvSchoolVideoProgress;
    this.videoPlayer = videoPlayer;
  }

  public static FragmentSchoolVideoLayoutBinding bindView(@NonNull View view) {
    // Binds an existing view with the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchoolVideoLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The fixed layout id is what makes the cast to this type hold.
    return (FragmentSchoolVideoLayoutBinding)bind(component, view, R.layout.fragment_school_video_layout);
  }

  @NonNull
  public static FragmentSchoolVideoLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSchoolVideoLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent; with false, it stays detached but
    // still gets parent's layout params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSchoolVideoLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates and binds in one step, with the component passed through unchanged.
    return (FragmentSchoolVideoLayoutBinding)inflateInternal(inflater, R.layout.fragment_school_video_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSchoolVideoLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent overload with a null parent and no attachment.
    return (FragmentSchoolVideoLayoutBinding)inflateInternal(inflater, R.layout.fragment_school_video_layout, null, false, component);
  }
}
