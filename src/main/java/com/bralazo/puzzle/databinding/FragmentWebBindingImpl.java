/*
 * Connects FragmentWebBinding to the fragment_web hierarchy and keeps a dirty flag for pending
 * rebinds. mapBindings fills a seven-slot array, with the root in slot 0 and the six ids of
 * sViewsWithIds in slots 1 to 6. The private constructor casts each slot into the matching field.
 * There are no variables or observed fields, so executeBindings only clears the flag that
 * invalidateAll sets.
 */
package com.bralazo.puzzle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.text_browser, 2);
    sViewsWithIds.put(R.id.space, 3);
    sViewsWithIds.put(R.id.browser_progressbar, 4);
    sViewsWithIds.put(R.id.web_container, 5);
    sViewsWithIds.put(R.id.browser_webview, 6);
  }

  private long mDirtyFlags = -1;

  public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, goes straight into rootContainer, so this class keeps no separate root
    // field; the view with the space id in slot 3 is the one stored as backImage.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[4]
        , (WebView) bindings[6]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (Toolbar) bindings[1]
        , (LinearLayout) bindings[5]
        );
    // The root's tag is cleared through rootContainer before setRootTag records this binding on
    // the same view.
    this.rootContainer.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 0x1 and requests a rebind, so the first executeBindings runs after
    // construction.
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
