/*
 * Holds typed references to the views of the fragment_setting layout and offers static ways to get
 * a binding for it, either by binding a view that already exists or by inflating the layout. Every
 * bind and inflate path ends in a ViewDataBinding helper called with R.layout.fragment_setting.
 * The overloads that take no component argument supply DataBindingUtil.getDefaultComponent(). The
 * concrete subclass fills the view fields through the protected constructor, so this class only
 * declares which views exist and what type each one has.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  /**
   * Each view reference below is final and is set once by the constructor; the subclass that calls
   * it decides which view of the layout lands in which field.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final FrameLayout cacheContainer;

  @NonNull
  public final FrameLayout logoutContainer;

  @NonNull
  public final FrameLayout musicContainer;

  @NonNull
  public final FrameLayout privacyContainer;

  /**
   * This is the only container typed as ConstraintLayout while the others are FrameLayouts, so
   * changing a view's type in the layout means changing the declared type here as well.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final FrameLayout updateContainer;

  @NonNull
  public final FrameLayout aboutContainer;

  /**
   * Passes the component, the root view and the count of observed local fields to ViewDataBinding,
   * then stores the nine views in the order received; swapping two arguments of the same type,
   * such as two FrameLayouts, would still compile but would wire the wrong views.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat notificationSwitch, TextView versionText, FrameLayout cacheContainer,
      FrameLayout logoutContainer, FrameLayout musicContainer, FrameLayout privacyContainer,
      ConstraintLayout topContainer, FrameLayout updateContainer, FrameLayout aboutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSwitch = notificationSwitch;
    this.versionText = versionText;
    this.cacheContainer = cacheContainer;
    this.logoutContainer = logoutContainer;
    this.musicContainer = musicContainer;
    this.privacyContainer = privacyContainer;
    this.topContainer = topContainer;
    this.updateContainer = updateContainer;
    this.aboutContainer = aboutContainer;
  }

  public static FragmentSettingBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }

  /**
   * With no parent, the inflated root is attached nowhere and its XML layout parameters are not
   * resolved against a parent.
   */
  @NonNull
  public static FragmentSettingBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }
}
