// Stand-in for the ad network SDK's splash listener (obfuscated f.a.g.d.b).
package f.a.g.d;

import f.a.d.b.p;

public interface b {
  void onAdLoaded();

  /** Clicked. */
  void a(f.a.d.b.b adInfo);

  /** Shown. */
  void b(f.a.d.b.b adInfo);

  /** Tick, in milliseconds left. */
  void c(long millisLeft);

  /** No ad. */
  void e(p error);

  /** Dismissed. */
  void f(f.a.d.b.b adInfo);
}
