/*
 * Declares typed references to the twelve views of the fragment_withdraw layout, among them a
 * RecyclerView, two TXJL1TextView instances and one TXJL2TextView. It also provides static ways to
 * get a binding, either by binding an existing view or by inflating the layout. Bind paths reach
 * ViewDataBinding.bind and inflate paths reach inflateInternal, each with
 * R.layout.fragment_withdraw, and the overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). The subclass passes the views through the protected
 * constructor, and the fields never change afterward.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.puzzle.R;
import com.bralazo.puzzle.view.TXJL1TextView;
import com.bralazo.puzzle.view.TXJL2TextView;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView canWithdraw;

  @NonNull
  public final TextView loginBg;

  @NonNull
  public final TXJL2TextView bottomFrame;

  @NonNull
  public final RecyclerView btnWith;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView accountTv;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ImageView circleOne;

  @NonNull
  public final FrameLayout circleTwo;

  @NonNull
  public final TXJL1TextView accountIcon;

  @NonNull
  public final TXJL1TextView wxTv;

  /**
   * Takes the twelve views in a fixed order and stores each in the field of the same name; several
   * parameters share a type, for example four ImageViews and two TXJL1TextViews, so reordering
   * arguments would still compile but would wire the wrong views.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBg, TextView canWithdraw, TextView loginBg,
      TXJL2TextView bottomFrame, RecyclerView btnWith, ImageView photo,
      ImageView accountTv, ImageView topImg, ImageView circleOne, FrameLayout circleTwo,
      TXJL1TextView accountIcon, TXJL1TextView wxTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.canWithdraw = canWithdraw;
    this.loginBg = loginBg;
    this.bottomFrame = bottomFrame;
    this.btnWith = btnWith;
    this.photo = photo;
    this.accountTv = accountTv;
    this.topImg = topImg;
    this.circleOne = circleOne;
    this.circleTwo = circleTwo;
    this.accountIcon = accountIcon;
    this.wxTv = wxTv;
  }

  public static FragmentWithdrawBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }

  @NonNull
  public static FragmentWithdrawBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithdrawBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentWithdrawBinding)inflateInternal(inflater, R.layout.fragment_withdraw, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root's XML layout parameters are not
    // applied until the root is added to a parent.
    return (FragmentWithdrawBinding)inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }
}
