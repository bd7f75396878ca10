/*
 * Sets up crash reporting, the database, ads, analytics and audio when the process starts, then
 * tracks which activities are visible so it can drive background music and some global flags.
 * onCreate runs the setup in a fixed order and registers this object for activity lifecycle
 * callbacks. Those callbacks keep activityCount and the companion flags foreground and
 * splashVisible up to date. Ad impression revenue goes to two reporters, and the second one
 * receives the revenue values as plain decimal text. The stored clickSound preference decides
 * whether music plays, both at startup and each time an activity starts.
 */
package com.bralazo.puzzle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.multidex.MultiDex
import androidx.work.Configuration

import com.facebook.stetho.Stetho
import com.bralazo.puzzle.db.AppDataBase
import com.bralazo.puzzle.util.PreferenceDelegate
import com.bralazo.puzzle.util.SoundPlayer
import com.bralazo.puzzle.util.report.AppsFlyerEvent
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.bralazo.puzzle.util.report.UmengReporter
import com.bralazo.puzzle.util.MusicPlayer
import com.midenix.ads.AdManager
import com.midenix.ads.AdEventListener
import com.midenix.ads.AdsInitializer
import com.tencent.bugly.crashreport.CrashReport

import common.log.util.Logger

import java.text.NumberFormat
import java.util.Locale

class AnswerApplication : Application(), Application.ActivityLifecycleCallbacks, Configuration.Provider {

    // WorkManager initializes on demand from this configuration (the database seed runs through it)
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    private val TAG = "AnswerApplication"
    /**
     * Counts activities that have started but not yet stopped. When moving from activity A to B, B
     * starts before A stops, so the count goes 1, 2, 1 and never reaches zero during the switch.
     */
    private var activityCount = 0
    /**
     * Saved under the key CLICK_SOUND and defaults to true; it also controls the background music,
     * not only click effects.
     */
    var clickSound: Boolean by PreferenceDelegate("CLICK_SOUND", true)

    private fun initRevenueTracking() {
        val topon = AdManager.getInstance()
        topon?.setAdEventListener(object : AdEventListener {
            override fun onImpressionRevenue(map: Map<String, Any>) {
                ThinkingReporter.trackWithMap("Topon_ILRD", map)
                // Copy that carries the reformatted revenue values to AppsFlyer
                val params = map.toMutableMap()
                // Both revenue fields are reformatted only when publisher_revenue is present;
                // otherwise params goes out as an unchanged copy of the map.
                val pubRevenue = map["publisher_revenue"] as Double?
                if (pubRevenue != null) {
                    val pubRevenueText = formatRevenue(pubRevenue)
                    if (pubRevenueText != null) {
                        params["publisher_revenue"] = pubRevenueText
                    }
                    val afRevenue = map["af_revenue"] as Double
                    val afRevenueText = formatRevenue(afRevenue)
                    if (afRevenueText != null) {
                        params["af_revenue"] = afRevenueText
                    }
                }
                AppsFlyerEvent.getInstance().onSendEvent(this@AnswerApplication, "Topon_ILRD", null, params)
            }

            override fun onMessage(msg: String) {
            }
        })
    }

    // Plain decimal text without grouping or exponent notation
    private fun formatRevenue(revenue: Double): String? {
        // Locale.ENGLISH keeps the decimal separator a point on every device language. Example:
        // 1.5E-5 becomes "0.000015" where toString would give "1.5E-5", and with grouping off
        // 1234.5 stays "1234.5".
        val format = NumberFormat.getInstance(Locale.ENGLISH)
        // Raises the default limit of three fraction digits, so 0.000015 prints in full instead of
        // being rounded to "0".
        format.maximumFractionDigits = 20
        format.isGroupingUsed = false
        return format.format(revenue)
    }


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // on older runtimes.
        MultiDex.install(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.log(TAG, activity.javaClass.simpleName + "--->onActivityCreated")
        // Matches on a substring of the simple class name, so any activity whose name contains
        // SplashActivity sets the flag.
        if (activity.javaClass.simpleName.contains("SplashActivity")) {
            splashVisible = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.log(TAG, activity.javaClass.simpleName + "--->onActivityDestroyed")
        if (activity.javaClass.simpleName.contains("SplashActivity")) {
            splashVisible = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.log(TAG, activity.javaClass.simpleName + "--->onActivityPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.log(TAG, activity.javaClass.simpleName + "--->onActivityResumed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.log(TAG, activity.javaClass.simpleName + "--->onActivitySaveInstanceState")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.log(TAG, activity.javaClass.simpleName + "--->onActivityStarted")
        activityCount += 1
        foreground = true
        // Resumes only when click sound is on, matching the condition under which onCreate starts
        // MusicPlayer.
        if (clickSound) {
            // Runs on every activity start, not only the first, so music resumes after a pause
            // triggered in onActivityStopped.
            MusicPlayer.getInstance().playMusic(true)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.log(TAG, activity.javaClass.simpleName + "--->onActivityStopped")
        // The pre-decrement compares the new count, so music pauses and foreground clears only
        // when the last started activity stops.
        if (--activityCount < 1) {
            foreground = false
            MusicPlayer.getInstance().pause()
        }
    }

    companion object {
        /**
         * Set at the start of onCreate; as a lateinit property, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        var foreground: Boolean = false
        var splashVisible: Boolean = false
        var scaleFactor: Float = 0f
        var money: Float = 0f

    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the initializers below, and anything they trigger, can already read
        // appContext.
        appContext = this
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        Logger.setDebug(false)
        registerActivityLifecycleCallbacks(this)
        // Called only for its side effect; the returned database is discarded.
        AppDataBase.getDatabase(applicationContext)
        AdsInitializer.init(this)
        Stetho.initializeWithDefaults(this)
        SoundPlayer.getInstance().init()
        ThinkingReporter.init(this)
        AppsFlyerEvent.getInstance().init(this)
        UmengReporter.init(this)
        // When click sound is off, music never starts here and the sound player is switched off;
        // when it is on, SoundPlayer keeps whatever state init left it in.
        if (clickSound) {
            MusicPlayer.getInstance().playMusic(true)
        } else {
            SoundPlayer.getInstance().setEnabled(false)
        }
        initRevenueTracking()
    }

    override fun onTerminate() {
        super.onTerminate()
        SoundPlayer.getInstance().release()
    }
}
