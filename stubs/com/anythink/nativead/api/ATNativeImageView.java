// Stand-in for the ad network SDK's native image view: it fetches nothing and shows a plain grey placeholder
// for an image address.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
  public ATNativeImageView(Context context) {
    super(context);
  }

  public ATNativeImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setImage(String url) {
    setImageDrawable(new ColorDrawable(Color.rgb(0xCC, 0xCC, 0xCC)));
  }
}
