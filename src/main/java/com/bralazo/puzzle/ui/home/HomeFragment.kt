/*
 * Runs the home screen: answer-mode tabs open AnswerActivity in set styles, a money label follows
 * the view model's reward LiveData, and a gdx character view and a cloud bubble decorate the
 * screen. On creation it may show an interstitial ad and starts a coroutine loop that shows the
 * bubble only while the resumed flag is set. onStart, onResume and onPause set that flag, and
 * onDestroy cancels the loop. onStart may open SignActivity unless adPending marks an interstitial
 * in progress, and HomeViewModel's preference-backed values carry state across launches.
 */
package com.bralazo.puzzle.ui.home

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.navigation.fragment.NavHostFragment
import com.badlogic.gdx.backends.android.d_2
import com.badlogic.gdx.backends.android.f0
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseFragment
import com.bralazo.puzzle.base.floorToTwoDecimals
import com.bralazo.puzzle.databinding.FragmentHomeBinding
import com.bralazo.puzzle.db.AppDataBase
import com.bralazo.puzzle.ext.dpToPx
import com.bralazo.puzzle.ui.answer.AnswerActivity
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity
import com.bralazo.puzzle.ui.sign.SignActivity
import com.bralazo.puzzle.util.TimeUtil
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.bralazo.puzzle.view.gdx.cloud.CharacterAnimation
import com.midenix.ads.AdListener
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {
    /**
     * True from the interstitial's onAdShown until its onAdClosed, and onStart reads it so
     * SignActivity does not open during that ad flow.
     */
    private var adPending = false
    /**
     * Parent job of the cloud loop, so one cancel in onDestroy also stops the Main launches it
     * spawns.
     */
    private val cloudLoopJob by lazy { SupervisorJob() }
    private val character by lazy { CharacterAnimation(110f.dpToPx(), 150f.dpToPx()) }
    /**
     * Picks the text pair for the next bubble show and flips on each show, so the pairs alternate.
     */
    private var cloudFirst = true
    /**
     * Gates the cloud loop: onStart and onResume set it, onPause clears it, and the loop's
     * background coroutine reads it.
     */
    private var resumed = false

    private val viewModel: HomeViewModel by viewModels {
        ViewModelFactoryProvider.createHomeViewModelFactory(requireContext())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        ThinkingReporter.track("home_show")

        ClickFeedback.applyClickEffect(
            this,
            binding.answerTab1,
            binding.answerTab2,
            binding.answerTab3,
            binding.answerTab4,
            binding.photoBg,
            binding.intrude
        )
        initGdxView()
    }

    override fun initListener() {
    }

    override fun observeData() {
        // The result of this observer's empty body is that money changes do not touch the UI; the
        // label follows rewardLiveData instead.
        viewModel.moneyLiveData.observe(this) {
        }
        viewModel.rewardLiveData.observe(this, Observer {
            // The reward is asserted non-null and passed through floorToTwoDecimals before filling
            // the home_money format string.
            binding.homeMoneyTv.text =
                getString(R.string.home_money).format(it!!.floorToTwoDecimals())
        })
    }

    override fun onClick(v: View?) {
        // Each tab tracks the same event with its own label, then opens AnswerActivity with a
        // style and a mode number; photoBg instead navigates to the withdraw screen.
        if (v == binding.answerTab1) {
            AnswerActivity.LAUNCHER.start(requireContext(), AnswerActivity.SCHOOL_STYLE, 4)
            ThinkingReporter
                .trackWithProperty("home_dati_click", "dati_locatioin", "1.看视频答题")
        } else if (v == binding.answerTab2) {
            ThinkingReporter
                .trackWithProperty("home_dati_click", "dati_locatioin", "3.提问问答")
            AnswerActivity.LAUNCHER.start(requireContext(), AnswerActivity.SCHOOL_STYLE, 2)
        } else if (v == binding.answerTab3) {
            ThinkingReporter
                .trackWithProperty("home_dati_click", "dati_locatioin", "4.猜谜语")
            AnswerActivity.LAUNCHER.start(requireContext(), AnswerActivity.GUOFENG_STYLE, 1)
        } else if (v == binding.answerTab4) {
            ThinkingReporter
                .trackWithProperty("home_dati_click", "dati_locatioin", "2.看图猜成语")
            AnswerActivity.LAUNCHER.start(requireContext(), AnswerActivity.GUOFENG_STYLE, 3)
        } else if (v == binding.intrude) {
            ThinkingReporter
                .trackWithProperty("home_dati_click", "dati_locatioin", "5.烧脑闯关")

            AnswerActivity.LAUNCHER.start(requireContext(), AnswerActivity.SCHOOL_STYLE, 5)
        } else if (v == binding.photoBg) {
            NavHostFragment.findNavController(this).navigate(R.id.action_home_to_withdraw)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onStart, so lastToHomeTime is already updated to now before the
        // sign check runs.
        maybeShowAd()
        startCloudLoop()
    }

    private fun maybeShowAd() {
        // Value in 0..99; values 0 to 9 pass the check below, about a 10% chance.
        val random = Random.nextInt(0, 100)
        // An ad is possible only when an earlier visit already happened today. For example, if the
        // last visit was yesterday, the stamp is before today's start and no ad is shown.
        if (viewModel.lastToHomeTime > TimeUtil.startOfDay(System.currentTimeMillis())
        ) {
            if (random < 10)
                activity?.let {

                    AdManager.getInstance().showInterstitial(it, object : AdListener {
                        override fun onAdLoaded(adId: String) {
                        }

                        override fun onAdShown(adId: String) {
                            ThinkingReporter.trackWithProperty(
                                "ad_inter_show",
                                "inter_location",
                                "1.二次启动概率全屏视频"
                            )
                            adPending = true
                        }

                        override fun onAdClosed(adId: String) {
                            // When the ad closes, a non-null reward opens the red-package screen
                            // with that reward and the stored user money, which is 0f when no user
                            // row exists.
                            val reward = viewModel.getReward()
                            val amount = AppDataBase.getDatabase(
                                AnswerApplication.appContext
                            ).getUserDao().getUser()?.money ?: 0f
                            reward
                                ?.let {
                                    RedPackageNewActivity.startWithReward(
                                        requireContext(),
                                        RedPackageNewActivity.STYLE_EXTRA_REWARD,
                                        5,
                                        it, amount
                                    )
                                }
                            // Clearing this lets the next onStart show SignActivity again if its
                            // other conditions hold.
                            adPending = false
                        }

                        override fun onAdRewarded(adId: String) {
                        }

                        override fun onAdLoadFailed(adId: String) {
                        }

                        override fun onAdClicked(adId: String) {
                        }
                    })
                }
        }


        // Updated on every creation, whether or not an ad was shown.
        viewModel.lastToHomeTime = System.currentTimeMillis()
    }

    // Every 3 seconds while resumed, shows the cloud bubble with alternating texts or hides it.
    private fun startCloudLoop() {
        // This scope carries no dispatcher, so this loop runs on Dispatchers.Default. It only stops
        // when onDestroy cancels the job.
        CoroutineScope(cloudLoopJob).launch {
            // The counter advances even while paused, so parity alone picks the step: i=0 shows
            // pair 1/2, i=1 hides, i=2 shows pair 3/4, i=3 hides, and so on, each step lasting 3
            // seconds.
            for (i in 0 until Int.MAX_VALUE) {
                if (resumed) {
                    // View changes are posted to the main thread because this loop runs off it.
                    launch(Dispatchers.Main) {
                        if (i % 2 == 0) {
                            binding.homeCloudGroup.visibility = View.VISIBLE
                            if (cloudFirst) {
                                binding.cloudTv1.text = getString(R.string.home_cloud_tv1)
                                binding.cloudTv2.text = getString(R.string.home_cloud_tv2)
                                cloudFirst = false
                            } else {
                                binding.cloudTv1.text = getString(R.string.home_cloud_tv3)
                                binding.cloudTv2.text = getString(R.string.home_cloud_tv4)
                                cloudFirst = true
                            }
                        } else {
                            binding.homeCloudGroup.visibility = View.GONE
                        }
                    }
                }
                delay(3000)
            }
        }
    }


    private fun initGdxView() {
        val config = d_2()
        // All four config fields are set to 8 before the config is passed to E with the lazily
        // built character.
        config.d = 8
        config.a = 8
        config.b = 8
        config.c = 8
        val view = f0(
            requireActivity(), requireActivity().windowManager
        )
            .E(character, config)
        // Only a SurfaceView gets the translucent format and top Z order, so the character draws
        // over the layout without an opaque backing.
        if (view is SurfaceView) {
            // 确保底色透明
            view.holder.setFormat(PixelFormat.TRANSLUCENT)
            view.setZOrderOnTop(true)
        }
        binding.schoolStatusLayout.addView(view)
    }

    override fun onResume() {
        super.onResume()
        // Asks the view model to reload the reward, which then reaches the label through
        // rewardLiveData.
        viewModel.refreshReward()
        resumed = true
    }

    override fun onStart() {
        super.onStart()
        // SignActivity opens only when this is not the first visit, the last sign time is before
        // today, signStreak is 0 and no interstitial is pending.
        if (!viewModel.firstToMain && viewModel.signTime < TimeUtil.startOfDay(System.currentTimeMillis())
            && viewModel.signStreak == 0
            && !adPending
        ) {
            val intent = Intent(requireContext(), SignActivity::class.java)
            startActivity(intent)
        }
        if (viewModel.firstToMain) {
            ThinkingReporter.track("home_show_first")
        }
        // Cleared after the check, so "home_show_first" is tracked just once across launches.
        viewModel.firstToMain = false
        // Also set here so the bubble loop can run between onStart and onResume.
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the cloud loop so it does not keep running after the fragment is destroyed.
        cloudLoopJob.cancel()

    }
}
