package com.bralazo.puzzle.util.report

import android.app.Activity
import android.app.Application
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import cn.thinkingdata.android.ThinkingAnalyticsSDK.AutoTrackEventType
import com.bralazo.puzzle.AnswerApplication
import org.json.JSONObject
import java.util.Date

/**
 * Reports events and user properties to ThinkingData. Everything lives in the companion, so the
 * class itself, `instance`, `getInstance()` and Java's `Companion` all reach the same methods.
 */
class ThinkingReporter {
    companion object {
        /** ThinkingData project settings; placeholders until the real ones are set. */
        private const val APP_ID = "YOUR_THINKING_APP_ID"
        private const val SERVER_URL = "https://receiver.thinkingdata.example"

        private var sdk: ThinkingAnalyticsSDK? = null

        @get:JvmName("instance")
        val instance: Companion get() = this

        fun getInstance(): Companion = this

        fun getSdk(): ThinkingAnalyticsSDK? = sdk

        fun init(app: Application) {
            sdk = ThinkingAnalyticsSDK.sharedInstance(app, APP_ID, SERVER_URL)
        }

        fun track(event: String) {
            sdk?.track(event, null)
        }

        fun trackWithProperty(event: String, key: String, value: Any) {
            sdk?.track(event, JSONObject().put(key, value))
        }

        fun trackWithMap(event: String, map: Map<String, Any>) {
            sdk?.track(event, JSONObject(map))
        }

        fun userSet(map: Map<String, Any>) {
            sdk?.user_set(JSONObject(map))
        }

        fun userSetOnceString(key: String, value: String) {
            sdk?.user_setOnce(JSONObject().put(key, value))
        }

        fun userSetOnceMap(map: Map<String, Any>) {
            sdk?.user_setOnce(JSONObject(map))
        }

        /** Starts the clock for [event]; its next track carries the duration. */
        fun timeEvent(event: String) {
            sdk?.timeEvent(event)
        }

        fun enableAutoTrack(activity: Activity) {
            sdk?.enableAutoTrack(listOf(AutoTrackEventType.APP_INSTALL, AutoTrackEventType.APP_START, AutoTrackEventType.APP_END))
        }

        /** Every later event carries the balance and reward scale current at the time it is sent. */
        fun enableDynamicSuperProperties() {
            sdk?.setDynamicSuperPropertiesTracker {
                JSONObject().put("money", AnswerApplication.money).put("scale_factor", AnswerApplication.scaleFactor)
            }
        }

        fun setRegisterSuperProperties(date: Date, loginDays: Int) {
            sdk?.setSuperProperties(JSONObject().put("register_time", date).put("login_days", loginDays))
        }
    }
}
