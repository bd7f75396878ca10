package com.midenix.ads

import android.content.Context

/**
 * Starts the ad module with the application context.
 */
object AdsInitializer {
    fun init(context: Context) {
        AdLogger.log("AdsInitializer->init->" + context.packageName)
    }
}
