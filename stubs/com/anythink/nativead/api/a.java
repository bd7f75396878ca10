// Stand-in for the ad network SDK's native ad loader (obfuscated com.anythink.nativead.api.a): a request
// reports loaded on the main thread and then hands out one ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class a {
  private final Context context;
  private final String placementId;
  private final c_2 listener;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private g_2 ad;

  public a(Context context, String placementId, c_2 listener) {
    this.context = context;
    this.placementId = placementId;
    this.listener = listener;
  }

  /** Sets the local extras (such as the size). */
  public void e(Map<String, Object> extras) {
  }

  /** Requests an ad. */
  public void c() {
    handler.post(() -> {
      ad = new g_2(context, placementId);
      if (listener != null) {
        listener.c();
      }
    });
  }

  /** Takes the loaded ad, or null. */
  public g_2 a() {
    g_2 loaded = ad;
    ad = null;
    return loaded;
  }
}
