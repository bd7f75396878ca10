/*
 * Declares typed references to an ImageView and a ContourTextView in the
 * item_guofeng_choice_layout layout. It also offers static ways to get a binding, either by
 * binding an existing view or by inflating the layout. Bind calls end in ViewDataBinding.bind and
 * inflate calls end in inflateInternal, each with R.layout.item_guofeng_choice_layout, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). Its fields and
 * constructor match those of ItemChoiceLayoutBinding, but both types extend ViewDataBinding
 * directly, so a binding of one cannot be cast to the other.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;
import com.bralazo.puzzle.view.ContourTextView;

public abstract class ItemGuofengChoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ContourTextView optionText;

  /**
   * Stores the two views passed in by a subclass; they stay fixed for the binding's lifetime.
   */
  protected ItemGuofengChoiceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, ContourTextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.optionText = optionText;
  }

  public static ItemGuofengChoiceLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuofengChoiceLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemGuofengChoiceLayoutBinding)bind(component, view, R.layout.item_guofeng_choice_layout);
  }

  @NonNull
  public static ItemGuofengChoiceLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGuofengChoiceLayoutBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root joins parent; when it is false, parent only
    // shapes the root's layout parameters.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuofengChoiceLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemGuofengChoiceLayoutBinding)inflateInternal(inflater, R.layout.item_guofeng_choice_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemGuofengChoiceLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemGuofengChoiceLayoutBinding)inflateInternal(inflater, R.layout.item_guofeng_choice_layout, null, false, component);
  }
}
