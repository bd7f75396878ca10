package com.midenix.ads

/**
 * Placement ids of the banner ads.
 */
enum class AdUnits(private val placementId: String) {
    BANNER("ad_banner");

    fun id(): String = placementId
}
