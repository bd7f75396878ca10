// Stand-in for the ad network SDK's native ad data (obfuscated com.anythink.nativead.d.b.a): plain
// placeholder texts and no images, self-rendered.
package com.anythink.nativead.d.b;

import android.view.View;

public class a {
  public View getAdMediaView(Object... args) {
    return null;
  }

  public boolean isNativeExpress() {
    return false;
  }

  public View getAdIconView() {
    return null;
  }

  public String getIconImageUrl() {
    return "";
  }

  public String getAdChoiceIconUrl() {
    return "";
  }

  public String getMainImageUrl() {
    return "";
  }

  public String getTitle() {
    return "Ad";
  }

  public String getDescriptionText() {
    return "Sponsored";
  }

  public String getCallToActionText() {
    return "Open";
  }
}
