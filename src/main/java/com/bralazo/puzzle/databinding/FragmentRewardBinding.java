/*
 * Gives typed access to the fragment_reward views and provides static methods that bind or inflate
 * that layout. The views include three HProgressBar widgets and a TXJL1TextView from the app's own
 * view packages. Every path goes through ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_reward and casts the result. Methods without a component argument use
 * DataBindingUtil's default component. FragmentRewardBindingImpl supplies the views through the
 * protected constructor.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;
import com.bralazo.puzzle.util.custom.HProgressBar;
import com.bralazo.puzzle.view.TXJL1TextView;

/**
 * View holder for the fragment_reward layout. Every field is final and set once in the
 * constructor.
 */
public abstract class FragmentRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView jackpotMoney;

  @NonNull
  public final HProgressBar progress100;

  @NonNull
  public final HProgressBar progress150;

  @NonNull
  public final HProgressBar progress50;

  /**
   * Declared as TXJL1TextView, so the view under reward_back must be that type or the cast that
   * fills this field fails.
   */
  @NonNull
  public final TXJL1TextView rewardBack;

  @NonNull
  public final ImageView rewardGet;

  @NonNull
  public final ImageView rewardGet100;

  @NonNull
  public final ImageView rewardGet150;

  @NonNull
  public final ImageView rewardGet50;

  /**
   * Parameters are in alphabetical order by field name, not layout order, so the Impl passes slots
   * out of sequence. For example, progress100 comes before progress50 because '1' sorts before
   * '5'. It is slot 6, while rewardGet50 is slot 5.
   */
  protected FragmentRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView jackpotMoney, HProgressBar progress100, HProgressBar progress150, HProgressBar progress50, TXJL1TextView rewardBack, ImageView rewardGet, ImageView rewardGet100, ImageView rewardGet150, ImageView rewardGet50) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jackpotMoney = jackpotMoney;
    this.progress100 = progress100;
    this.progress150 = progress150;
    this.progress50 = progress50;
    this.rewardBack = rewardBack;
    this.rewardGet = rewardGet;
    this.rewardGet100 = rewardGet100;
    this.rewardGet150 = rewardGet150;
    this.rewardGet50 = rewardGet50;
  }

  public static FragmentRewardBinding bindView(@NonNull View view) {
    // Uses the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects fragment_reward's binding, which makes the cast hold.
    return (FragmentRewardBinding)bind(component, view, R.layout.fragment_reward);
  }

  @NonNull
  public static FragmentRewardBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent; otherwise parent only lends layout
    // params.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRewardBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentRewardBinding)inflateInternal(inflater, R.layout.fragment_reward, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRewardBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent overload with a null parent and no attachment.
    return (FragmentRewardBinding)inflateInternal(inflater, R.layout.fragment_reward, null, false, component);
  }
}
