// Stand-in for the ad network SDK's splash ad (obfuscated f.a.g.d.a): constructing it loads; once loaded it
// shows a plain placeholder view in the container, reports shown, and is dismissed after one second.
package f.a.g.d;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.network.toutiao.TTATRequestInfo;

public class a {
  private static final long SHOW_MILLIS = 1000L;

  private final Handler handler = new Handler(Looper.getMainLooper());

  public a(Activity activity, ViewGroup container, String placementId, TTATRequestInfo requestInfo, b listener) {
    final f.a.d.b.b adInfo = new f.a.d.b.b(placementId, "Splash");
    handler.post(() -> {
      listener.onAdLoaded();
      View placeholder = new View(activity);
      placeholder.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
      container.addView(placeholder, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      listener.b(adInfo);
      handler.postDelayed(() -> listener.f(adInfo), SHOW_MILLIS);
    });
  }

  /** Destroys: no further events. */
  public void b() {
    handler.removeCallbacksAndMessages(null);
  }
}
