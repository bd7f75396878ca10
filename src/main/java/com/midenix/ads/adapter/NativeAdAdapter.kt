/*
 * Wraps a third-party native ad for the app's AdListener and AdManager. loadAdWithSize() builds a
 * new adLoader with the requested size and starts a request. The loader calls back into c() on
 * success or e() on failure. c() takes the loaded instance, renders it into a fresh ATNativeAdView
 * through NativeAdViewBinder, and tells the listener whether it loaded. showAd(ViewGroup) then
 * moves that view into the caller's container. Impression callbacks also forward a revenue map to
 * AdManager's adEventListener, if one is set. destroy() drops the instance, so isReady() reports
 * false until the next successful load.
 */
package com.midenix.ads.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.a
import com.anythink.nativead.api.c_2
import com.anythink.nativead.api.d_2
import com.anythink.nativead.api.e_2
import com.anythink.nativead.api.g_2
import com.midenix.ads.AdListener
import com.midenix.ads.AdLogger
import com.midenix.ads.AdManager
import com.midenix.ads.NativeAdController
import f.a.d.b.b
import f.a.d.b.p

/**
 * NativeAd Adapter
 */
class NativeAdAdapter(private val context: Context, private val adId: String) : c_2(),
    NativeAdController, e_2, d_2 {
    companion object {
        val TAG: String? = NativeAdAdapter::class.simpleName
    }

    /**
     * Replaced on every loadAdWithSize() call; c() reads the loaded result from whichever loader
     * is current.
     */
    private var adLoader: a? = null

    private var adView: ATNativeAdView? = null

    private var listener: AdListener? = null

    /**
     * Set only in c(); together with adView it decides isReady().
     */
    private var nativeAdInstance: g_2? = null


    /**
     * 广告销毁
     */
    override fun destroy() {
        // The rendered instance is released and dropped, so isReady() is false after this.
        nativeAdInstance?.h()
        nativeAdInstance = null
    }

    /**
     * 广告视频播放进度事件
     */
    override fun a(view: ATNativeAdView?, progress: Int) {
        AdLogger.log("$TAG->onAdVideoProgress->adId=$adId")
    }

    /**
     * 广告加载失败事件
     */
    override fun e(error: p?) {
        // The listener gets only adId; the error's code and message, plus the platform code and
        // message, go to the log alone.
        listener?.onAdLoadFailed(adId)
        AdLogger.log(
            "$TAG->onNativeAdLoadFail->adId=$adId" +
                    "->adError===>code=${error?.a()}" +
                    "->message=${error?.b()}" +
                    "->platformCode${error?.d()}" +
                    "->platformMSG${error?.e()}"
        )
    }

    /**
     * 广告点击事件
     */
    override fun f(view: ATNativeAdView?, adInfo: b?) {
        listener?.onAdClicked(adId)
        AdLogger.log("$TAG->onAdClicked->adId=$adId")
    }

    /**
     * 广告视频播放结束事件
     */
    override fun b(view: ATNativeAdView?) {
        AdLogger.log("$TAG->onAdVideoEnd->adId=$adId")
    }

    /**
     * 广告展示事件
     */
    override fun j(view: ATNativeAdView?, adInfo: b?) {
        listener?.onAdShown(adId)
        AdLogger.log("$TAG->onAdImpressed->adId=$adId")
        //广告收益日志
        if (AdManager.getInstance()?.adEventListener != null) {
            // Built only when an adEventListener is registered; adunit_name, adgroup_name and
            // adgroup_type are always empty, and publisher_revenue and af_revenue both come from
            // t().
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
     * 广告关闭事件
     */
    override fun k(view: ATNativeAdView?, adInfo: b?) {
        AdLogger.log("$TAG->onAdCloseButtonClick->adId=$adId")
    }

    /**
     * 广告视频播放开始事件
     */
    override fun g(view: ATNativeAdView?) {
        AdLogger.log("$TAG->onAdVideoStart->adId=$adId")
    }

    /**
     * 设置广告事件监听器
     */
    override fun setListener(listener: AdListener?) {
        this.listener = listener
    }

    //加载自定义广告
    override fun loadAdWithSize(width: Int, height: Int) {
        // Each call builds a new loader with this adapter as its listener. Any earlier loader is
        // no longer referenced here, and an earlier rendered instance is released.
        nativeAdInstance?.h()
        // Passing this as the listener is what routes the load result back to c() or e().
        adLoader = a(context, adId, this)
        //设置广告宽高尺寸
        val map = mapOf("key_width" to width, "key_height" to height)
        adLoader?.e(map)
        //开始请求广告
        adLoader?.c()
        AdLogger.log("$TAG->onNativeAdLoad~~->adId=$adId")
    }


    /**
     * Left empty, so only loadAdWithSize() starts a request for this adapter.
     */
    override fun loadAd() {}

    //信息流广告加载完成
    override fun c() {
        AdLogger.log("$TAG->onNativeAdLoaded->adId=$adId")
        // a() may return null. adView is still created, but with nothing to render the listener
        // is told the load failed.
        nativeAdInstance = adLoader?.a()
        // adView is created even when no instance came back; isReady() still stays false because
        // nativeAdInstance is null.
        adView = ATNativeAdView(context)
        if (nativeAdInstance != null) {
            // This adapter is registered for the instance's events before rendering, so later
            // impression, click and video events reach the overrides above.
            nativeAdInstance?.y(this)
            nativeAdInstance?.w(this)
            //创建广告视图，通过NativeAdViewBinder确定广告素材布局
            val adViewBinder = NativeAdViewBinder(context)
            nativeAdInstance?.u(adView, adViewBinder)
            // adView and the views created by adViewBinder are handed over together, after u() has
            // been given the same two objects.
            nativeAdInstance?.s(adView, adViewBinder.getCreatedViews(), null)
        }
        if (nativeAdInstance != null) listener?.onAdLoaded(adId) else listener?.onAdLoadFailed(adId)
    }

    //广告是否已加载
    fun isReady(): Boolean {
        // Both must be set; after destroy() only nativeAdInstance is cleared, which is enough to
        // make this false.
        return nativeAdInstance != null && adView != null
    }

    //展示信息流广告
    override fun showAd(container: ViewGroup?) {
        // Does nothing if either the container or adView is null, and the listener is not told.
        container?.run {
            adView?.run {
                //先清空父ViewGroup
                (parent as ViewGroup?)?.removeAllViews()
                //把广告视图添加进容器
                container.removeAllViews()
                container.addView(adView)
            }
        }
    }

    /**
     * Empty; a native ad is shown only through the ViewGroup overload.
     */
    override fun showAd(activity: Activity?) {

    }

}
