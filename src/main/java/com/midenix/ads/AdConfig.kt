package com.midenix.ads

/**
 * Placement ids of the interstitial, native and rewarded ads.
 */
class AdConfig {
    companion object {
        val interstitialId = "ad_interstitial"
        val nativeId = "ad_native"
        val rewardedId = "ad_rewarded"
    }
}
