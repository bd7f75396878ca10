/*
 * A typed holder for the three views of layout_red_package_new_open, plus factories that bind an
 * existing view or inflate the layout. The non-deprecated factories add
 * DataBindingUtil.getDefaultComponent() and call the deprecated versions. Those pass this layout
 * id to the ViewDataBinding helper bind or inflateInternal and cast the result. The subclass
 * constructs the holder with views taken from mapBindings slots.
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
 * View holder for the layout_red_package_new_open layout. Every field is final and set once in the
 * constructor.
 */
public abstract class LayoutRedPackageNewOpenBinding extends ViewDataBinding {
  /**
   * Filled from slot 2, the view with id red_package_iv_new_accept.
   */
  @NonNull
  public final ImageView redPackageIvNewAccept;

  /**
   * The root LinearLayout from slot 0.
   */
  @NonNull
  public final LinearLayout redPackageNewOpenRoot;

  /**
   * Filled from slot 1, red_package_tv_new_money, so the slot order differs from the field order.
   */
  @NonNull
  public final TextView redPackageTvNewMoney;

  protected LayoutRedPackageNewOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView redPackageIvNewAccept, LinearLayout redPackageNewOpenRoot, TextView redPackageTvNewMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redPackageIvNewAccept = redPackageIvNewAccept;
    this.redPackageNewOpenRoot = redPackageNewOpenRoot;
    this.redPackageTvNewMoney = redPackageTvNewMoney;
  }

  /**
   * The view must come from layout_red_package_new_open, since bind is given that layout id.
   */
  public static LayoutRedPackageNewOpenBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRedPackageNewOpenBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRedPackageNewOpenBinding)bind(component, view, R.layout.layout_red_package_new_open);
  }

  @NonNull
  public static LayoutRedPackageNewOpenBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRedPackageNewOpenBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. If parent is null, nothing is
    // attached.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRedPackageNewOpenBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutRedPackageNewOpenBinding)inflateInternal(inflater, R.layout.layout_red_package_new_open, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRedPackageNewOpenBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent.
    return (LayoutRedPackageNewOpenBinding)inflateInternal(inflater, R.layout.layout_red_package_new_open, null, false, component);
  }
}
