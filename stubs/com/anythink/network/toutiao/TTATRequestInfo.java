// Stand-in for the ad network SDK's request info of the splash network: app id, slot id and ad source id.
package com.anythink.network.toutiao;

public class TTATRequestInfo {
  private final String appId;
  private final String slotId;
  private final boolean personalized;
  private String adSourceId;

  public TTATRequestInfo(String appId, String slotId, boolean personalized) {
    this.appId = appId;
    this.slotId = slotId;
    this.personalized = personalized;
  }

  public void setAdSourceId(String adSourceId) {
    this.adSourceId = adSourceId;
  }
}
