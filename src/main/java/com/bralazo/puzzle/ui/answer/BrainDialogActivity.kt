/*
 * Shows an intro screen with a native ad and records show and close events. Pressing the know
 * button or back stores a persisted flag as true before the screen closes, so it is kept as having
 * been shown.
 */
package com.bralazo.puzzle.ui.answer

import android.content.Context
import android.content.Intent
import android.view.View
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseActivity
import com.bralazo.puzzle.databinding.ActivityBrainDialogBinding
import com.bralazo.puzzle.util.PreferenceDelegate
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.midenix.ads.AdCallback

class BrainDialogActivity : BaseActivity<ActivityBrainDialogBinding>(), View.OnClickListener {

    /**
     * Stored under the given preference key, false until one of the two close paths sets it.
     */
    private val brainShowPref = PreferenceDelegate("BURN_BRAIN_IS_SHOW_TODAY", false)

    //今日是否已展示
    var brainIsShow by brainShowPref

    companion object LAUNCHER {
        fun start(context: Context) {
            context.startActivity(Intent(context, BrainDialogActivity::class.java))
        }
    }

    /**
     * Reports only the shown event, tagged with this screen's native ad location.
     */
    class NativeAdListener : AdCallback() {
        override fun onAdShown(adId: String) {
            super.onAdShown(adId)
            ThinkingReporter.instance.trackWithProperty(
                "ad_native_show",
                "native_location",
                "3.烧脑闯关模式介绍弹窗原生"
            )
        }
    }

    override fun initData() {
        AdManager.getInstance().showNative(binding.brainAdContainer, NativeAdListener())
    }

    override fun initView() {
        ClickFeedback.applyClickEffect(this, binding.brainTvKnow)
        ThinkingReporter.instance.track("shaonao_jieshao_show")
    }

    /**
     * The close event is recorded on every finish, including the one the know button triggers.
     */
    override fun finish() {
        super.finish()
        ThinkingReporter.instance.track("shaonao_jieshao_close")
    }

    override fun onBackPressed() {
        // Set before super, whose default back handling finishes the activity.
        brainIsShow = true
        super.onBackPressed()
    }

    override fun getLayoutId(): Int =
        R.layout.activity_brain_dialog

    override fun observeData() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.brain_tv_know -> {
                brainIsShow = true
                finish()
            }
        }
    }
}
