package com.bralazo.puzzle.util

import java.util.Calendar
import java.util.Date

/**
 * Day boundaries in the device's time zone.
 */
object TimeUtil {

    /**
     * Midnight at the start of the day that holds [millis].
     */
    fun startOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun toDate(millis: Long): Date? = Date(millis)
}
