/*
 * Shows a full-screen red-packet page in one of three styles, picked by an intent extra, and later
 * swaps it for a shared reward page that carries a native ad. initData hides the sections of the
 * other styles and may start a close countdown. observeData fills in the amounts from the view
 * model's LiveData and caches the latest progress in reward so the click handlers can credit it.
 * onClick handles accepting, opening the packet through a rewarded ad, and closing. The close
 * countdowns and the companion flag isOpenedState decide when the close icon appears and when the
 * back key is honoured.
 */
package com.bralazo.puzzle.ui.redpackage

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.base.BaseActivity
import com.bralazo.puzzle.base.floorToTwoDecimals
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.databinding.ActivityRedPackageNewBinding
import com.bralazo.puzzle.ext.hide
import com.bralazo.puzzle.ext.show
import com.bralazo.puzzle.util.ImageAnimator
import com.bralazo.puzzle.util.SoundPlayer
import com.bralazo.puzzle.util.SpanUtils
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.AppsFlyerEvent
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.midenix.ads.AdCallback
import common.log.util.Logger

/**
 * 描述 新红包中间页面
 */
class RedPackageNewActivity : BaseActivity<ActivityRedPackageNewBinding>(), View.OnClickListener {
    /**
     * The viewModels delegate is lazy, so the factory runs on first access and the view model is
     * scoped to this activity.
     */
    private val viewModel: RedPackageViewModel by viewModels {
        ViewModelFactoryProvider
            .createRedPackageViewModelFactory(AnswerApplication.appContext)
    }

    /**
     * Holds the timer most recently assigned. Each new CloseCountDown replaces the reference, and
     * onDestroy cancels only whichever one is held here at that time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * This is nullable because of the safe call on extras. A null or unknown style matches no
     * branch in initData, so no section is hidden and no timer starts.
     */
    private var style: Int? = 0
    /**
     * Stays null until the progress LiveData emits. Until then, both click handlers skip crediting
     * through reward?.let.
     */
    private var reward: Float? = null
    /**
     * Set only by onAdRewarded. onAdClosed reads it, so closing the ad before the reward leaves
     * the normal page on screen.
     */
    private var rewardGranted: Boolean = false

    override fun getLayoutId() = R.layout.activity_red_package_new

    override fun initData() {
        val extras = intent.extras
        // The default 0 matches none of the style constants.
        style = extras?.getInt(STYLE_EXTRA, 0)
        when (style) {
            STYLE_EXTRA_REWARD -> {
                // Pushes the passed amount straight into the progress LiveData. Its observer then
                // caches it as reward and writes it onto the reward page. It falls back to 0.00f
                // when the extra is absent.
                viewModel.getProgressLiveData().value = intent.extras?.getFloat(REWARD_EXTRA, 0.00f)
                viewModel.nextIndex()
                // Reset because the companion flag may still be true from an earlier page. Back
                // stays blocked until the countdown ends.
                isOpenedState = false
                showRewardDialog()
                // The 10,000 ms interval is longer than the 3,000 ms total, so only the first tick
                // fires before onFinish. This replaces the timer that showRewardDialog just
                // created and started for the same views, which is cancelled first.
                countDownTimer?.cancel()
                countDownTimer = CloseCountDown(
                    3000,
                    10000,
                    binding.redPackageClose.redPackTvCountDown,
                    binding.redPackageClose.redPackageIvExtraClose
                )
            }
            STYLE_NEW_USER -> {
                ThinkingReporter.instance.track("red_cash_first_show")
                AppsFlyerEvent.getInstance().onSendEvent(this, "redpack_first_dialog_show")
                // The new-user style starts no timer, so back stays blocked until the accept
                // button sets isOpenedState.
                binding.redPackageClose.redPackageCloseRoot.hide()
                binding.redPackageNormal.redPackageOpenRoot.hide()
                ImageAnimator.animate(binding.redPackageNewUser.redPackageIvNewAccept)
                viewModel.updateProgress()
                isOpenedState = false
            }
            STYLE_NORMAL -> {
                ThinkingReporter.instance.track("red_cash_dialog_show")
                AppsFlyerEvent.getInstance().onSendEvent(this, "redpack_dialog_show")
                binding.redPackageNewUser.redPackageNewOpenRoot.hide()
                binding.redPackageClose.redPackageCloseRoot.hide()
                ImageAnimator.animate(binding.redPackageNormal.ivNormalOpen)
                viewModel.nextIndex()
                viewModel.updateProgress()
                isOpenedState = false
                // Integer division of the remaining time gives the text. For example, a tick with
                // 1999 ms left shows "1". onFinish then hides the text and shows the close icon.
                countDownTimer = CloseCountDown(
                    3000,
                    1000,
                    binding.redPackageNormal.redPackTvCountDown,
                    binding.redPackageNormal.redPackageIvClose
                )
                // Builds the title from three string resources at sizes 32, 40 and 32, so the
                // middle amount stands out.
                SpanUtils.with(binding.redPackageNormal.redPackageTvNormalTitle)
                    .append(resources.getString(R.string.red_package_normal_title))
                    .setFontSize(32, true)
                    .append(resources.getString(R.string.red_package_normal_five_yuan))
                    .setFontSize(40, true)
                    .append(resources.getString(R.string.red_package_new_unit_yuan))
                    .setFontSize(32, true)
                    .create()
            }
        }
        // Starts whichever timer the branch left behind. For STYLE_NEW_USER or an unknown style it
        // is null, and nothing starts.
        countDownTimer?.start()
    }

