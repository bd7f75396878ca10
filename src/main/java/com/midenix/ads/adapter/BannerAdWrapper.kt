/*
 * Wraps an ATBannerView behind the AdController interface and acts as its banner listener, turning
 * the view's callbacks into AdListener calls and log lines. loadAd must run first, because it
 * creates the view, sizes it and registers this object. showAd only attaches that view to the
 * container given in the constructor. The overridden single-letter callbacks log with adId and
 * pass load, show and click results to the listener set by setListener. On show they also send an
 * impression-revenue map to the AdManager event listener.
 */
package com.midenix.ads.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerView
import com.midenix.ads.AdController
import com.midenix.ads.AdListener
import com.midenix.ads.AdLogger
import com.midenix.ads.AdManager
import f.a.d.b.b
import f.a.d.b.p

class BannerAdWrapper(private val context: Context, private val container: ViewGroup, private val adId: String) : AdController, com.anythink.banner.api.a {
    // 自动刷新失败
    override fun a(error: p?) {
        AdLogger.log(TAG+"->onBannerAutoRefreshFail->adId="+adId+"->adError===>code="+error?.a()+"->message="+error?.b())
    }

    // 自动刷新成功
    override fun b(adInfo: b?) {

        AdLogger.log(TAG+"->onBannerAutoRefreshed->adId="+adId)
    }

    // 加载失败
    override fun c(error: p?) {
        listener?.onAdLoadFailed(adId)
        AdLogger.log(TAG+"->onBannerFailed->adId="+adId+"->adError===>code="+error?.a()+"->message="+error?.b())
    }

    override fun showAd(activity: Activity?) {
        container.addView(bannerView)
    }

    // 展示
    override fun e(adInfo: b?) {

        listener?.onAdShown(adId)
        AdLogger.log(TAG+"->onBannerShow->adId="+adId)
        if (AdManager.getInstance()?.adEventListener != null) {
            // This map is built only when AdManager has an event listener. adunit_name,
            // adgroup_name and adgroup_type are always empty strings, and publisher_revenue and
            // af_revenue carry the same value.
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

    // 点击
    override fun f(adInfo: b?) {
        listener?.onAdClicked(adId)
        AdLogger.log(TAG+"->onBannerClicked->adId="+adId)
    }

    // 关闭
    override fun g(adInfo: b?) {
        // Removes the banner from whatever parent holds it, so it leaves the container on close,
        // while the view object itself stays in bannerView.
        bannerView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
        }
        AdLogger.log(TAG+"->onBannerClose->adId="+adId)
    }

    private var listener: AdListener? = null
    private var bannerView: ATBannerView? = null

    override fun loadAd() {
        bannerView = ATBannerView(context)
        // Width is the full screen width in pixels and height a fixed 180 pixels, not dp; on a
        // screen 1080 pixels wide the banner is 1080 by 180.
        bannerView?.setLayoutParams(
            FrameLayout.LayoutParams(bannerView!!.context.resources.displayMetrics.widthPixels, 180)
        )
        bannerView?.setPlacementId(adId)
        bannerView?.setBannerAdListener(this)
        bannerView?.n()
    }
    override fun setListener(listener: AdListener?) { this.listener = listener }

    companion object {
        val TAG = BannerAdWrapper::class.simpleName
    }

    // 加载成功
    override fun j() {
        listener?.onAdLoaded(adId)
        AdLogger.log(TAG+"->onBannerLoaded->adId="+adId)
    }
    override fun destroy() { }
}
