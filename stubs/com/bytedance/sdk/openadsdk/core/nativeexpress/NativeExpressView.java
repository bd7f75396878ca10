// Stand-in for the ad network SDK's template-rendered native view: a frame with its expected width in dp.
// The stand-in native ad is self-rendered, so none is ever made.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressView extends FrameLayout {
  public NativeExpressView(Context context) {
    super(context);
  }

  public int getExpectExpressWidth() {
    return 0;
  }
}
