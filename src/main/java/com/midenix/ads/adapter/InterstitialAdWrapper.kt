/*
 * Adapts an f.a.e.d.a object to the AdController interface and registers this class as its
 * listener. loadAd builds a fresh instance for adId and hooks up the callbacks. showAd and isReady
 * both depend on that instance's g() check, so nothing is shown until the check passes. The
 * callbacks log with adId and pass load, show, click and close events to the AdListener from
 * setListener. On show they also send an impression-revenue map to the AdManager event listener.
 */
package com.midenix.ads.adapter

import android.app.Activity
import android.content.Context
import com.midenix.ads.AdController
import com.midenix.ads.AdListener
import com.midenix.ads.AdLogger
import com.midenix.ads.AdManager
import f.a.d.b.b
import f.a.d.b.p

class InterstitialAdWrapper(private val context: Context, private val adId: String) : AdController, f.a.e.d.b {

    // 视频开始播放
    override fun a(adInfo: b?) {
        AdLogger.log(TAG+"->onInterstitialAdVideoStart->adId="+adId)
    }

    // 视频播放结束
    override fun b(adInfo: b?) {
        AdLogger.log(TAG+"->onInterstitialAdVideoEnd->adId="+adId)
    }

    // 视频播放出错
    override fun c(error: p?) {
        AdLogger.log(TAG+"->onInterstitialAdVideoError->adId="+adId+"->adError===>code="+error?.a()+"->message="+error?.b())
    }

    /**
     * Does nothing when loadAd has not run or when g() returns false, so a call made before that
     * check passes is dropped without any callback.
     */
    override fun showAd(activity: Activity?) {
        interstitialAd?.let {
            if (it.g()) {
                it.r(activity)
            }
        }
    }

    override fun destroy() {

    }

    override fun setListener(listener: AdListener?) { this.listener = listener }

    private var listener: AdListener? = null
    private var interstitialAd: f.a.e.d.a? = null

    fun isReady(): Boolean {
        // Returns false when loadAd has never been called, because interstitialAd is still null.
        return interstitialAd?.g() ?: false
    }

    override fun loadAd() {
        // Each call replaces any earlier instance, and showAd and isReady consult only the newest
        // one.
        interstitialAd = f.a.e.d.a(context, adId)
        interstitialAd?.n(this)
        interstitialAd?.i()
    }

    // 关闭
    override fun e(adInfo: b?) {
        listener?.onAdClosed(adId)
        AdLogger.log(TAG+"->onInterstitialAdClose->adId="+adId)
    }

    // 加载失败
    override fun f(error: p?) {
        listener?.onAdLoadFailed(adId)
        // Unlike the other error logs, this one also appends c() as fullErrorInfo.
        AdLogger.log(TAG+"->onInterstitialAdLoadFail->adId="+adId+"->adError===>code="+error?.a()+"->message="+error?.b()+"->fullErrorInfo="+error?.c())
    }

    // 展示
    override fun g(adInfo: b?) {
        listener?.onAdShown(adId)
        AdLogger.log(TAG+"->onInterstitialAdShow->adId="+adId)
        if (AdManager.getInstance()?.adEventListener != null) {
            // This uses the same keys as the banner event map: the three name and type fields are
            // always empty, and both revenue keys hold t().
            val event = mapOf (
                "adunit_id" to (adInfo?.C() as Any),
                "adunit_name" to "",
                "adunit_format" to adInfo?.B(),
                "currency" to adInfo?.i(),
                "publisher_revenue" to adInfo?.t(),
                "network_name" to adInfo?.o(),
                "network_placement_id" to adInfo?.p(),
                "adgroup_name" to "",
                "adgroup_type" to "",
                "adgroup_priority" to adInfo?.f(),
                "precision" to adInfo?.m(),
                "adgroup_id" to adInfo?.e(),
                "id" to adInfo?.z(),
                "af_revenue" to adInfo?.t(),
                "segment_id" to adInfo?.y()
            )
            AdManager.getInstance()?.adEventListener?.onImpressionRevenue(event)
        }
    }

    companion object {
        val TAG = InterstitialAdWrapper::class.simpleName
    }

    // 加载成功
    override fun j() {
        listener?.onAdLoaded(adId)
        AdLogger.log(TAG+"->onInterstitialAdLoaded->adId="+adId)
    }
    // 点击
    override fun k(adInfo: b?) {
        listener?.onAdClicked(adId)
        AdLogger.log(TAG+"->onInterstitialAdClicked->adId="+adId)
    }
}
