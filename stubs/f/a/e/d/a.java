// Stand-in for the ad network SDK's interstitial ad (obfuscated f.a.e.d.a): a load reports loaded on the
// main thread; a show reports shown, then closed, or a video error where no activity can hold it.
package f.a.e.d;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a {
  private final String placementId;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private b listener;
  private boolean ready;

  public a(Context context, String placementId) {
    this.placementId = placementId;
  }

  /** Sets the listener. */
  public void n(b listener) {
    this.listener = listener;
  }

  /** Loads. */
  public void i() {
    handler.post(() -> {
      ready = true;
      if (listener != null) {
        listener.j();
      }
    });
  }

  /** Ready to show. */
  public boolean g() {
    return ready;
  }

  /** Shows; on a missing or finishing activity it reports a video error and stays ready. */
  public void r(Activity activity) {
    if (!ready) {
      return;
    }
    if (activity == null || activity.isFinishing()) {
      handler.post(() -> { if (listener != null) listener.c(null); });
      return;
    }
    ready = false;
    final f.a.d.b.b adInfo = new f.a.d.b.b(placementId, "Interstitial");
    handler.post(() -> {
      if (listener != null) {
        listener.g(adInfo);
        listener.e(adInfo);
      }
    });
  }
}
