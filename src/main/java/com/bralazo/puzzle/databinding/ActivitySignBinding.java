/*
 * Holds typed references to the banner container and the sign-in text of the sign screen, and
 * offers static factories that either bind an inflated view or inflate activity_sign. Factories
 * without a component argument pass DataBindingUtil's default component to those that take one,
 * and every one ends in bind or inflateInternal with the layout id. A subclass keeps the rebind
 * state.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * View holder for the activity_sign layout. Every field is final and set once in the
 * constructor.
 */
public abstract class ActivitySignBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adGroup;

  @NonNull
  public final TextView signIn;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; adGroup and signIn are
   * stored as given.
   */
  protected ActivitySignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adGroup, TextView signIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adGroup = adGroup;
    this.signIn = signIn;
  }

  public static ActivitySignBinding bindView(@NonNull View view) {
    // The default component is null unless one was set in DataBindingUtil.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The activity_sign layout id tells the base class which binding to build; the result is cast
    // to this type.
    return (ActivitySignBinding)bind(component, view, R.layout.activity_sign);
  }

  @NonNull
  public static ActivitySignBinding inflateView(@NonNull LayoutInflater inflater) {
    // Goes through inflateViewWithComponent, so the root has no parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent true adds the root to parent; false only uses parent to build layout params.
    return (ActivitySignBinding)inflateInternal(inflater, R.layout.activity_sign, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySignBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the XML are not applied and the root is
    // not attached.
    return (ActivitySignBinding)inflateInternal(inflater, R.layout.activity_sign, null, false, component);
  }
}
