/*
 * A typed view holder for one withdraw amount item, with factories that either bind an already
 * inflated view or inflate item_withdraw_money. Each short factory fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated variant that takes an
 * explicit component. That variant calls the ViewDataBinding helper bind or inflateInternal with
 * this layout id and casts the result to this class. The concrete subclass supplies the three
 * views through the protected constructor.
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

import com.bralazo.puzzle.R;

/**
 * View holder for the item_withdraw_money layout. Every field is final and set once in the
 * constructor.
 */
public abstract class ItemWithdrawMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemMoney;

  /**
   * The subclass passes bindings[0], the root view, here, so this is also the view the binding is
   * attached to.
   */
  @NonNull
  public final FrameLayout itemRoot;

  /**
   * The view parameters follow the field names in character order (itemImg, itemMoney, itemRoot),
   * not the slot order.
   */
  protected ItemWithdrawMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImg, TextView itemMoney, FrameLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImg = itemImg;
    this.itemMoney = itemMoney;
    this.itemRoot = itemRoot;
  }

  /**
   * The view should come from item_withdraw_money, because bind is given that layout id.
   */
  public static ItemWithdrawMoneyBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawMoneyBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemWithdrawMoneyBinding)bind(component, view, R.layout.item_withdraw_money);
  }

  @NonNull
  public static ItemWithdrawMoneyBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawMoneyBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawMoneyBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent only takes effect when parent is non-null.
    return (ItemWithdrawMoneyBinding)inflateInternal(inflater, R.layout.item_withdraw_money, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawMoneyBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without a parent and left
    // unattached.
    return (ItemWithdrawMoneyBinding)inflateInternal(inflater, R.layout.item_withdraw_money, null, false, component);
  }
}
