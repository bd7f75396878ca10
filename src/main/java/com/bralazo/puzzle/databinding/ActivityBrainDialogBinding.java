/*
 * Holds typed references to the two views of the brain dialog screen and offers static factories
 * that either bind an inflated view or inflate activity_brain_dialog. The factories without a
 * component argument forward to the ones with it, passing DataBindingUtil's default component, and
 * all of them end in bind or inflateInternal. A subclass supplies the rebind bookkeeping.
 */
package com.bralazo.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

/**
 * View holder for the activity_brain_dialog layout.
 */
public abstract class ActivityBrainDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout brainAdContainer;

  @NonNull
  public final TextView brainTvKnow;

  /**
   * Views arrive already looked up and are stored once; _localFieldCount is how many observed
   * fields the subclass tracks.
   */
  protected ActivityBrainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout brainAdContainer, TextView brainTvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brainAdContainer = brainAdContainer;
    this.brainTvKnow = brainTvKnow;
  }

  public static ActivityBrainDialogBinding bindView(@NonNull View view) {
    // The default component may be null if none was set in DataBindingUtil.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrainDialogBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The activity_brain_dialog layout id picks which binding the base class builds; the result is
    // cast to this type.
    return (ActivityBrainDialogBinding)bind(component, view, R.layout.activity_brain_dialog);
  }

  @NonNull
  public static ActivityBrainDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrainDialogBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component, keeping the caller's parent and attach choice.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrainDialogBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent true adds the root to parent; false uses parent only for layout params.
    return (ActivityBrainDialogBinding)inflateInternal(inflater, R.layout.activity_brain_dialog, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBrainDialogBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root keeps no layout params from the XML and stays detached.
    return (ActivityBrainDialogBinding)inflateInternal(inflater, R.layout.activity_brain_dialog, null, false, component);
  }
}
