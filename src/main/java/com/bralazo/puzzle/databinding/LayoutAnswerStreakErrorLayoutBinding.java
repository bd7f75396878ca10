/*
 * Holds the keep button of the streak error card and provides the ways to get a binding for
 * layout_answer_streak_error_layout. A binding can come from an existing view or from inflating a
 * new one, with or without a parent. Each non-deprecated factory adds
 * DataBindingUtil.getDefaultComponent() and calls its deprecated counterpart. That counterpart
 * calls the ViewDataBinding helper bind or inflateInternal with the layout id and casts the
 * result.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * View holder for layout_answer_streak_error_layout, the streak error card with its keep button.
 */
public abstract class LayoutAnswerStreakErrorLayoutBinding extends ViewDataBinding {
  /**
   * A TextView rather than a Button. The subclass fills it from the view with id tv_keep_success.
   */
  @NonNull
  public final TextView keepButton;

  protected LayoutAnswerStreakErrorLayoutBinding(Object _bindingComponent, View _root, int
      _localFieldCount, TextView keepButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keepButton = keepButton;
  }

  /**
   * The view must come from this layout, because bind is given its layout id.
   */
  public static LayoutAnswerStreakErrorLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnswerStreakErrorLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAnswerStreakErrorLayoutBinding)bind(component, view, R.layout.layout_answer_streak_error_layout);
  }

  @NonNull
  public static LayoutAnswerStreakErrorLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAnswerStreakErrorLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only has an effect when parent is non-null.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerStreakErrorLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutAnswerStreakErrorLayoutBinding)inflateInternal(inflater, R.layout.layout_answer_streak_error_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerStreakErrorLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as inflateViewWithParentAndComponent with a null parent and nothing attached.
    return (LayoutAnswerStreakErrorLayoutBinding)inflateInternal(inflater, R.layout.layout_answer_streak_error_layout, null, false, component);
  }
}
