package com.bralazo.puzzle.util.report

import android.app.Application
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng statistics.
 */
object UmengReporter {
    /** Umeng app key and channel; the key is a placeholder until the real one is set. */
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val CHANNEL = "toutiao"

    fun init(app: Application) {
        UMConfigure.preInit(app, APP_KEY, CHANNEL)
        UMConfigure.init(app, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