    override fun initView() {
        SoundPlayer.getInstance().play("RED_PACKET", 0)

        ClickFeedback.applyClickEffect(
            this,
            binding.redPackageNewUser.redPackageIvNewAccept,
            binding.redPackageClose.redPackageIvExtraOpen,
            binding.redPackageClose.redPackageIvExtraClose,
            binding.redPackageNormal.ivNormalOpen,
            binding.redPackageNormal.redPackageIvClose
        )
    }

    override fun observeData() {
        viewModel.apply {
            // Every progress value is cached as reward. Only the new-user style renders it on its
            // own section, while the reward-page amount below is refreshed for every style.
            getProgressLiveData().observe(this@RedPackageNewActivity, Observer<Float> {
                this@RedPackageNewActivity.reward = it
                when (this@RedPackageNewActivity.style) {
                    STYLE_NEW_USER -> {
                        SpanUtils.with(binding.redPackageNewUser.redPackageTvNewMoney)
                            .append(
                                resources.getString(
                                    R.string.red_package_new_unit,
                                    it.floorToTwoDecimals().toString()
                                )
                            )
                            .append(resources.getString(R.string.red_package_new_unit_yuan))
                            .setFontSize(32, true)
                            .create()
                    }
                }
                // Reads the value that was cached on the line above for this same emission.
                val cash = this@RedPackageNewActivity.reward!!.floorToTwoDecimals()
                binding.redPackageClose.redPackageTvExtraMoney.text =
                    resources.getString(R.string.red_package_reward_unit, cash.toString())
            })

            // For the normal style, the withdraw line shows 100 minus the emitted amount. For
            // example, 37.5 gives 62.5, followed by the bold "one hundred" text. Every style also
            // refreshes the reward page's "my money" line.
            rewardLiveData.observe(this@RedPackageNewActivity, Observer<Float?> {
                when (this@RedPackageNewActivity.style) {
                    STYLE_NORMAL -> {
                        SpanUtils.with(binding.redPackageNormal.redPackageTvWithDraw)
                            .append(
                                resources.getString(
                                    R.string.red_package_normal_with_draw_des,
                                    (100 - it!!).floorToTwoDecimals().toString()
                                )
                            )
                            .setFontSize(20, true)
                            .append(resources.getString(R.string.red_package_normal_one_hundred))
                            .setFontSize(20, true)
                            .setBold()
                            .create()
                    }
                }
                SpanUtils.with(binding.redPackageClose.redPackageTvMyMoney)
                    .append(resources.getString(R.string.red_package_reward_my_money))
                    .setFontSize(18, true)
                    .append(resources.getString(R.string.red_package_new_unit, it!!.floorToTwoDecimals().toString()))
                    .setFontSize(22, true)
                    .create()
            })

            // An interstitial is requested only when the emitted index is exactly 0. Any other
            // value just logs.
            getIndexLiveData().observe(this@RedPackageNewActivity, Observer<Int> {
                Logger.e("红包关闭出现插屏条件--->${it}")
                if (it == 0)
                    AdManager.getInstance().showInterstitial(this@RedPackageNewActivity, object : AdCallback() {
                        override fun onAdShown(adId: String) {
                            super.onAdShown(adId)
                            ThinkingReporter.instance.trackWithProperty("ad_inter_show", "inter_location", "2.关闭红包概率全屏视频")
                        }
                    })
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Accepting on the new-user page sets the flag so back works, and switches to the
            // reward page, which has no countdown for this style. It then passes whatever
            // receiveReward returns to recordClose, or null when reward has not arrived yet.
            R.id.red_package_iv_new_accept -> {
                isOpenedState = true
                ThinkingReporter.instance.track("red_cash_first_click_open")
                AppsFlyerEvent.getInstance().onSendEvent(this, "redpack_first_dialog_get")
                showRewardDialog()
                val credit = reward?.let { viewModel.receiveReward(it) }
                viewModel.recordClose(credit)
            }
            R.id.iv_normal_open -> {
                ThinkingReporter.instance.track("red_cash_dialog_click_open")
                AppsFlyerEvent.getInstance().onSendEvent(this, "redpack_first_dialog_get")
                // If no rewarded ad is ready, the click only sends its two analytics events and
                // the page stays as it is.
                if (AdManager.getInstance().isRewardedReady()) {
                    AdManager.getInstance().showRewarded(this, object : AdCallback() {
                        override fun onAdRewarded(adId: String) {
                            super.onAdRewarded(adId)
                            rewardGranted = true
                            // Crediting happens on the reward callback, before the ad closes. The
                            // reward page waits for onAdClosed.
                            reward?.let { viewModel.receiveReward(it) }
                            AppsFlyerEvent.getInstance().onSendEvent(this@RedPackageNewActivity, "redpack_dialog_click_get")
                        }

                        override fun onAdShown(adId: String) {
                            super.onAdShown(adId)
                            val extras = intent.extras
                            // Codes 5 to 7 and the default 0 send no ad-show event.
                            val location = extras?.getInt(LOCATION_EXTRA, 0)
                            when (location) {
                                LOCATION_CODE_1,
                                LOCATION_CODE_2,
                                LOCATION_CODE_3,
                                LOCATION_CODE_4 -> {
                                    ThinkingReporter.instance.trackWithProperty("ad_rv_show", "rv_location", "3.答对题开红包rv")
                                }
                                LOCATION_CODE_8 -> {
                                    ThinkingReporter.instance.trackWithProperty("ad_rv_show", "rv_location", "2.瓜分红包领取奖励红包rv")
                                }
                                LOCATION_CODE_9 -> {
                                    ThinkingReporter.instance.trackWithProperty("ad_rv_show", "rv_location", "5.签到rv")
                                }
                            }
                        }

                        override fun onAdClosed(adId: String) {
                            super.onAdClosed(adId)
                            // Showing the reward page here also starts a fresh 3 s close
                            // countdown, because the style is not STYLE_NEW_USER.
                            if (rewardGranted) {
                                showRewardDialog()
                            }
                        }
                    })
                }
            }
            // Giving up records the close with no amount and then finishes without crediting.
            R.id.red_package_iv_close -> {
                viewModel.recordClose()
                AppsFlyerEvent.getInstance().onSendEvent(this, "redpack_dialog_click_giveup")
                ThinkingReporter.instance.track("red_cash_dialog_click_giveup")
                finish()
            }
            R.id.red_package_iv_extra_close -> {
                ThinkingReporter.instance.track("red_shouyi_dialog_close")
                finish()
            }
            R.id.tv_make_more -> {
                finish()
            }
        }
    }

    /**
     * Called from the extra-reward setup, from accept on the new-user page, and after a rewarded
     * ad closes. It makes the reward section the only visible one, and asks for a native ad in its
     * ad layout, logging when the ad shows.
     */
    private fun showRewardDialog() {
        ThinkingReporter.instance.track("red_shouyi_dialog_show")
        binding.redPackageClose.redPackageCloseRoot.show()
        binding.redPackageNormal.redPackageOpenRoot.hide()
        binding.redPackageNewUser.redPackageNewOpenRoot.hide()
        // The new-user style has no close countdown on the reward page
        if (style != STYLE_NEW_USER) {
            countDownTimer = CloseCountDown(
                3000,
                1000,
                binding.redPackageClose.redPackTvCountDown,
                binding.redPackageClose.redPackageIvExtraClose
            )
            countDownTimer?.start()
        }
        AdManager.getInstance().showNative(
            binding.redPackageClose.redPackageAdLayout,
            object : AdCallback() {
                override fun onAdShown(adId: String) {
                    super.onAdShown(adId)
                    ThinkingReporter.instance.trackWithProperty("ad_native_show", "native_location", "2.红包收益界面原生")
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later ticks or onFinish from writing to this page's views or
        // changing the shared flag.
        countDownTimer?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While isOpenedState is false, returning true consumes back so the page cannot be
        // dismissed. Once it is true, default handling applies. All other keys always get default
        // handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (isOpenedState) {
                    return super.onKeyDown(keyCode, event)
                }
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it cannot reach the activity instance. It only
     * writes the two views it is given and the companion flag.
     */
    class CloseCountDown(
        millisInFuture: Long,
        countDownInterval: Long,
        private val countDownText: TextView,
        private val closeIcon: ImageView
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            countDownText.text = "${millisUntilFinished / 1000}"
        }

        override fun onFinish() {
            // Because the flag is shared, finishing any countdown enables back for whichever page
            // reads it next.
            isOpenedState = true
            countDownText.hide()
            closeIcon.show()
        }
    }

    companion object {
        private const val STYLE_EXTRA = "RED_PACKAGE_STYLE";
        private const val LOCATION_EXTRA = "RED_LOCATION";
        private const val REWARD_EXTRA = "REWARD";
        private const val MONEY_EXTRA = "MONEY"

        private const val PUZZLE_TYPE_EXTRA = "PUZZLE_TYPE";
        /**
         * initData matches on these values. Any other value leaves the default layout with nothing
         * hidden and no timer.
         */
        const val STYLE_NEW_USER = 1
        const val STYLE_NORMAL = 2
        const val STYLE_EXTRA_REWARD = 3

        /**
         * Only onAdShown reads these, to label the rewarded-ad show event.
         */
        const val LOCATION_CODE_1 = 1
        const val LOCATION_CODE_2 = 2
        const val LOCATION_CODE_3 = 3
        const val LOCATION_CODE_4 = 4
        const val LOCATION_CODE_5 = 5
        const val LOCATION_CODE_6 = 6
        const val LOCATION_CODE_7 = 7
        const val LOCATION_CODE_8 = 8   // 瓜分红包领取奖励红包rv
        const val LOCATION_CODE_9 = 9   // 签到rv

        /**
         * Lives in the companion, so every instance shares it and it keeps its value after the
         * activity finishes. While false, the back key is swallowed. It is set false when a page
         * of any style opens, and true on accept or when a close countdown ends.
         */
        var isOpenedState: Boolean = false

        /**
         * Sends no reward extra, so a page opened this way with STYLE_EXTRA_REWARD pushes 0.00f as
         * its progress.
         */
        fun start(
            context: Context,
            style: Int,
            location: Int
        ) {
            val starter = Intent(context, RedPackageNewActivity::class.java)
            starter.putExtra(STYLE_EXTRA, style)
            starter.putExtra(LOCATION_EXTRA, location)
            context.startActivity(starter)
        }

        /**
         * The reward extra is read back only by the STYLE_EXTRA_REWARD branch of initData.
         */
        fun startWithReward(
            context: Context,
            style: Int,
            location: Int,
            reward: Float,
            money: Float
        ) {
            val starter = Intent(context, RedPackageNewActivity::class.java)
            starter.putExtra(STYLE_EXTRA, style)
            starter.putExtra(REWARD_EXTRA, reward)
            starter.putExtra(MONEY_EXTRA, money)
            starter.putExtra(LOCATION_EXTRA, location)
            context.startActivity(starter)
        }
    }
}
