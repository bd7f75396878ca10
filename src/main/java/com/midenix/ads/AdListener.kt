package com.midenix.ads

/**
 * Events of one ad placement, named by its ad id.
 */
interface AdListener {
    fun onAdLoaded(adId: String)
    fun onAdLoadFailed(adId: String)
    fun onAdShown(adId: String)
    fun onAdClosed(adId: String)
    fun onAdClicked(adId: String)
    fun onAdRewarded(adId: String)
}
