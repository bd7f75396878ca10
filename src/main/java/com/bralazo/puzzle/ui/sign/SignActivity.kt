/*
 * Daily sign-in screen that shows a native ad and offers a rewarded ad. initData requests the sign
 * reward, and observeData caches it together with the money value from the view model's LiveData.
 * A tap records sign times and counts at most one sign-in per day. If a rewarded ad is ready, it
 * is shown; once the reward is granted and the ad closes, the red-package screen opens. Back is
 * swallowed, so each path out goes through finish() after the tap.
 */
package com.bralazo.puzzle.ui.sign

import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseActivity
import com.bralazo.puzzle.databinding.ActivitySignBinding
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity
import com.bralazo.puzzle.util.TimeUtil
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.midenix.ads.AdCallback

class SignActivity : BaseActivity<ActivitySignBinding>(), View.OnClickListener {
    /**
     * Created lazily on first access, using the factory built for this activity.
     */
    private val viewModel by viewModels<SignViewModel> {
        ViewModelFactoryProvider.createSignViewModelFactory(this)
    }

    // 标记激励广告是否已发放奖励
    private var adRewarded: Boolean = false

    /**
     * Stays null until signRewardLiveData emits; while null, no reward is granted and no
     * red-package screen opens.
     */
    private var rewardValue: Float? = null
    /**
     * Filled by the rewardLiveData observer; the red-package screen needs both this value and
     * rewardValue.
     */
    private var money: Float? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sign
    }

    override fun initView() {
        ClickFeedback.applyClickEffect(this, binding.signIn)
        ThinkingReporter.track("qiandao_show_time")
    }

    override fun initData() {
        //6.签到弹窗原生
        AdManager.getInstance().showNative(
            binding.adGroup, object : AdCallback() {
                override fun onAdShown(adId: String) {
                    super.onAdShown(adId)
                    //曝光点
                    ThinkingReporter.trackWithProperty(
                        "ad_native_show",
                        "native_location",
                        "6.签到弹窗原生"
                    )
                }

            }
        )
        // LiveData keeps this value, so an observer added later still receives it once the
        // activity is started.
        viewModel.refreshSignReward()
    }


    override fun observeData() {
        viewModel.signRewardLiveData.observe(this) {
            rewardValue = it
        }
        viewModel.rewardLiveData.observe(this) {
            money = it
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.signIn -> {
                ThinkingReporter.track("qiandao_click_time")

                //从未签到过时才记录首次签到时间
                if (viewModel.firstSignTime == 0L) {
                    viewModel.firstSignTime = System.currentTimeMillis()
                }
                // Must be computed before signTime is overwritten on the next line, or it would
                // always be true. If startOfDay returns T and the saved time is below T (including
                // 0 on first use), the result is false and signNum rises by one.
                val signedToday = viewModel.signTime >= TimeUtil.startOfDay(System.currentTimeMillis())
                viewModel.signTime = System.currentTimeMillis()
                // Counted once a day, whether or not an ad is shown afterwards.
                if (!signedToday) viewModel.signNum += 1
                // Sends the first sign-in time and the total day count as user properties.
                ThinkingReporter.userSet(
                    mapOf("user_first_signin_date " to viewModel.firstSignTime)
                )
                ThinkingReporter.userSet(
                    mapOf("user_phone_signin_days " to viewModel.signNum)
                )
                // Without a ready rewarded ad, the tap records the sign-in and closes the screen.
                if (AdManager.getInstance().isRewardedReady()) {
                    AdManager.getInstance().showRewarded(this, object : AdCallback() {
                        override fun onAdRewarded(adId: String) {
                            super.onAdRewarded(adId)
                            // Lets onAdClosed tell whether the ad was closed before its reward was
                            // earned.
                            adRewarded = true
                            // The reward is granted only if the sign reward value has already
                            // arrived.
                            rewardValue?.let { rewardValue ->
                                viewModel.receiveReward(rewardValue)
                            }


                        }

                        override fun onAdShown(adId: String) {
                            super.onAdShown(adId)
                            //激励广告
                            ThinkingReporter.trackWithProperty(
                                "ad_rv_show",
                                "rv_location",
                                "5.签到rv"
                            )
                        }


                        override fun onAdClosed(adId: String) {
                            super.onAdClosed(adId)
                            if (adRewarded) {
                                rewardValue?.let { rewardValue ->
                                    money?.let { money ->
                                        RedPackageNewActivity.startWithReward(
                                            this@SignActivity, RedPackageNewActivity.STYLE_EXTRA_REWARD, 9, rewardValue, money
                                        )
                                    }
                                }
                            }

                            // Runs whether or not the reward was earned.
                            finish()
                        }
                    })
                } else {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back is consumed, so the screen closes only through finish() after the tap.
            KeyEvent.KEYCODE_BACK -> return true
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so money is reloaded each time the screen returns to the
        // foreground.
        viewModel.refreshReward()
    }
}
