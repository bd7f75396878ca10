// Stand-in for the ad network SDK's banner view: a load reports loaded on the main thread and fills the view
// with a plain placeholder; once the loaded banner is attached to a window it reports shown.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import f.a.d.b.b;

public class ATBannerView extends FrameLayout {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private String placementId;
  private a listener;
  private boolean loaded;
  private boolean shown;

  public ATBannerView(Context context) {
    super(context);
  }

  public void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  public void setBannerAdListener(a listener) {
    this.listener = listener;
  }

  /** Loads. */
  public void n() {
    handler.post(() -> {
      loaded = true;
      setBackgroundColor(Color.rgb(0x99, 0x99, 0x99));
      if (listener != null) {
        listener.j();
      }
      reportShown();
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    reportShown();
  }

  private void reportShown() {
    if (loaded && !shown && isAttachedToWindow() && listener != null) {
      shown = true;
      listener.e(new b(placementId, "Banner"));
    }
  }
}
