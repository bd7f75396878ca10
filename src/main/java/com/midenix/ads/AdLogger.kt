package com.midenix.ads

import common.log.util.Logger

/**
 * Log of the ad module.
 */
object AdLogger {
    private const val TAG = "AdLogger"

    @JvmStatic
    fun log(msg: String) {
        Logger.log(TAG, msg)
    }
}
