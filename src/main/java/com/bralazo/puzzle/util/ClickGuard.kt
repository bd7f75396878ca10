package com.bralazo.puzzle.util

import android.os.SystemClock

/**
 * Guard against double taps: a tap within MIN_INTERVAL of the last accepted tap is fast
 * (blocked).
 */
object ClickGuard {

    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
