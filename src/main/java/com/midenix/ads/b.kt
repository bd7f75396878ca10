package com.midenix.ads

/**
 * Listener base whose e(adId) is told of each shown ad.
 */
open class b : AdCallback() {
    open fun e(adId: String) {}

    override fun onAdShown(adId: String) {
        super.onAdShown(adId)
        e(adId)
    }
}
