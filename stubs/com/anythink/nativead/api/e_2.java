// Stand-in for the ad network SDK's native event listener (obfuscated com.anythink.nativead.api.e).
package com.anythink.nativead.api;

import f.a.d.b.b;

public interface e_2 {
  /** Video progress. */
  void a(ATNativeAdView view, int progress);

  /** Video end. */
  void b(ATNativeAdView view);

  /** Clicked. */
  void f(ATNativeAdView view, b adInfo);

  /** Video start. */
  void g(ATNativeAdView view);

  /** Impressed (shown). */
  void j(ATNativeAdView view, b adInfo);
}
