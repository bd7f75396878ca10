/*
 * Holds a typed reference to the one text view of the easter eggs screen and offers static
 * factories that either bind an inflated view or inflate activity_easter_eggs. Factories without a
 * component argument pass DataBindingUtil's default component to those with one. All of them end
 * in bind or inflateInternal with the layout id, and a subclass keeps the rebind state.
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
 * View holder for the activity_easter_eggs layout.
 */
public abstract class ActivityEasterEggsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvKnow;

  /**
   * The text view is stored once; _localFieldCount is the number of observed fields the subclass
   * tracks.
   */
  protected ActivityEasterEggsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvKnow = tvKnow;
  }

  public static ActivityEasterEggsBinding bindView(@NonNull View view) {
    // The default component is null unless one was set in DataBindingUtil.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEasterEggsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The activity_easter_eggs layout id tells the base class which binding to build; the result
    // is cast to this type.
    return (ActivityEasterEggsBinding)bind(component, view, R.layout.activity_easter_eggs);
  }

  @NonNull
  public static ActivityEasterEggsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEasterEggsBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEasterEggsBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent true adds the root to parent; false only borrows parent's layout params.
    return (ActivityEasterEggsBinding)inflateInternal(inflater, R.layout.activity_easter_eggs, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEasterEggsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root detached, without the layout params from the XML.
    return (ActivityEasterEggsBinding)inflateInternal(inflater, R.layout.activity_easter_eggs, null, false, component);
  }
}
