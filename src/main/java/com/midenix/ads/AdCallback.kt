package com.midenix.ads

/**
 * AdListener with empty bodies, so a caller overrides only the events it needs.
 */
open class AdCallback : AdListener {
    override fun onAdLoaded(adId: String) {}
    override fun onAdLoadFailed(adId: String) {}
    override fun onAdShown(adId: String) {}
    override fun onAdClosed(adId: String) {}
    override fun onAdClicked(adId: String) {}
    override fun onAdRewarded(adId: String) {}
}
