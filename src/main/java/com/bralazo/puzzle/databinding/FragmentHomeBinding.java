/*
 * Declares typed handles to the views of the fragment_home layout and the static entry points that
 * produce them. The bind methods wrap a view that is already inflated. The inflate methods build
 * the layout from R.layout.fragment_home. Both go through ViewDataBinding and cast the result to
 * this type. Each method without a component argument forwards DataBindingUtil's default component
 * to the deprecated counterpart that takes one explicitly. The views arrive through the protected
 * constructor, which FragmentHomeBindingImpl calls with slots from its mapped array.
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
 * View holder for the fragment_home layout. Every field is final and set once in the constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerTab1;

  @NonNull
  public final TextView answerTab2;

  @NonNull
  public final TextView answerTab3;

  @NonNull
  public final TextView answerTab4;

  @NonNull
  public final TextView cloudTv1;

  @NonNull
  public final TextView cloudTv2;

  @NonNull
  public final LinearLayout homeCloudGroup;

  @NonNull
  public final TextView homeMoneyTv;

  @NonNull
  public final TextView intrude;

  @NonNull
  public final TextView photoBg;

  @NonNull
  public final FrameLayout schoolStatusLayout;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and
   * FragmentHomeBindingImpl passes 0. The views must be passed in exactly this parameter order.
   * Most of them are TextViews, so swapping two would still compile and silently bind the wrong
   * view.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerTab1, TextView answerTab2, TextView answerTab3, TextView answerTab4, TextView cloudTv1, TextView cloudTv2, LinearLayout homeCloudGroup, TextView homeMoneyTv, TextView intrude, TextView photoBg, FrameLayout schoolStatusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTab1 = answerTab1;
    this.answerTab2 = answerTab2;
    this.answerTab3 = answerTab3;
    this.answerTab4 = answerTab4;
    this.cloudTv1 = cloudTv1;
    this.cloudTv2 = cloudTv2;
    this.homeCloudGroup = homeCloudGroup;
    this.homeMoneyTv = homeMoneyTv;
    this.intrude = intrude;
    this.photoBg = photoBg;
    this.schoolStatusLayout = schoolStatusLayout;
  }

  /**
   * Wraps a view already inflated from fragment_home, using the default component held by
   * DataBindingUtil.
   */
  public static FragmentHomeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library picks the binding class for fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }

  @NonNull
  public static FragmentHomeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent; with false, parent only
    // supplies layout params for the root.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates and binds in one step. The cast holds because the layout id is
    // fixed to fragment_home.
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent overload, with a null parent and no attachment.
    return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
}
