/*
 * Reads the device's ANDROID_ID, returning it lowercased or as a lowercase SHA-1 hex digest, with
 * an empty string when the lookup fails.
 */
package com.bralazo.puzzle.ui

import android.content.Context
import android.provider.Settings
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

fun getAndroidId(context: Context): String? {
    var mDeviceId = ""
    try {
        // A null from getString fails at lowercase and is caught, so the empty string is returned.
        mDeviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            .lowercase(Locale.getDefault())
    } catch (_: Exception) {
    }
    return mDeviceId
}


// SHA-1 of the ANDROID_ID as lowercase hex, or "" on failure
fun getHashedAndroidId(mContext: Context): String {
    var mDeviceId = ""
    try {
        val sb = StringBuilder()
        val androidId = Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        val md = MessageDigest.getInstance("SHA-1")
        val sha1Bytes = md.digest(androidId.toByteArray(charset("UTF-8")))
        for (b in sha1Bytes) {
            // Each of the 20 digest bytes becomes two hex digits, giving 40 characters.
            sb.append(String.format("%02X", b))
        }
        mDeviceId = sb.toString().lowercase(Locale.getDefault())
    } catch (_: Exception) {
    }
    return mDeviceId
}
