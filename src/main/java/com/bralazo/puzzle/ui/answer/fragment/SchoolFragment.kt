/*
 * Runs one quiz question screen on top of the shared AnswerViewModel: observers fill the question,
 * the choice list, the streak reward, the tip count and the progress bar, and the tap handler
 * judges each pick against the stored answer. The current-answer observer writes correctAnswer and
 * puzzleType, which the tap handler reads later. In brain mode, a 20 s TipCountdown is built in
 * initData and started either by the answer-list observer or by onResume once the brain dialog has
 * been shown. A pick or leaving the view cancels that countdown. The tip button spends a tip when
 * one is left, and otherwise offers a rewarded ad.
 */
package com.bralazo.puzzle.ui.answer.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.CountDownTimer
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.badlogic.gdx.backends.android.d_2
import com.badlogic.gdx.backends.android.f0
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseFragment
import com.bralazo.puzzle.base.toConfigBean
import com.bralazo.puzzle.databinding.FragmentSchoolLayoutBinding
import com.bralazo.puzzle.ext.dpToPx
import com.bralazo.puzzle.ext.hide
import com.bralazo.puzzle.ext.show
import com.bralazo.puzzle.ui.answer.AnswerActivity
import com.bralazo.puzzle.ui.answer.BrainDialogActivity
import com.bralazo.puzzle.ui.answer.adapter.AnswerChoiceAdapter
import com.bralazo.puzzle.ui.answer.viewmodel.AnswerViewModel
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity
import com.bralazo.puzzle.util.ClickGuard
import com.bralazo.puzzle.util.SoundPlayer
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.bralazo.puzzle.view.gdx.cloud.CharacterAnimation
import com.midenix.ads.AdCallback
import common.log.util.Logger

