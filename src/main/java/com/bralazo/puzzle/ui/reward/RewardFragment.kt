/*
 * Shows a daily reward screen with three progress bars driven by today's correct count, a daily
 * claim button and a random jackpot figure. initView reports the show event, fills the bars,
 * passes the five clickable views to ClickFeedback with this fragment, and greys out the claim
 * button if today's reward is taken. onClick tells views apart by comparing them with findViewById
 * results. Claiming opens RedPackageNewActivity and sets the daily flag in RewardViewModel. The
 * threshold buttons and the back view pop the navigation back stack.
 */
package com.bralazo.puzzle.ui.reward

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.bralazo.puzzle.R
import com.bralazo.puzzle.base.BaseFragment
import com.bralazo.puzzle.databinding.FragmentRewardBinding
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.bralazo.puzzle.view.TXJL1TextView
import kotlin.random.Random

class RewardFragment : BaseFragment<FragmentRewardBinding>(), View.OnClickListener {

    private val viewModel by viewModels<RewardViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_reward

    override fun initView() {
        ThinkingReporter.track(
            "meiri_jianlgi_show"
        )
        updateProgressBars()
        // initListener registers nothing, so the fragment is handed over here together with the
        // views it handles in onClick.
        ClickFeedback.applyClickEffect(
            this,
            binding.rewardBack,
            binding.rewardGet,
            binding.rewardGet50,
            binding.rewardGet100,
            binding.rewardGet150
        )
        // The upper bound is exclusive, so the figure runs from 200000 to 399998; it is redrawn
        // each time initView runs.
        binding.jackpotMoney.text = Random.nextInt(200000, 399999).toString() + "元"

        // Disabling stops further taps, and the grey image marks the reward as already claimed.
        if (viewModel.todayIsReward) {
            binding.rewardGet.isEnabled = false
            binding.rewardGet.setImageResource(R.mipmap.ic_mrrw_lingqu_hui)
        }
    }

    private fun updateProgressBars() {
        // 设置进度条的最大值
        binding.progress50.setMaxProgress(50)
        binding.progress100.setMaxProgress(100)
        binding.progress150.setMaxProgress(150)

        // 根据 todayNumRight 的值设置进度条
        when {
            // Each bar is capped at its own maximum; for 75 the bars read 50, 75 and 75.
            viewModel.todayNumRight in 0..50 -> {
                binding.progress50.progress = viewModel.todayNumRight
                binding.progress100.progress = viewModel.todayNumRight
                binding.progress150.progress = viewModel.todayNumRight
            }

            viewModel.todayNumRight in 51..100 -> {
                binding.progress50.progress = 50
                binding.progress100.progress = viewModel.todayNumRight
                binding.progress150.progress = viewModel.todayNumRight
            }

            viewModel.todayNumRight in 101..150 -> {
                binding.progress50.progress = 50
                binding.progress100.progress = 100
                binding.progress150.progress = viewModel.todayNumRight
            }

            else -> {
                binding.progress50.progress = 50
                binding.progress100.progress = 100
                binding.progress150.progress = 150
            }
        }

        // A full bar marks its threshold as reached and disables its button; for 75 only the 50
        // button is disabled.
        if (binding.progress50.progress == 50) {
            binding.rewardGet50.setImageResource(R.mipmap.ic_mrrw_ydb)
            binding.rewardGet50.isEnabled = false
        }

        if (binding.progress100.progress == 100) {
            binding.rewardGet100.setImageResource(R.mipmap.ic_mrrw_ydb)
            binding.rewardGet100.isEnabled = false
        }

        if (binding.progress150.progress == 150) {
            binding.rewardGet150.setImageResource(R.mipmap.ic_mrrw_ydb)
            binding.rewardGet150.isEnabled = false
        }
    }

    override fun onClick(v: View?) {
        if (v == view?.findViewById<ImageView>(R.id.reward_get)) {
            ThinkingReporter.track(
                "meiri_jianlgi_click_lingqu"
            )
            // Without yesterday's standard only a toast is shown; once the daily flag is set,
            // further taps do nothing, since the button stays enabled here.
            if (viewModel.reachStandardYesterday) {
                if (!viewModel.todayIsReward) {
                    activity?.let { RedPackageNewActivity.start(it, RedPackageNewActivity.STYLE_NORMAL, 8) }
                    // The flag is set only after the activity is started.
                    viewModel.todayIsReward = true
                    binding.rewardGet.setImageResource(R.mipmap.ic_mrrw_lingqu_hui)
                    ThinkingReporter.track(
                        "meiri_jianlgi_yes_lingqu"
                    )
                }
            } else {
                ThinkingReporter.track(
                    "meiri_jianlgi_no_lingqu"
                )
                Toast.makeText(requireContext(), getString(R.string.reward_no), Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (v == view?.findViewById<ImageView>(R.id.reward_get50)) {
            // A threshold button acts only while its bar is short of its maximum, and then just
            // leaves the screen.
            if (binding.progress50.progress != 50) {
                ThinkingReporter.track(
                    "meiri_jianlgi_click_50"
                )
                view?.also {
                    Navigation.findNavController(it).popBackStack()
                }
            }
        } else if (v == view?.findViewById<ImageView>(R.id.reward_get100)) {
            if (binding.progress100.progress != 100) {
                ThinkingReporter.track(
                    "meiri_jianlgi_click_100"
                )
                view?.also {
                    Navigation.findNavController(it).popBackStack()
                }
            }
        } else if (v == view?.findViewById<ImageView>(R.id.reward_get150)) {
            if (binding.progress150.progress != 150) {
                ThinkingReporter.track(
                    "meiri_jianlgi_click_150"
                )
                view?.also {
                    Navigation.findNavController(it).popBackStack()
                }
            }
        } else if (v == view?.findViewById<TXJL1TextView>(R.id.reward_back)) {
            // If the view is already gone, nothing is popped.
            view?.also {
                Navigation.findNavController(it).popBackStack()
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onDestroyView() {
        // Adds nothing beyond the base class.
        super.onDestroyView()
    }
}
