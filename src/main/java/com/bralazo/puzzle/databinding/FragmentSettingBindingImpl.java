/*
 * Fills FragmentSettingBinding's view fields from the fragment_setting hierarchy and tracks
 * whether a rebind is pending. The public constructor asks mapBindings to collect views into a
 * ten-slot array, with the root in slot 0 and the ids of sViewsWithIds in slots 1 to 9. The
 * private constructor casts each slot into a field, clears the root's tag, records this binding on
 * the root with setRootTag and marks everything dirty. There are no variables or observed fields,
 * so a rebind only clears mDirtyFlags.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to the slot it fills; for example, R.id.notification_s maps to 6, and the
    // constructor casts slot 6 to SwitchCompat for notificationSwitch.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.set_top, 1);
    sViewsWithIds.put(R.id.about_s, 2);
    sViewsWithIds.put(R.id.set_misic_f, 3);
    sViewsWithIds.put(R.id.cacahe_s, 4);
    sViewsWithIds.put(R.id.privacy_s, 5);
    sViewsWithIds.put(R.id.notification_s, 6);
    sViewsWithIds.put(R.id.set_update, 7);
    sViewsWithIds.put(R.id.cache_s, 8);
    sViewsWithIds.put(R.id.set_logout, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 with every bit set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll stores 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[6]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[8]
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and reports success while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
