// Stand-in for the ad network SDK's loaded native ad (obfuscated com.anythink.nativead.api.g): renders plain
// placeholder data through the renderer and reports shown when its view is attached to a window.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class g_2 {
  private final Context context;
  private final String placementId;
  private final com.anythink.nativead.d.b.a adData = new com.anythink.nativead.d.b.a();
  private e_2 eventListener;
  private boolean shown;

  g_2(Context context, String placementId) {
    this.context = context;
    this.placementId = placementId;
  }

  /** Sets the event listener. */
  public void y(e_2 listener) {
    this.eventListener = listener;
  }

  /** Sets the close listener; the placeholder has no close button, so it is never called. */
  public void w(d_2 listener) {
  }

  /** Renders the ad into the container through the renderer. */
  public void u(ATNativeAdView adView, b<com.anythink.nativead.d.b.a> renderer) {
    View view = renderer.a(context, 0);
    adView.removeAllViews();
    adView.addView(view);
    renderer.b(view, adData);
  }

  /** Prepares the rendered views; the impression is reported when the container is attached. */
  public void s(final ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams choiceParams) {
    adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        if (!shown && eventListener != null) {
          shown = true;
          eventListener.j(adView, new f.a.d.b.b(placementId, "Native"));
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
      }
    });
  }

  /** Destroys. */
  public void h() {
    eventListener = null;
  }
}
