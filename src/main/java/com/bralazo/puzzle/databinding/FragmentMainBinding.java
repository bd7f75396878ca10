/*
 * Holds the ViewPager2 and the three Lottie animation views of the fragment_main layout, and
 * offers static ways to obtain them. bindView wraps an existing view. The inflate methods build
 * the layout through ViewDataBinding.inflateInternal, with or without a parent. Calls that lack a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bralazo.puzzle.R;

/**
 * View holder for the fragment_main layout. Every field is final and set once in the constructor.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final LottieAnimationView tab1;

  @NonNull
  public final LottieAnimationView tab2;

  @NonNull
  public final LottieAnimationView tab3;

  /**
   * FragmentMainBindingImpl supplies slots 1 to 4 of its mapped array. The three tab parameters
   * share a type, so passing them in the wrong order would compile.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 mainViewpager, LottieAnimationView tab1, LottieAnimationView tab2, LottieAnimationView tab3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainViewpager = mainViewpager;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  /**
   * Forwards to bindViewWithComponent with the default component.
   */
  public static FragmentMainBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The fixed R.layout.fragment_main id is what makes the cast to this type hold.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }

  @NonNull
  public static FragmentMainBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with attachToParent false, parent still shapes the root's layout params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentMainBinding)inflateInternal(inflater, R.layout.fragment_main, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parent overload with a null parent and attachToParent false.
    return (FragmentMainBinding)inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }
}
