package com.midenix.ads

/**
 * Placement id of the splash ad.
 */
object AdType {
    const val SPLASH = "ad_splash"
}
