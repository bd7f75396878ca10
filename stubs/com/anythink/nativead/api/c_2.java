// Stand-in for the ad network SDK's native load listener (obfuscated com.anythink.nativead.api.c).
package com.anythink.nativead.api;

import f.a.d.b.p;

public abstract class c_2 {
  /** Loaded. */
  public abstract void c();

  /** Load failed. */
  public abstract void e(p error);
}
