/*
 * Holds the bindings of the three red packet layouts included in the red packet screen, one each
 * for the new-user open, normal open and closed states, rather than plain views. Static factories
 * either bind an inflated view or inflate activity_red_package_new. Those without a component
 * argument pass DataBindingUtil's default component, and all of them end in bind or
 * inflateInternal. A subclass links the three child bindings to this one.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * View holder for the activity_red_package_new layout. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivityRedPackageNewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRedPackageCloseBinding redPackageClose;

  @NonNull
  public final LayoutRedPackageNewOpenBinding redPackageNewUser;

  @NonNull
  public final LayoutRedPackageOpenBinding redPackageNormal;

  /**
   * Each child binding is stored once; _localFieldCount tells the base class how many observed
   * fields the subclass tracks, one per child in the subclass.
   */
  protected ActivityRedPackageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRedPackageCloseBinding redPackageClose, LayoutRedPackageNewOpenBinding redPackageNewUser, LayoutRedPackageOpenBinding redPackageNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redPackageClose = redPackageClose;
    this.redPackageNewUser = redPackageNewUser;
    this.redPackageNormal = redPackageNormal;
  }

  public static ActivityRedPackageNewBinding bindView(@NonNull View view) {
    // The default component may be null if DataBindingUtil was never given one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPackageNewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The activity_red_package_new layout id picks the binding the base class builds; the result
    // is cast to this type.
    return (ActivityRedPackageNewBinding)bind(component, view, R.layout.activity_red_package_new);
  }

  @NonNull
  public static ActivityRedPackageNewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPackageNewBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards the caller's parent and attach flag with the default component.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedPackageNewBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent true adds the root to parent; false only uses parent for layout params.
    return (ActivityRedPackageNewBinding)inflateInternal(inflater, R.layout.activity_red_package_new, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRedPackageNewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root has no layout params from the XML and stays detached.
    return (ActivityRedPackageNewBinding)inflateInternal(inflater, R.layout.activity_red_package_new, null, false, component);
  }
}
