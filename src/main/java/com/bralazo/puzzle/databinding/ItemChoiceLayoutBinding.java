/*
 * Declares typed references to the two views of the item_choice_layout layout, an ImageView and a
 * ContourTextView. It also provides static ways to get a binding, either by binding an existing
 * view or by inflating the layout. Bind calls end in ViewDataBinding.bind and inflate calls end in
 * inflateInternal, each with R.layout.item_choice_layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemChoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ContourTextView optionText;

  /**
   * The subclass supplies the two views, which are stored once and never replaced.
   */
  protected ItemChoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ContourTextView optionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.optionText = optionText;
  }

  public static ItemChoiceLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChoiceLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemChoiceLayoutBinding)bind(component, view, R.layout.item_choice_layout);
  }

  @NonNull
  public static ItemChoiceLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChoiceLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated item is added to parent; with false, parent only
    // provides layout parameters for the item.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChoiceLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemChoiceLayoutBinding)inflateInternal(inflater, R.layout.item_choice_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemChoiceLayoutBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so nothing is attached and the root's XML layout parameters stay
    // unresolved.
    return (ItemChoiceLayoutBinding)inflateInternal(inflater, R.layout.item_choice_layout, null, false, component);
  }
}
