/*
 * Fills a single reusable native-ad layout. a() inflates ad_native_item once and returns that same
 * view each time, after detaching it from any old parent; b() then clears the view and fills it.
 * For template ads, b() hides the text and icon widgets and shows only the media view. For
 * self-rendered ads, it fills the icon, the ad-choice image, the main image and the text. The
 * views it fills or creates are collected in createdViews, which getCreatedViews exposes.
 */
package com.midenix.ads.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.anythink.nativead.api.ATNativeImageView
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView
import com.midenix.ads.R

class NativeAdViewBinder(private val context: Context) :
    com.anythink.nativead.api.b<com.anythink.nativead.d.b.a> {

    private fun toPx(context: Context, dpValue: Int): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: at density 2.625, 10 dp gives 26.25 + 0.5 = 26.75, which
        // truncates to 26.
        return (dpValue.toFloat() * density + 0.5f).toInt()
    }

    // 你的布局文件 Id
    private var layoutId: Int = R.layout.ad_native_item

    // 保存创建的 View，下一次创建时复用，并先从原父布局中移除
    private var cachedView: View? = null
    /**
     * Rebuilt on every b call, and left empty after a template render because that path returns
     * before anything is added.
     */
    private var createdViews: MutableList<View?> = mutableListOf()

    // 渲染广告数据到布局
    override fun b(view: View?, ad: com.anythink.nativead.d.b.a?) {
        createdViews.clear()

        val adTitleTv = view?.findViewById<TextView>(R.id.ad_title_tv)
        val adDescTv = view?.findViewById<TextView>(R.id.ad_desc_tv)
        val adActionBtn = view?.findViewById<Button>(R.id.ad_action_btn)
        val adMainIm = view?.findViewById<LinearLayout>(R.id.ad_main_im_container)

        val adChoiceIcon = view?.findViewById<ATNativeImageView>(R.id.native_ad_logo)
        val adIconFl = view?.findViewById<FrameLayout>(R.id.ad_icon_im)

        // 文本内容先给空值
        adTitleTv?.text = ""
        // The layout is reused across ads, so old text, images and child views are wiped before
        // anything new is filled in.
        adDescTv?.text = ""
        adActionBtn?.text = ""

        // 图片类清除
        adMainIm?.removeAllViews()
        adChoiceIcon?.setImageDrawable(null)
        adIconFl?.removeAllViews()

        // 初始化 adm 主图让它居中、以及调整外框大小以适配渲染类型（自渲染、模板渲染）
        val mediaView = ad?.getAdMediaView(adMainIm, adMainIm?.width)
        // Template ads hide every self-render widget and the row holding the title, and show only
        // the media view.
        if (ad?.isNativeExpress == true) { // 模板渲染
            adTitleTv?.visibility = View.GONE
            adDescTv?.visibility = View.GONE
            adActionBtn?.visibility = View.GONE
            adChoiceIcon?.visibility = View.GONE
            adIconFl?.visibility = View.GONE
            if (adTitleTv?.parent != null) {
                (adTitleTv.parent as ViewGroup).visibility = View.GONE
            }
            // The media view is detached first, because addView throws if the child already has a
            // parent.
            if (mediaView?.parent != null) {
                (mediaView.parent as ViewGroup).removeView(mediaView)
            }
            // A NativeExpressView is sized to its expectExpressWidth, treated as dp and converted
            // with toPx; any other media view spans the container's width.
            val params = if (mediaView is NativeExpressView) {
                LinearLayout.LayoutParams(
                    toPx(context, mediaView.expectExpressWidth), LinearLayout.LayoutParams.WRAP_CONTENT
                )
            } else {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            params.gravity = Gravity.CENTER
            adMainIm?.addView(mediaView, params)
            return
        } else { // 自渲染
            // Visibility is restored here because the same view may have been hidden by an earlier
            // template render.
            adTitleTv?.visibility = View.VISIBLE
            adDescTv?.visibility = View.VISIBLE
            adActionBtn?.visibility = View.VISIBLE
            adChoiceIcon?.visibility = View.VISIBLE
            adIconFl?.visibility = View.VISIBLE

            val adIconView = ad?.adIconView
            // 填充 Icon 数据
            if (adIconView == null) {
                // When there is no ready icon view, a new image view loads iconImageUrl and is
                // recorded in createdViews; a supplied icon view is added but not recorded.
                val atNativeImageView = ATNativeImageView(context)
                adIconFl?.addView(atNativeImageView)
                atNativeImageView.setImage(ad?.iconImageUrl)
                createdViews.add(atNativeImageView)
            } else {
                adIconFl?.addView(adIconView)
            }

            // When the URL is null or empty, the ad-choice image stays blank from the reset above.
            if (!ad?.adChoiceIconUrl.isNullOrEmpty()) {
                adChoiceIcon?.setImage(ad?.adChoiceIconUrl)
            }
        }

        // 填充 MainImage 数据
        if (mediaView != null) {
            // The media view is used full-width when present; otherwise a new image view loaded
            // from mainImageUrl takes its place and is recorded in createdViews.
            if (mediaView.parent != null) {
                (mediaView.parent as ViewGroup).removeView(mediaView)
            }
            adMainIm?.addView(mediaView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ))
        } else {
            // 为空直接 setImage
            val atNativeImageView = ATNativeImageView(context)
            atNativeImageView.setImage(ad?.mainImageUrl)
            atNativeImageView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            adMainIm?.addView(atNativeImageView, atNativeImageView.layoutParams)
            createdViews.add(atNativeImageView)
        }

        // 填充相关文本类数据
        adTitleTv?.text = ad?.title
        adDescTv?.text = ad?.descriptionText
        adActionBtn?.text = ad?.callToActionText

        // The title, description and button are recorded even when a lookup returned null, so the
        // list can hold null entries.
        createdViews.add(adTitleTv)
        createdViews.add(adDescTv)
        createdViews.add(adActionBtn)
    }

    // 创建（或复用）广告布局
    override fun a(hostContext: Context?, networkType: Int): View {
        if (cachedView == null) {
            // Inflated only once, with the constructor context and no parent; hostContext and
            // networkType are not used.
            cachedView = LayoutInflater.from(context).inflate(layoutId, null)
        }
        cachedView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
        }
        return cachedView!!
    }

    fun getCreatedViews(): List<View?> {
        // Returns the live list rather than a copy, so its contents change on the next b call.
        return createdViews
    }
}
