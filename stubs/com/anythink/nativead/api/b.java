// Stand-in for the ad network SDK's native ad renderer (obfuscated com.anythink.nativead.api.b): creates the
// ad view, then renders the ad data into it.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface b<T> {
  /** Creates the ad view. */
  View a(Context context, int networkType);

  /** Renders the ad into the view. */
  void b(View view, T ad);
}
