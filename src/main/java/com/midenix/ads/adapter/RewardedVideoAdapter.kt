/*
 * Wraps a third-party rewarded video ad for the app's AdListener. loadAd() creates a new ad
 * object, registers this adapter for its events and starts the request. The event overrides then
 * map load, show, click, reward, close and failure onto AdListener calls and logs. isReady() and
 * showAd() both ask the ad object whether it can play, so showing before a successful load does
 * nothing. On show, a revenue map also goes to AdManager's adEventListener when one is set.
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
import f.a.f.d.a

/**
 * rewarded 激励视屏广告
 *
 */
class RewardedVideoAdapter(private val context: Context, private val adId: String) :
    AdController, f.a.f.d.b {

    ///日志标签
    companion object {
        val TAG: String? = RewardedVideoAdapter::class.simpleName
    }

    /**
     * Null until loadAd(); each load replaces it with a new object.
     */
    private var rewardedVideoAd: a? = null

    //事件回调
    private var listener: AdListener? = null

    /**
     * 获得奖励事件
     */
    override fun e(adInfo: b?) {
        // The reward is reported separately from onAdClosed, which c() sends when the ad closes.
        listener?.onAdRewarded(adId)
        AdLogger.log("$TAG->onReward->adId=$adId")
    }

    /**
     * 广告销毁事件
     */
    override fun destroy() {

    }

    /**
     * 广告关闭事件
     */
    override fun c(adInfo: b?) {
        listener?.onAdClosed(adId)
        AdLogger.log("$TAG->onRewardedVideoAdClosed->adId=$adId")
    }

    /**
     * 广告加载事件
     */
    override fun k() {
        // Loading success is reported with adId only, with no ad details.
        listener?.onAdLoaded(adId)
        AdLogger.log("$TAG->onRewardedVideoAdLoaded->adId=$adId")
    }

    //广告播放结束
    override fun b(adInfo: b?) {
        AdLogger.log("$TAG->onRewardedVideoAdPlayEnd->adId=$adId")
    }

    //广告播放点击事件
    override fun f(adInfo: b?) {
        listener?.onAdClicked(adId)
        AdLogger.log("$TAG->onRewardedVideoAdPlayClicked->adId=$adId")
    }

    //广告加载失败事件
    override fun a(error: p?) {
        // Load failures reach the listener as onAdLoadFailed, while a failed play in j() reaches
        // it as onAdClosed.
        listener?.onAdLoadFailed(adId)
        AdLogger.log("$TAG->onRewardedVideoAdFailed->adId=$adId->adError===>code=${error?.a()}->message=${error?.b()}")
    }

    //广告播放事件
    override fun g(adInfo: b?) {
        listener?.onAdShown(adId)
        AdLogger.log("$TAG->onRewardedVideoAdPlayStart->adId=$adId")

        //广告收益日志
        if (AdManager.getInstance()?.adEventListener != null) {
            // Same keys as the other adapters; built only when an adEventListener exists, and
            // publisher_revenue and af_revenue share the value of t().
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

    //广告播放失败事件
    override fun j(error: p?, adInfo: b?) {
        // A failed play ends the ad without a reward, so the listener hears it as closed.
        listener?.onAdClosed(adId)
        AdLogger.log("$TAG->onRewardedVideoAdPlayFailed->adId=$adId->adError===>code=${error?.a()}->message=${error?.b()}")
    }

    /**
     * 设置广告事件监听器
     */
    override fun setListener(listener: AdListener?) {
        this.listener = listener
    }

    /**
     * 加载激励视频广
     */
    override fun loadAd() {
        rewardedVideoAd = a(context, adId)
        // The listener is set before i() issues the request, so the callbacks come back to this
        // adapter.
        rewardedVideoAd?.n(this);
        rewardedVideoAd?.i()
    }

    //是否准备就绪
    fun isReady(): Boolean {
        // False before any loadAd(), since rewardedVideoAd is still null.
        return rewardedVideoAd?.g() ?: false
    }

    /**
     * 激励视频广告 展示广告
     */
    override fun showAd(activity: Activity?) {
        // When not ready, the call returns silently and the listener gets no event.
        if (rewardedVideoAd != null && rewardedVideoAd!!.g()) {
            rewardedVideoAd?.s(activity)
        }
    }
}
