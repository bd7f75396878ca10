package com.midenix.ads;

/**
 * Holds the revenue listener that the adapters report each shown ad to.
 */
public final class AdManager {
  private static final AdManager instance = new AdManager();

  private AdEventListener adEventListener;

  public static AdManager getInstance() {
    return instance;
  }

  public AdEventListener getAdEventListener() {
    return adEventListener;
  }

  public void setAdEventListener(AdEventListener adEventListener) {
    this.adEventListener = adEventListener;
  }
}
