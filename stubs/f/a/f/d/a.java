// Stand-in for the ad network SDK's rewarded video ad (obfuscated f.a.f.d.a): a load reports loaded on the
// main thread; a show reports shown, the reward and closed, or a failed play where no activity can hold it.
package f.a.f.d;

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
        listener.k();
      }
    });
  }

  /** Ready to show. */
  public boolean g() {
    return ready;
  }

  /** Shows; on a missing or finishing activity the play fails and the ad stays ready. */
  public void s(Activity activity) {
    if (!ready) {
      return;
    }
    final f.a.d.b.b adInfo = new f.a.d.b.b(placementId, "RewardedVideo");
    if (activity == null || activity.isFinishing()) {
      handler.post(() -> { if (listener != null) listener.j(null, adInfo); });
      return;
    }
    ready = false;
    handler.post(() -> {
      if (listener != null) {
        listener.g(adInfo);
        listener.e(adInfo);
        listener.c(adInfo);
      }
    });
  }
}
