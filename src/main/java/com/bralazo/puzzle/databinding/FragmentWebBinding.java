/*
 * Declares typed references to the views of the fragment_web layout, among them a WebView, a
 * ProgressBar and a Toolbar. It also gives static ways to get a binding, either by binding an
 * existing view or by inflating the layout. Bind paths end in ViewDataBinding.bind and inflate
 * paths end in inflateInternal, each with R.layout.fragment_web, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The subclass supplies the seven
 * views through the protected constructor.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Stores the views in parameter order; two LinearLayouts are passed, so swapping rootContainer
   * and webContainer at a call site would still compile but would wire the wrong views.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView, LinearLayout rootContainer, ImageView backImage,
      TextView titleText, Toolbar toolbar, LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
    this.rootContainer = rootContainer;
    this.backImage = backImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
  }

  public static FragmentWebBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the fragment_web id to this type.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }

  @NonNull
  public static FragmentWebBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent; when it is false, parent
    // only supplies layout parameters for the root.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentWebBinding)inflateInternal(inflater, R.layout.fragment_web, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWebBinding)inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }
}