class SchoolFragment : BaseFragment<FragmentSchoolLayoutBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Bundle key for the screen type; the value 5 switches on brain mode.
         */
        const val TYPE_ARG_KEY = "IS_BRAIN"
        @JvmStatic
        fun newInstance(
            type:Int
        ): SchoolFragment {
            return SchoolFragment().apply {
                arguments = Bundle().apply {
                    putInt(
                        TYPE_ARG_KEY,
                        type
                    )
                }
            }
        }
    }

    private var isBrain = false
    private var correctAnswer: String? = null
    private var puzzleType = 0
    private var rewardUnlocked = false
    private var countdownTimer: TipCountdown? = null
    private var pendingTimerStart = false

    private val viewModel: AnswerViewModel by activityViewModels {
        ViewModelFactoryProvider.createAnswerViewModelFactory(requireContext())
    }
    private val choiceAdapter by lazy {
        AnswerChoiceAdapter(R.layout.item_choice_layout, viewModel.getAnswers())
    }
    private val character by lazy { CharacterAnimation(95f.dpToPx(), 125f.dpToPx()) }

    private fun cancelCountdown() {
        countdownTimer?.cancel()
    }

    override fun getLayoutId(): Int = R.layout.fragment_school_layout

    override fun initData() {
        // When arguments are null, the comparison is null == 5, and a missing key reads as 0, so
        // both cases give the normal quiz mode.
        isBrain = arguments?.getInt(TYPE_ARG_KEY) == 5
        if (isBrain) {
            //脑力模式：开始统计展示时长
            ThinkingReporter.getSdk()?.timeEvent("SHAONAO_SHOW_TIME")
            // If the brain dialog has not been shown yet, the countdown waits for onResume, which
            // runs after the dialog closes, so the clock does not run behind the dialog.
            if (!viewModel.brainIsShow) {
                pendingTimerStart = true
                BrainDialogActivity.LAUNCHER.start(requireContext())
            }
            // After a wrong last topic, the error screen opens at once, and the list observer's
            // isCorrectLastTopic check keeps the clock from starting.
            if (!viewModel.isCorrectLastTopic) {
                (requireActivity() as AnswerActivity).showErrorFragment(5)
            }
            binding.tvAnswerClock.show()
            // 20 000 ms with a 1 000 ms tick; onFinish opens the type-5 error screen unless a pick
            // or onDestroyView cancels it first.
            countdownTimer =
                TipCountdown(
                    binding.tvAnswerClock,
                    20 * 1000L,
                    1000,
                    requireActivity()
                )
        } else {
            ThinkingReporter.timeEvent("WENDA_SHOW_TIME")
        }
    }

    override fun initView() {
        ClickFeedback.applyClickEffect(this, binding.answerTipImage, binding.answerIvReward)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = choiceAdapter
        }
        choiceAdapter.animationEnable = true
        // Status codes set here: 1 for the right pick, 2 for a wrong one, and 3 for every choice
        // still at 0 afterwards.
        choiceAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickGuard.isFastClick()) return@setOnItemClickListener
            val currentAnswer =
                viewModel.getAnswers()[position]
            when {
                // Until the current-answer observer has run, correctAnswer is null, so no non-null
                // option matches and the pick counts as wrong.
                correctAnswer == currentAnswer.options -> {
                    currentAnswer.status = 1
                    binding.lottieRedPackageView.playAnimation() // 开始播放动画
                    character.playEffect(CharacterAnimation.STATE_RIGHT)
                    SoundPlayer.getInstance().play("SCHOOL_HUANHU", 0, 1.3f)
                    SoundPlayer.getInstance().play("RIGHT", 0, 1.3f)
                }

                else -> {
                    currentAnswer.status = 2
                    startPopAnimation()
                    character.playEffect(CharacterAnimation.STATE_WRONG)
                    SoundPlayer.getInstance().play("SCHOOL_CRY", 0, 1.3f)
                    SoundPlayer.getInstance().play("ERROR", 0, 1.3f)
                }
            }

            when {
                isBrain -> {
                    // Cancelling here stops onFinish from opening the error screen a second time
                    // after the pick has been judged.
                    cancelCountdown()
                    if (currentAnswer.status == 2) {
                        (requireActivity() as AnswerActivity).showErrorFragment(5)
                    } else {
                        viewModel.onAnswerSubmitted(1)
                        viewModel.saveAnsweredPuzzle(puzzleType)
                    }
                }

                // With the reward unlocked, a wrong pick opens the error screen for this type
                // instead of submitting a wrong result.
                rewardUnlocked -> {
                    if (currentAnswer.status == 2) {
                        (requireActivity() as AnswerActivity).showErrorFragment(puzzleType)
                    } else {
                        viewModel.onAnswerSubmitted(1)
                        viewModel.saveAnsweredPuzzle(puzzleType)
                    }
                }

                else -> {
                    if (currentAnswer.status == 2) {
                        // In normal mode, a wrong pick is still submitted and saved, as result 2,
                        // rather than sent to the error screen.
                        viewModel.onAnswerSubmitted(2)
                    } else {
                        viewModel.onAnswerSubmitted(1)
                    }
                    viewModel.saveAnsweredPuzzle(puzzleType)
                }

            }
            // The choices left untouched are set to 3, and the whole list is redrawn so the new
            // statuses show at once.
            viewModel.getAnswers()
                .filter { it.status == 0 }
                .forEach { it.status = 3 }
            choiceAdapter.notifyDataSetChanged()
        }

        val config = d_2().apply {
            d = 8
            a = 8
            b = 8
            c = 8
        }
        val view =
            f0(
                requireContext(),
                requireActivity().windowManager
            ).E(character, config)

        // A SurfaceView normally draws behind the window, so a translucent format and
        // setZOrderOnTop let the character show above the layout with a see-through background.
        if (view is SurfaceView) {
            view.holder.setFormat(
                PixelFormat.TRANSLUCENT
            )
            view.setZOrderOnTop(true)
        }
        binding.frameLayout.addView(view)

        // 监听动画进度
        binding.lottieRedPackageView.addAnimatorUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Float
            // Over the last 10 % of the red-package animation, the view is hidden, so it vanishes
            // before its final frame.
            if (progress > 0.9) { // 检查是否达到90%
                binding.lottieRedPackageView.alpha = 0f
            }
        }

        binding.lottieRedPackageView.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    // The alpha is restored on each start because the update listener left it at 0
                    // after the last run.
                    binding.lottieRedPackageView.alpha = 1f
                }
            }
        )
    }


    private fun startPopAnimation() {
        // Drives lottiePopErrorView by hand, copying the animator's value into its progress over 2
        // 000 ms.
        ValueAnimator.ofFloat(1f).apply {
            duration = 2000
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                binding.lottiePopErrorView.progress = progress
            }
            start()
        }
    }

    override fun observeData() {
        with(viewModel) {
            getCurrentAnswerLiveData().observe(viewLifecycleOwner) {
                binding.answerTvQuestion.text = it.desc
                correctAnswer = it.answer
                puzzleType = it.puzzleType
            }
            getAnswerListLiveData().observe(viewLifecycleOwner) {
                // The shared list is refilled in place rather than replaced, then the adapter is
                // told the data changed.
                getAnswers().clear()
                getAnswers().addAll(it)
                choiceAdapter.notifyDataSetChanged()
                // The clock starts here only when the dialog has been shown, no onResume start is
                // pending, there are choices, and the last topic was right.
                if (brainIsShow && !pendingTimerStart && getAnswers().isNotEmpty() && isCorrectLastTopic) {
                    countdownTimer?.start()
                }
            }
            getStreakLiveData().observe(viewLifecycleOwner) {
                if (it >= 2) {
                    // The item click handler reads this flag to pick its branch, so it must follow
                    // the streak.
                    rewardUnlocked = true
                    binding.group.show()
                    binding.answerTvTips.text = getString(R.string.answer_reward_txt, it)
                    // Each step of the streak adds 10 points: 2 gives 110, 9 gives 180, and 10 or
                    // more jumps to 200.
                    val percent = when (it) {
                        2 -> 110
                        3 -> 120
                        4 -> 130
                        5 -> 140
                        6 -> 150
                        7 -> 160
                        8 -> 170
                        9 -> 180
                        else -> 200
                    }
                    binding.tvSchoolPercentReward.text = getString(R.string.answer_reward_txt_percent, percent)
                } else {
                    rewardUnlocked = false
                    binding.group.hide()
                }

            }
            getTipsLiveData().observe(viewLifecycleOwner) {
                binding.answerTvTipCount.text = "$it"
            }
            // Integer division truncates, so with a total of 30, an answered count of 15 gives 50
            // and 29 gives 96. Only 30 gives 100, which enables the reward button and opens the
            // red-package screen.
            getNumLiveData().observe(viewLifecycleOwner) {
                val total = viewModel.config.toConfigBean().total
                val percent = (it * 100) / total
                binding.answerIvReward.isEnabled = percent == 100
                binding.tvSchoolProgress.text =
                    getString(R.string.answer_progress_txt, it, total)
                binding.answerProgress.progress = percent
                binding.answerIvReward.setImageResource(R.drawable.img_answer_hb_red)
                if (percent==100){
                    RedPackageNewActivity.start(requireContext(),RedPackageNewActivity.STYLE_NORMAL,3)
                }
            }
        }
    }


    override fun onClick(v: View?) {
        // Only the view whose id is answer_iv_tip is handled; any other click does nothing.
        if (v?.id == R.id.answer_iv_tip) {
            ThinkingReporter.track("dati_tishi_click")
            if (viewModel.getAnswers().isNotEmpty()) {
                // With no tips left, a rewarded ad is shown. The count grows only in onAdRewarded, so
                // closing the ad early gives nothing.
                if (viewModel.tipsCount == 0) {
                    AdManager.getInstance().showRewarded(requireActivity(), object : AdCallback() {
                        override fun onAdRewarded(adId: String) {
                            super.onAdRewarded(adId)
                            viewModel.adjustTipsCount(true)
                        }

                        override fun onAdShown(adId: String) {
                            super.onAdShown(adId)
                            ThinkingReporter.trackWithProperty("ad_rv_show", "rv_location", "4.提示机会rv")

                        }
                    })
                } else {
                    // With tips left, the selected answers are marked and the list redrawn before
                    // one tip is taken off the count.
                    viewModel.markSelectedAnswers()
                    choiceAdapter.notifyDataSetChanged()
                    viewModel.adjustTipsCount(false)
                }
            } else {
                Toast.makeText(requireContext(), "当前没有题目了", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The 20 s clock ends with the view, so it neither ticks on a dead view nor opens the
        // error screen after the user has left.
        countdownTimer?.cancel()
        if (isBrain) {
            // Ends the duration event that initData opened with timeEvent under the same name.
            ThinkingReporter.track("SHAONAO_SHOW_TIME")
        } else {
            ThinkingReporter.track("WENDA_SHOW_TIME")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after the brain dialog returns; clearing the flag lets the list observer start the
        // clock on later updates.
        if (viewModel.brainIsShow && pendingTimerStart) {
            countdownTimer?.start()
            pendingTimerStart = false
        }
    }

    class TipCountdown(
        var tipView: TextView,
        var totalMillis: Long,
        countDownInterval: Long,
        val hostActivity: Activity
    ) :
        CountDownTimer(totalMillis, countDownInterval) {
        /**
         * Casts the host to AnswerActivity, so the countdown may only be built with that activity.
         */
        override fun onFinish() {
            Logger.e("======>onFinish onFinish onFinish")
            (hostActivity as AnswerActivity).showErrorFragment(5)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are truncated, so 19 999 ms left shows 19.
            val seconds = millisUntilFinished / 1000
            tipView.text = "${seconds}"
        }
    }
}
