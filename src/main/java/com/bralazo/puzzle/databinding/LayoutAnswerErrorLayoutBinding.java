/*
 * Exposes the error card's close image and creates the binding either from an existing view or by
 * inflating layout_answer_error_layout. The short factories use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions that take a
 * component. Those call bind or inflateInternal with this layout id and cast the result to this
 * class. Only the subclass constructor supplies the ImageView.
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

/**
 * View holder for layout_answer_error_layout, the brain teaser error card with its close button.
 */
public abstract class LayoutAnswerErrorLayoutBinding extends ViewDataBinding {
  /**
   * The subclass fills this from the view with id iv_answer_error_close, whose name differs from
   * this field's name.
   */
  @NonNull
  public final ImageView closeLayoutButton;

  protected LayoutAnswerErrorLayoutBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ImageView closeLayoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayoutButton = closeLayoutButton;
  }

  /**
   * Expects a view inflated from layout_answer_error_layout, since bind is given that layout id.
   */
  public static LayoutAnswerErrorLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnswerErrorLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAnswerErrorLayoutBinding)bind(component, view, R.layout.layout_answer_error_layout);
  }

  @NonNull
  public static LayoutAnswerErrorLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAnswerErrorLayoutBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. If parent is null, nothing is
    // attached.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerErrorLayoutBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutAnswerErrorLayoutBinding)inflateInternal(inflater, R.layout.layout_answer_error_layout, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerErrorLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller adds the root to a container
    // itself.
    return (LayoutAnswerErrorLayoutBinding)inflateInternal(inflater, R.layout.layout_answer_error_layout, null, false, component);
  }
}
