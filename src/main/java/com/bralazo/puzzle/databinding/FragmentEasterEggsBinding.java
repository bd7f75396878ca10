/*
 * Gives the easter-eggs fragment layout a binding type with no view fields, only the root that
 * ViewDataBinding keeps. Its static bind and inflate methods resolve through ViewDataBinding.bind
 * or inflateInternal with R.layout.fragment_easter_eggs. The short overloads add
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * View holder for the fragment_easter_eggs layout, which binds no views.
 */
public abstract class FragmentEasterEggsBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no views to store.
   */
  protected FragmentEasterEggsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentEasterEggsBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEasterEggsBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEasterEggsBinding)bind(component, view, R.layout.fragment_easter_eggs);
  }

  @NonNull
  public static FragmentEasterEggsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEasterEggsBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent or only takes its layout
    // params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEasterEggsBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentEasterEggsBinding)inflateInternal(inflater, R.layout.fragment_easter_eggs, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEasterEggsBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return (FragmentEasterEggsBinding)inflateInternal(inflater, R.layout.fragment_easter_eggs, null, false, component);
  }
}
