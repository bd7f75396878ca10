// Stand-in for the ad network SDK's interstitial listener (obfuscated f.a.e.d.b).
package f.a.e.d;

import f.a.d.b.p;

public interface b {
  /** Video start. */
  void a(f.a.d.b.b adInfo);

  /** Video end. */
  void b(f.a.d.b.b adInfo);

  /** Video error. */
  void c(p error);

  /** Closed. */
  void e(f.a.d.b.b adInfo);

  /** Load failed. */
  void f(p error);

  /** Shown. */
  void g(f.a.d.b.b adInfo);

  /** Loaded. */
  void j();

  /** Clicked. */
  void k(f.a.d.b.b adInfo);
}
