package com.midenix.ads;

import java.util.Map;

/**
 * Revenue listener: told of the revenue of each shown ad.
 */
public interface AdEventListener {
  void onImpressionRevenue(Map<String, Object> map);

  void onMessage(String msg);
}
