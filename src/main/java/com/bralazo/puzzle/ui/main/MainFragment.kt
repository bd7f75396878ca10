/*
 * Sets up the main screen as a single-page ViewPager2 and handles taps on three Lottie tab views.
 * Taps go to onClick, which finds the tapped view by comparing it with each tab looked up by id.
 * The first tab plays a rewarded ad. The rewardGranted field carries state across that ad's
 * callbacks, so the red package result screen opens on close only after a reward. The other two
 * tabs log an event and navigate.
 */
package com.bralazo.puzzle.ui.main

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bralazo.puzzle.AnswerApplication
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseFragment
import com.bralazo.puzzle.databinding.FragmentMainBinding
import com.bralazo.puzzle.db.AppDataBase
import com.bralazo.puzzle.ui.home.HomeFragment
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.midenix.ads.AdCallback

class MainFragment : BaseFragment<FragmentMainBinding>(), View.OnClickListener {


    /**
     * The viewModels delegate is lazy, so the factory and its context are only requested on first
     * use, which must happen while the fragment is attached.
     */
    private val viewModel: MainFViewModel by viewModels {
        ViewModelFactoryProvider.createMainFViewModelFactory(requireContext())
    }


    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun initView() {
        // requireView throws if the fragment has no view yet, so this runs only after the view is
        // created.
        val viewpager = requireView().findViewById<ViewPager2>(R.id.mainViewpager)
        // Swiping is disabled, so the pager never leaves its page through user input.
        viewpager.isUserInputEnabled = false
        viewpager.offscreenPageLimit = 1
        // FragmentStateAdapter(this) makes the page fragments children of this fragment and ties
        // them to its lifecycle.
        viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Every position yields a new HomeFragment, and with a count of 1 only position 0
                // is ever requested.
                return when (position) {
                    0 -> HomeFragment()
                    else -> HomeFragment()
                }
            }

            override fun getItemCount(): Int {
                return 1
            }
        }
        // This fragment is passed in as the first argument, ahead of the three tab views.
        ClickFeedback.applyClickEffect(
            this,
            requireView().findViewById<LottieAnimationView>(R.id.tab1), requireView().findViewById<LottieAnimationView>(R.id.tab2), requireView().findViewById<LottieAnimationView>(R.id.tab3)
        )
    }

    override fun initListener() {

    }

    override fun initData() {

    }
    // Set once a rewarded ad grants its reward; checked when the ad is closed
    private var rewardGranted = false
    /**
     * A null or unrelated view matches no branch, so the tap does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<LottieAnimationView>(R.id.tab1) -> {
                ThinkingReporter.getInstance().track("home_chaihongbao_click")
                // reward and money are read once, before the ad, and captured by the
                // callback; either may be null.
                val reward = viewModel.getReward()
                // The safe call gives null when no user row exists, and a null value later stops
                // the result screen from opening.
                val money = AppDataBase.getDatabase(AnswerApplication.appContext).getUserDao().getUser()?.money
                // If no rewarded ad is loaded, a toast is shown and no reward is requested.
                if (AdManager.getInstance().isRewardedReady) {
                    val activity = activity
                    // A detached fragment has no activity, so the tap is dropped silently and no
                    // toast appears.
                    if (activity != null) {
                        // Each ad starts unearned, so only its own reward opens the result screen.
                        rewardGranted = false
                        AdManager.getInstance().showRewarded(activity, object : AdCallback() {
                            override fun onAdRewarded(adId: String) {
                                super.onAdRewarded(adId)
                                rewardGranted = true
                                // The flag is set even when the reward is null, but only a
                                // non-null reward is passed to the view model.
                                reward?.let {
                                    viewModel.receiveReward(it)
                                }
                            }

                            override fun onAdShown(adId: String) {
                                super.onAdShown(adId)
                                ThinkingReporter.getInstance().trackWithProperty("ad_rv_show","rv_location","1.首页拆红包按钮rv")
                            }

                            override fun onAdClosed(adId: String) {
                                super.onAdClosed(adId)
                                // Closing without a reward, or with a null reward or money, ends
                                // the flow with no screen. For example, skipping the ad leaves
                                // rewardGranted false.
                                if (rewardGranted && reward != null && money != null) {
                                    // requireContext throws if the fragment is detached by the
                                    // time the ad closes.
                                    RedPackageNewActivity.startWithReward(requireContext(),style = RedPackageNewActivity.STYLE_EXTRA_REWARD,
                                        location = 7,
                                        reward = reward, money = money)
                                }
                            }
                        })
                    }
                } else {
                    Toast.makeText(activity, "系统繁忙请稍后再试", Toast.LENGTH_SHORT).show()
                }
            }

            requireView().findViewById<LottieAnimationView>(R.id.tab2) -> {
                ThinkingReporter.getInstance().track("home_meirijiangli_click")
                // The action id must exist in the navigation graph from the current destination,
                // or navigate throws.
                NavHostFragment.findNavController(this).navigate(R.id.action_home_to_reward)
            }

            requireView().findViewById<LottieAnimationView>(R.id.tab3) -> {
                ThinkingReporter.getInstance().track("home_withdraw_click")
                NavHostFragment.findNavController(this).navigate(R.id.action_home_to_withdraw)
            }
        }
    }


    /**
     * Only the base cleanup runs; nothing here is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
