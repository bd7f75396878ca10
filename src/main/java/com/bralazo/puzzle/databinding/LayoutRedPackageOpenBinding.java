/*
 * Gives typed access to the six views of the layout_red_package_open layout and offers static
 * factories to build that access. The bind factories attach to a view tree that is already
 * inflated, and the inflate factories create the tree first. Each factory ends in
 * ViewDataBinding.bind or inflateInternal with this layout's id and casts the result to this type.
 * The factories that take no component argument pass DataBindingUtil's default component.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * View holder for the layout_red_package_open layout. Every field is final and set once in the
 * constructor.
 */
public abstract class LayoutRedPackageOpenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNormalOpen;

  @NonNull
  public final TextView redPackTvCountDown;

  @NonNull
  public final ImageView redPackageIvClose;

  @NonNull
  public final LinearLayout redPackageOpenRoot;

  @NonNull
  public final TextView redPackageTvNormalTitle;

  @NonNull
  public final TextView redPackageTvWithDraw;

  /**
   * _localFieldCount is passed straight to ViewDataTBinding; the Impl subclass passes 0 because it
   * observes no fields.
   */
  protected LayoutRedPackageOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNormalOpen, TextView redPackTvCountDown, ImageView redPackageIvClose, LinearLayout redPackageOpenRoot, TextView redPackageTvNormalTitle, TextView redPackageTvWithDraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNormalOpen = ivNormalOpen;
    this.redPackTvCountDown = redPackTvCountDown;
    this.redPackageIvClose = redPackageIvClose;
    this.redPackageOpenRoot = redPackageOpenRoot;
    this.redPackageTvNormalTitle = redPackageTvNormalTitle;
    this.redPackageTvWithDraw = redPackageTvWithDraw;
  }

  /**
   * The view must have been inflated from layout_red_package_open, because the binding that bind
   * returns for that layout id is cast to this type.
   */
  public static LayoutRedPackageOpenBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRedPackageOpenBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRedPackageOpenBinding)bind(component, view, R.layout.layout_red_package_open);
  }

  @NonNull
  public static LayoutRedPackageOpenBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Even when attachToParent is false, a non-null parent still supplies the layout params for the
   * inflated root.
   */
  @NonNull
  public static LayoutRedPackageOpenBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRedPackageOpenBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutRedPackageOpenBinding)inflateInternal(inflater, R.layout.layout_red_package_open, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRedPackageOpenBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // is left for the caller to add.
    return (LayoutRedPackageOpenBinding)inflateInternal(inflater, R.layout.layout_red_package_open, null, false, component);
  }
}
