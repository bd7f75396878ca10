package com.bralazo.puzzle.util

import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.BuildConfig
import com.bralazo.puzzle.ui.getHashedAndroidId

/**
 * The app's version and this device's id, as the request bodies send them.
 */
class AppInfo private constructor() {

    val appVersion: String
        get() = BuildConfig.VERSION_NAME

    companion object {
        @JvmField
        val INSTANCE = AppInfo()

        val versionCode: Int
            get() = BuildConfig.VERSION_CODE

        val deviceId: String
            get() = getHashedAndroidId(AnswerApplication.appContext)
    }
}
