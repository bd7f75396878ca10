package com.midenix.ads

/**
 * Ids of the splash network: app, slot and ad source.
 */
object TtSplashIds {
    fun getTtAppId(): String = "tt_app"

    fun getTtSlotId(): String = "tt_splash_slot"

    fun getTtAdSourceId(): String = "tt_splash_source"
}
