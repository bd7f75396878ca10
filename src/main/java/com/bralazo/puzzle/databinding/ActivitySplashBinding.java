/*
 * Holds typed references to the splash layout's views and gives static ways to get them, either by
 * binding a view that is already inflated or by inflating R.layout.activity_splash. The protected
 * constructor only stores what a subclass passes in, so finding the views is the subclass's job.
 * Each static route ends in ViewDataBinding.bind or inflateInternal. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated component variants.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;
import com.bralazo.puzzle.view.TXJL1TextView;

/**
 * View holder for the activity_splash layout. Every field is final and set once in the constructor.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TXJL1TextView agreementNo;

  @NonNull
  public final TXJL1TextView agreementYes;

  @NonNull
  public final ConstraintLayout guideConsRemindeLayout;

  @NonNull
  public final TXJL1TextView guideTvRemindTv;

  @NonNull
  public final FrameLayout splashAd;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The
   * remaining arguments are assigned to the fields in parameter order, so a subclass must pass the
   * views in exactly this order.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TXJL1TextView agreementNo, TXJL1TextView agreementYes, ConstraintLayout guideConsRemindeLayout, TXJL1TextView guideTvRemindTv, FrameLayout splashAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementNo = agreementNo;
    this.agreementYes = agreementYes;
    this.guideConsRemindeLayout = guideConsRemindeLayout;
    this.guideTvRemindTv = guideTvRemindTv;
    this.splashAd = splashAd;
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivitySplashBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which layout the view was inflated from.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }

  @NonNull
  public static ActivitySplashBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to any container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the caller must add the
    // root itself.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent variant with a null parent and attachToParent false.
    return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
}
