/*
 * Hosts one puzzle screen: it reads the style and type extras, adds the matching question
 * fragment, shows a banner ad and displays the current reward total. loadAnswers in initData
 * receives whatever puzzleType holds at that moment. On each resume the level counter is reset
 * once it equals the config total, and the reward is refreshed; the observer formats it to two
 * decimals. showErrorFragment and removeFragment are public so an error fragment can be added in a
 * second container and any fragment removed later.
 */
package com.bralazo.puzzle.ui.answer

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.base.BaseActivity
import com.bralazo.puzzle.base.floorToTwoDecimals
import com.bralazo.puzzle.base.toConfigBean
import com.bralazo.puzzle.databinding.ActivityAnswerBinding
import com.bralazo.puzzle.ui.answer.fragment.AnswerErrorFragment
import com.bralazo.puzzle.ui.answer.fragment.GuofengFragment
import com.bralazo.puzzle.ui.answer.fragment.GuofengImgFragment
import com.bralazo.puzzle.ui.answer.fragment.SchoolFragment
import com.bralazo.puzzle.ui.answer.fragment.SchoolVideoFragment
import com.bralazo.puzzle.ui.answer.viewmodel.AnswerViewModel
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.midenix.ads.AdCallback
import com.midenix.ads.AdUnits
import com.midenix.ads.adapter.BannerAdWrapper

class AnswerActivity : BaseActivity<ActivityAnswerBinding>(), View.OnClickListener {

    /**
     * Stays 0 when the intent has no extras, since Bundle.getInt returns 0 for a missing key.
     */
    private var puzzleType: Int = 0

    private var answerStyle: Int = 0

    /**
     * Lazy, so binding is read only when loadBannerAd first runs.
     */
    private val adLoader by lazy {
        BannerAdWrapper(this, binding.answerAdContainer, AdUnits.BANNER.id())
    }

    private val viewModel: AnswerViewModel by viewModels {
        ViewModelFactoryProvider.createAnswerViewModelFactory(AnswerApplication.appContext)
    }

    /**
     * commitAllowingStateLoss does not throw when the activity state is already saved; the change
     * may then be lost on restore.
     */
    private inline fun FragmentManager.transaction(func: FragmentTransaction.() -> Unit): Unit {
        beginTransaction().apply { func() }.commitAllowingStateLoss()
    }

    private fun loadBannerAd() {
        adLoader.setListener(object : AdCallback() {
            override fun onAdLoaded(adId: String) {
                super.onAdLoaded(adId)
                // The container becomes visible only once an ad has loaded, right before it is
                // shown.
                binding.answerAdContainer.visibility = View.VISIBLE
                adLoader.showAd(null)
            }

            override fun onAdShown(adId: String) {
                super.onAdShown(adId)
                ThinkingReporter.instance.trackWithProperty(
                    "ad_banner_show",
                    "banner_location",
                    "1.答题二级页面banner"
                )

            }
        })
        adLoader.loadAd()
    }

    override fun initData() {
        loadBannerAd()
        viewModel.loadAnswers(puzzleType)
    }

    override fun initView() {
        with(intent) {
            if (extras != null) {
                puzzleType = extras!!.getInt(TYPE_EXTRA)
                answerStyle = extras!!.getInt(STYLE_EXTRA)
            }
        }

        supportFragmentManager.transaction {
            // Worked cases: style 1 with type 4 adds SchoolVideoFragment, style 1 with any other
            // type adds SchoolFragment(type), style 2 with type 3 adds GuofengImgFragment, style 2
            // otherwise adds GuofengFragment; any other style adds nothing.
            when (answerStyle) {
                SCHOOL_STYLE -> {
                    if (puzzleType == 4) {
                        add(
                            R.id.answer_container_layout,
                            SchoolVideoFragment.newInstance()
                        )
                    } else {
                        add(
                            R.id.answer_container_layout,
                            SchoolFragment.newInstance(puzzleType)
                        )
                    }
                }

                GUOFENG_STYLE -> {
                    if (puzzleType != 3) {
                        add(
                            R.id.answer_container_layout,
                            GuofengFragment.newInstance()
                        )
                    } else {
                        add(
                            R.id.answer_container_layout,
                            GuofengImgFragment.newInstance()
                        )
                    }
                }
            }
        }

        ClickFeedback.applyClickEffect(this, binding.answerIvBack, binding.answerIvRedPackage)
    }

    override fun observeData() {
        // The double-bang throws if a null reward is posted.
        viewModel.rewardLiveData.observe(this) { money ->
            binding.answerTvMoney.text = money!!.floorToTwoDecimals().toString()
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_answer

    fun showErrorFragment(type: Int) {
        supportFragmentManager.transaction {
            // Type 5 gives the fragment a second argument of 2 and every other type gives 1; it
            // goes into fragment_container_layout, not the question container.
            add(
                R.id.fragment_container_layout, AnswerErrorFragment.newInstance(
                    type, if (type == 5) 2 else 1
                )
            )
        }
    }

    fun removeFragment(fragment: Fragment) {
        supportFragmentManager.transaction {
            remove(fragment)
        }
    }

    override fun onClick(v: View?) {
        // Only the back button is handled; it is tracked before the screen closes.
        when (v?.id) {
            R.id.answer_iv_back -> {
                ThinkingReporter.instance.track("dati_return_click")
                finish()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adLoader.destroy()
    }

    override fun onResume() {
        super.onResume()
        //判断是否需要重置关卡
        val totalLevel = viewModel.config.toConfigBean().total
        // For example, with a config total of 20 and the counter at 20, the counter for this
        // puzzleType is reset before the reward refresh.
        if (viewModel.getNumLiveData().value == totalLevel) {
            viewModel.resetNum(puzzleType)
        }
        viewModel.refreshReward()
    }

    companion object LAUNCHER {
        const val SCHOOL_STYLE = 1
        const val GUOFENG_STYLE = 2

        private const val TYPE_EXTRA = "PUZZLE_TYPE"
        private const val STYLE_EXTRA = "ANSWER_STYLE"

        /**
         * Both extras are always set, so initView reads the caller's values rather than the
         * defaults.
         */
        fun start(context: Context, style: Int, type: Int) {
            context.startActivity(Intent(context, AnswerActivity::class.java).apply {
                putExtra(STYLE_EXTRA, style)
                putExtra(TYPE_EXTRA, type)
            })
        }

    }

}
