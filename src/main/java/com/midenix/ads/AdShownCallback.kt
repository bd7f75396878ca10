package com.midenix.ads

/**
 * Listener base whose onShown(adId) is told of each shown ad.
 */
open class AdShownCallback : AdCallback() {
    open fun onShown(adId: String) {}

    override fun onAdShown(adId: String) {
        super.onAdShown(adId)
        onShown(adId)
    }
}
