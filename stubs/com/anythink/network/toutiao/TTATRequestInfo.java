// Stand-in for the ad network SDK's request info of the splash network (app id, slot id and ad source id);
// the stand-in splash ad takes it and reads nothing from it.
package com.anythink.network.toutiao;

public class TTATRequestInfo {
  public TTATRequestInfo(String appId, String slotId, boolean personalized) {
  }

  public void setAdSourceId(String adSourceId) {
  }
}
