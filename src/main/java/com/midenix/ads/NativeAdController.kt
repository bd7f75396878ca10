package com.midenix.ads

import android.view.ViewGroup

/**
 * Native ad controller: loads at a given size and shows into a container.
 */
interface NativeAdController : AdController {
    fun loadAdWithSize(width: Int, height: Int)
    fun showAd(container: ViewGroup?)
}
