/*
 * Declares the typed handle for the answer-error fragment layout, where two of the members are
 * nested bindings for included layouts instead of plain views. The protected constructor stores
 * the four references it is given, and a subclass supplies them. The static bind and inflate
 * methods all resolve to ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_answer_error_layout. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * View holder for the fragment_answer_error_layout layout: the two included error cards, the close
 * button and the native ad container.
 */
public abstract class FragmentAnswerErrorLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding; the included card's views are reached through its own fields.
   */
  @NonNull
  public final LayoutAnswerErrorLayoutBinding answerErrorLayout;

  /**
   * Also a nested binding. The subclass observes both, so a whole-binding change inside either one
   * marks this binding dirty.
   */
  @NonNull
  public final LayoutAnswerStreakErrorLayoutBinding answerStreakErrorLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout flAdContainerLayout;

  /**
   * The subclass passes 2 as _localFieldCount, one observed slot per nested binding.
   */
  protected FragmentAnswerErrorLayoutBinding(Object _bindingComponent, View _root, int
      _localFieldCount, LayoutAnswerErrorLayoutBinding answerErrorLayout,
      LayoutAnswerStreakErrorLayoutBinding answerStreakErrorLayout, ImageView closeButton,
      FrameLayout flAdContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerErrorLayout = answerErrorLayout;
    this.answerStreakErrorLayout = answerStreakErrorLayout;
    this.closeButton = closeButton;
    this.flAdContainerLayout = flAdContainerLayout;
  }

  /**
   * Binds an existing view using the default component.
   */
  public static FragmentAnswerErrorLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerErrorLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAnswerErrorLayoutBinding)bind(component, view, R.layout.fragment_answer_error_layout);
  }

  @NonNull
  public static FragmentAnswerErrorLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAnswerErrorLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; with false, parent only provides layout params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerErrorLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentAnswerErrorLayoutBinding)inflateInternal(inflater, R.layout.fragment_answer_error_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerErrorLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach.
    return (FragmentAnswerErrorLayoutBinding)inflateInternal(inflater, R.layout.fragment_answer_error_layout, null, false, component);
  }
}
