// Stand-in for the ad network SDK's native dislike/close listener (obfuscated com.anythink.nativead.api.d).
package com.anythink.nativead.api;

import f.a.d.b.b;

public interface d_2 {
  /** Close button clicked. */
  void k(ATNativeAdView view, b adInfo);
}
