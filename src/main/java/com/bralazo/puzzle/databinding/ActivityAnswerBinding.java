/*
 * Holds typed references to the six views of the answer screen and offers static ways to get one,
 * either by binding a view that is already inflated or by inflating activity_answer, with or
 * without a parent. Every factory ends in bind or inflateInternal with the activity_answer layout
 * id. The variants that take no component pass DataBindingUtil's default component. This abstract
 * class only stores the views, and a subclass keeps the rebind bookkeeping.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * View holder for the activity_answer layout: the top bar, the answer fragment container, the
 * banner container and the container the error screen goes into.
 */
public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout answerAdContainer;

  @NonNull
  public final FrameLayout answerContainerLayout;

  @NonNull
  public final ImageView answerIvBack;

  @NonNull
  public final ImageView answerIvRedPackage;

  @NonNull
  public final TextView answerTvMoney;

  @NonNull
  public final FrameLayout fragmentContainerLayout;

  /**
   * Each view is stored once in a final field; _localFieldCount tells the base class how many
   * observed fields the subclass tracks.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout answerAdContainer, FrameLayout answerContainerLayout, ImageView answerIvBack,
      ImageView answerIvRedPackage, TextView answerTvMoney, FrameLayout fragmentContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerAdContainer = answerAdContainer;
    this.answerContainerLayout = answerContainerLayout;
    this.answerIvBack = answerIvBack;
    this.answerIvRedPackage = answerIvRedPackage;
    this.answerTvMoney = answerTvMoney;
    this.fragmentContainerLayout = fragmentContainerLayout;
  }

  public static ActivityAnswerBinding bindView(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The activity_answer layout id tells the base class which binding to build for this view; the
    // result is cast to this type.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }

  @NonNull
  public static ActivityAnswerBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, by way of inflateViewWithComponent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout params.
    return (ActivityAnswerBinding)inflateInternal(inflater, R.layout.activity_answer, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout params on the root in the XML are not applied, and the view
    // stays detached until added elsewhere.
    return (ActivityAnswerBinding)inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }
}
