// Stand-in for the ad network SDK's banner listener (obfuscated com.anythink.banner.api.a).
package com.anythink.banner.api;

import f.a.d.b.b;
import f.a.d.b.p;

public interface a {
  /** Auto refresh failed. */
  void a(p error);

  /** Auto refreshed. */
  void b(b adInfo);

  /** Load failed. */
  void c(p error);

  /** Shown. */
  void e(b adInfo);

  /** Clicked. */
  void f(b adInfo);

  /** Closed. */
  void g(b adInfo);

  /** Loaded. */
  void j();
}
