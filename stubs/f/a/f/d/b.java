// Stand-in for the ad network SDK's rewarded video listener (obfuscated f.a.f.d.b).
package f.a.f.d;

import f.a.d.b.p;

public interface b {
  /** Load failed. */
  void a(p error);

  /** Play end. */
  void b(f.a.d.b.b adInfo);

  /** Closed. */
  void c(f.a.d.b.b adInfo);

  /** Reward. */
  void e(f.a.d.b.b adInfo);

  /** Clicked. */
  void f(f.a.d.b.b adInfo);

  /** Play start (shown). */
  void g(f.a.d.b.b adInfo);

  /** Play failed. */
  void j(p error, f.a.d.b.b adInfo);

  /** Loaded. */
  void k();
}
