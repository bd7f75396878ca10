/*
 * Wraps a third-party splash ad that renders into a container given at construction. loadAd()
 * builds the request details from TtSplashIds and creates the splash object with this adapter as
 * its listener. The callbacks map load, show, click, dismiss and error onto AdListener calls. On
 * show, a revenue map also goes to AdManager's adEventListener when one is set. showAd() is empty,
 * and destroy() releases the splash object and empties the container.
 */
package com.midenix.ads.adapter

import android.app.Activity
import android.view.ViewGroup
import com.anythink.network.toutiao.TTATRequestInfo
import com.midenix.ads.AdController
import com.midenix.ads.AdListener
import com.midenix.ads.AdLogger
import com.midenix.ads.AdManager
import com.midenix.ads.TtSplashIds
import f.a.d.b.b
import f.a.d.b.p
import f.a.g.d.a

/**
 * Activity and container may be null and are passed on unchanged to the splash object in loadAd().
 */
class SplashAdapter(
    private val activity: Activity?,
    private val container: ViewGroup?,
    private val adId: String,
) : AdController, f.a.g.d.b {

    //日志标签
    companion object {
        val TAG: String? = SplashAdapter::class.simpleName
    }

    //开屏广告
    private var splashAd: a? = null

    //事件回调
    private var listener: AdListener? = null

    /**
     * Empty; the container is supplied at load time instead.
     */
    override fun showAd(activity: Activity?) {

    }

    /**
     * 广告销毁
     */
    override fun destroy() {
        // The splash object is released first, then every child of the container is removed,
        // including views the app added itself.
        splashAd?.b()
        splashAd = null
        container?.removeAllViews()
    }

    /**
     * 广告请求结束事件
     */
    override fun onAdLoaded() {
        AdLogger.log("$TAG->onAdLoaded->adId=$adId")
        listener?.onAdLoaded(adId)
    }

    /**
     * 广告计时事件
     */
    override fun c(millisLeft: Long) {
        // Countdown ticks are only logged; the listener is not told.
        AdLogger.log("$TAG->onAdTick->adId=$adId->millisLeft=$millisLeft")
    }

    /**
     * 广告展示事件
     */
    override fun b(adInfo: b?) {
        AdLogger.log("$TAG->onAdShow->adId=$adId")
        listener?.onAdShown(adId)
        //广告收益日志
        if (AdManager.getInstance()?.adEventListener != null) {
            // Built only when an adEventListener is registered, with the same keys and empty
            // fields as the other adapters.
            val map = mapOf(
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
            AdManager.getInstance()?.adEventListener?.onImpressionRevenue(map)
        }
    }

    /**
     * 广告点击事件
     */
    override fun a(adInfo: b?) {
        AdLogger.log("$TAG->onAdClick->adId=$adId")
        listener?.onAdClicked(adId)
    }

    /**
     * 广告加载异常
     */
    override fun e(error: p?) {
        // Load errors are logged with code and message before the listener hears onAdLoadFailed.
        AdLogger.log("$TAG->onNoAdError->adId=$adId->adError===>code=${error?.a()}->message=${error?.b()}")
        listener?.onAdLoadFailed(adId)
    }

    /**
     * 广告关闭事件
     */
    override fun f(adInfo: b?) {
        AdLogger.log("$TAG->onAdDismiss->adId=$adId")
        // A dismissed splash reaches the listener as onAdClosed.
        listener?.onAdClosed(adId)
    }

    /**
     * 设置广告事件监听器
     */
    override fun setListener(listener: AdListener?) {
        this.listener = listener
    }

    /**
     * 加载开屏广告
     */
    override fun loadAd() {
        // Identifiers come from TtSplashIds on every call, so changes there apply to the next load.
        val requestInfo = TTATRequestInfo(
            TtSplashIds.getTtAppId(),
            TtSplashIds.getTtSlotId(),
            false
        )
        requestInfo.setAdSourceId(TtSplashIds.getTtAdSourceId())
        // Unlike the other adapters, no separate request call follows construction; this adapter
        // is passed as the listener for every callback above.
        splashAd = a(activity, container, adId, requestInfo, this)
    }
}
