/*
 * Gives typed access to the eight views of layout_red_package_close, plus the factories that
 * produce a binding for it. Callers either bind a view already inflated from that layout or
 * inflate a fresh one, optionally under a parent. The short forms supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which call bind or
 * inflateInternal with the layout id and cast the result. All eight views arrive through the
 * protected constructor from the subclass, which takes them from mapBindings slots.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * View holder for the layout_red_package_close layout. Every field is final and set once in the
 * constructor.
 */
public abstract class LayoutRedPackageCloseBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the view with id red_pack_tv_count_down.
   */
  @NonNull
  public final TextView redPackTvCountDown;

  /**
   * Comes from slot 7, the last id in the subclass table, even though it is the second constructor
   * argument.
   */
  @NonNull
  public final FrameLayout redPackageAdLayout;

  /**
   * The root view from slot 0. The subclass clears its tag through this field instead of keeping
   * its own root reference.
   */
  @NonNull
  public final LinearLayout redPackageCloseRoot;

  @NonNull
  public final ImageView redPackageIvExtraClose;

  @NonNull
  public final ImageView redPackageIvExtraOpen;

  @NonNull
  public final TextView redPackageTvExtraMoney;

  @NonNull
  public final TextView redPackageTvMyMoney;

  @NonNull
  public final TextView tvMakeMore;

  /**
   * The parameters follow the field names in character order, not the slot order, so
   * redPackTvCountDown comes first because uppercase T sorts before lowercase a.
   */
  protected LayoutRedPackageCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView redPackTvCountDown, FrameLayout redPackageAdLayout, LinearLayout redPackageCloseRoot, ImageView redPackageIvExtraClose, ImageView redPackageIvExtraOpen, TextView redPackageTvExtraMoney, TextView redPackageTvMyMoney, TextView tvMakeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redPackTvCountDown = redPackTvCountDown;
    this.redPackageAdLayout = redPackageAdLayout;
    this.redPackageCloseRoot = redPackageCloseRoot;
    this.redPackageIvExtraClose = redPackageIvExtraClose;
    this.redPackageIvExtraOpen = redPackageIvExtraOpen;
    this.redPackageTvExtraMoney = redPackageTvExtraMoney;
    this.redPackageTvMyMoney = redPackageTvMyMoney;
    this.tvMakeMore = tvMakeMore;
  }

  public static LayoutRedPackageCloseBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRedPackageCloseBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view should come from layout_red_package_close, because bind is given that layout id.
    return (LayoutRedPackageCloseBinding)bind(component, view, R.layout.layout_red_package_close);
  }

  @NonNull
  public static LayoutRedPackageCloseBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRedPackageCloseBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only takes effect when parent is non-null.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRedPackageCloseBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutRedPackageCloseBinding)inflateInternal(inflater, R.layout.layout_red_package_close, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRedPackageCloseBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root is left unattached.
    return (LayoutRedPackageCloseBinding)inflateInternal(inflater, R.layout.layout_red_package_close, null, false, component);
  }
}
