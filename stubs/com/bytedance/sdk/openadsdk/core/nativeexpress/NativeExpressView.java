// Stand-in for the ad network SDK's template-rendered native view: a frame with its expected width in dp.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressView extends FrameLayout {
  private int expectExpressWidth;

  public NativeExpressView(Context context) {
    super(context);
  }

  public int getExpectExpressWidth() {
    return expectExpressWidth;
  }
}
