/*
 * Runs one riddle screen: it shows a question and its list of choices, grades the tapped choice
 * against the correct answer, and plays feedback animations and sounds. It then submits the result
 * to the shared view model, saves the puzzle and locks the remaining options. The view model's
 * live data fills in the question text, the correct answer, the puzzle type, the choices, the
 * streak reward panel, the tip count and the progress toward a red package. A tap is only graded
 * correctly after the current-answer observer has stored the correct text, and the grading path
 * depends on the streak observer setting rewardUnlocked first.
 */
package com.bralazo.puzzle.ui.answer.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.badlogic.gdx.backends.android.d_2
import com.badlogic.gdx.backends.android.f0
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseFragment
import com.bralazo.puzzle.base.toConfigBean
import com.bralazo.puzzle.databinding.FragmentGuofengLayoutBinding
import com.bralazo.puzzle.ext.dpToPx
import com.bralazo.puzzle.ext.hide
import com.bralazo.puzzle.ext.show
import com.bralazo.puzzle.ui.answer.AnswerActivity
import com.bralazo.puzzle.ui.answer.EasterEggsActivity
import com.bralazo.puzzle.ui.answer.adapter.GuofengChoiceAdapter
import com.bralazo.puzzle.ui.answer.viewmodel.AnswerViewModel
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity
import com.bralazo.puzzle.util.ClickGuard
import com.bralazo.puzzle.util.SoundPlayer
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.bralazo.puzzle.view.gdx.cloud.CharacterAnimation
import com.midenix.ads.AdCallback

class GuofengFragment : BaseFragment<FragmentGuofengLayoutBinding>(),View.OnClickListener {
    /**
     * Scoped to the activity, so this fragment shares its AnswerViewModel with the hosting
     * AnswerActivity.
     */
    private val viewModel by activityViewModels<AnswerViewModel> {
        ViewModelFactoryProvider.createAnswerViewModelFactory(requireContext())
    }

    /**
     * Built on first use around the list that getAnswers returns. The list observer clears and
     * refills that same list in place and then notifies this adapter, so the adapter is never
     * replaced.
     */
    private val choiceAdapter by lazy {
        GuofengChoiceAdapter(R.layout.item_guofeng_choice_layout, viewModel.getAnswers())
    }

    /**
     * Holds the correct option text, taken from the current-answer live data; a tapped choice is
     * correct only when its options value equals this string.
     */
    private var answer: String? = null
    private var puzzleType = 0
    /**
     * Mirrors whether the streak is at least 2. The choice click handler reads it to decide
     * whether a wrong answer is submitted or sends the player to the error screen.
     */
    private var rewardUnlocked = false

    companion object Factory {
        @JvmStatic
        fun newInstance(): GuofengFragment = GuofengFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Sized at 95 by 125 dp converted to pixels; created lazily on first use, when initView hands
     * it to the view added to schoolStatusLayout.
     */
    private val character: CharacterAnimation by lazy {
        CharacterAnimation(95f.dpToPx(),125f.dpToPx())
    }

    override fun getLayoutId(): Int = R.layout.fragment_guofeng_layout

    /**
     * Plays the error pop animation on a wrong tap by pushing lottiePopErrorView's progress toward
     * 1 over 2000 ms.
     */
    private fun animateLottieProgress() {
        ValueAnimator.ofFloat(1f).apply {
            duration = 2000
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                binding.lottiePopErrorView.progress = progress
            }
            start()
        }
    }

    override fun initView() {
        // Starts timing MIYU_SHOW_TIME; onDestroyView tracks the same event name to close it.
        ThinkingReporter.instance.timeEvent("MIYU_SHOW_TIME")
        EasterEggsActivity.launcher.start(requireContext())
        ClickFeedback.applyClickEffect(this, binding.answerTipImage)

        binding.choiceList.layoutManager = LinearLayoutManager(requireContext())
        binding.choiceList.adapter = choiceAdapter
        choiceAdapter
            .setOnItemClickListener { adapter, _, position ->
                if (!ClickGuard.isFastClick()) {
                    // This local shadows the field, so the check below compares the tapped item's
                    // options with this.answer, the stored correct text.
                    val answer = viewModel.getAnswers()[position]
                    if (this.answer == answer.options) {
                        answer.status = 1
                        binding.lottieRedPackageView.playAnimation()
                        character.playEffect(CharacterAnimation.STATE_RIGHT)
                        SoundPlayer.getInstance().play("GUFENGHUANHU", 0)
                        SoundPlayer.getInstance().play("RIGHT", 0)
                    } else {
                        answer.status = 2
                        animateLottieProgress()
                        character.playEffect(CharacterAnimation.STATE_WRONG)
                        SoundPlayer.getInstance().play("GUFENGKUQI", 0)
                        SoundPlayer.getInstance().play("ERROR", 0)
                    }

                    // Once the streak reaches 2, a wrong answer opens the error screen with
                    // nothing submitted or saved. Below that, both outcomes are submitted (2
                    // wrong, 1 right) and the puzzle is saved.
                    if (rewardUnlocked) {
                        if (answer.status == 2) {
                            (requireActivity() as AnswerActivity).showErrorFragment(puzzleType)
                        } else {
                            viewModel.onAnswerSubmitted(1)
                            viewModel.saveAnsweredPuzzle(puzzleType)
                        }
                    } else {
                        if (answer.status == 2) {
                            viewModel.onAnswerSubmitted(2)
                        } else {
                            viewModel.onAnswerSubmitted(1)
                        }
                        viewModel.saveAnsweredPuzzle(puzzleType)
                    }
                    // Untouched options become 3, which locks the question.
                    viewModel.getAnswers().filter { it.status == 0 }.forEach { it.status = 3 }
                    // The whole list is refreshed because the tapped item and every untouched item
                    // changed status together.
                    adapter.notifyDataSetChanged()
                }
            }

        val config = d_2().apply {
            d = 8
            a = 8
            b = 8
            c = 8
        }

        // The returned view renders the character and is added to schoolStatusLayout below.
        val view = f0(requireContext(), requireActivity().windowManager).E(
            character,
            config
        )
        // Let the GL surface draw transparently above the rest of the layout
        if (view is SurfaceView) {
            view.holder.setFormat(PixelFormat.TRANSLUCENT)
            view.setZOrderOnTop(true)
        }

        binding.schoolStatusLayout.addView(view)

        // Hides the red package animation once its animated value passes 0.90, so at 0.95 alpha is
        // already 0 before the end; the start listener below restores alpha 1 for the next play.
        binding.lottieRedPackageView.addAnimatorUpdateListener {
            if ((it.animatedValue as Float) > (0.90f)) {
                binding.lottieRedPackageView.alpha = 0f
            } 
        }
        binding.lottieRedPackageView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                binding.lottieRedPackageView.alpha = 1f
            }
        })
    }

    override fun initData() {

    }

    override fun observeData() {
        // Each new question replaces the displayed text, the correct answer used for grading, and
        // the puzzle type.
        viewModel.getCurrentAnswerLiveData().observe(this) { answerData ->
            binding.tvGuofengQuestions.text = answerData.desc
            this.answer = answerData.answer
            // Used when saving the puzzle and when opening the error screen.
            this.puzzleType = answerData.puzzleType
        }

        // Clears the shared list before adding the new items, so choices from the previous
        // question do not remain.
        viewModel.getAnswerListLiveData().observe(this) { it ->
            viewModel.getAnswers().clear()
            viewModel.getAnswers().addAll(it)
            choiceAdapter.notifyDataSetChanged()
        }

        // The panel is shown and its texts set only from a streak of 2; below that rewardUnlocked
        // is cleared and the group hidden.
        viewModel.getStreakLiveData().observe(this) { streak ->
            if (streak >= 2) {
                rewardUnlocked = true
                binding.schoolGroup.show()
                binding.tvGuofengRightCount.text = resources.getString(R.string.answer_reward_txt, streak)
                // Reward percent grows with the streak, 200 from 10 on
                val percent = when (streak) {
                    // Streaks 2 to 9 give 100 plus 10 each, e.g. 5 gives 140. The else branch is
                    // only reached from 10, because this block requires at least 2.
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
                binding.tvGuofengPercentReward.text =
                    resources.getString(R.string.answer_reward_txt_percent, percent)
            } else {
                rewardUnlocked = false
                binding.schoolGroup.hide()
            }
        }

        viewModel.getTipsLiveData().observe(this) { it ->
            binding.answerTvTipCount.text = it.toString()
        }

        viewModel.getNumLiveData().observe(this) { it ->
            val requiredCount = viewModel.config.toConfigBean().total
            // Integer division, so 7 of 10 gives 70 and 9 of 10 gives 90, and the reward stays
            // disabled. Only an exact 10 of 10 gives 100, which enables it.
            val percent = it.times(100) / requiredCount
            if (percent != 100) {
                binding.answerGuofengIvReward.isEnabled = false
            } else {
                binding.answerGuofengIvReward.isEnabled = true
            }
            binding.tvGuofengProgress.text = resources.getString(R.string.answer_progress_txt, it,
                requiredCount)
            // The image is reset to the same red package drawable on every count update, whatever
            // the percent.
            binding.answerGuofengIvReward.setImageResource(R.drawable.img_answer_hb_red)
            binding.answerGuofengProgress.progress = percent
            if (percent == 100) {
                // Runs on each emission where percent equals 100, so each such update opens the
                // red package screen again.
                RedPackageNewActivity.start(requireContext(), RedPackageNewActivity.STYLE_NORMAL, 1)
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.answer_iv_tip -> {
                ThinkingReporter.instance.track("dati_tishi_click")
                // With no tips left, a rewarded ad is offered instead, and a tip is added only
                // when onAdRewarded fires. Showing the ad alone only reports the placement.
                if (viewModel.tipsCount == 0) {
                    AdManager.getInstance().showRewarded(requireActivity(), object :
                        AdCallback() {
                        override fun onAdRewarded(adId: String) {
                            super.onAdRewarded(adId)
                            viewModel.adjustTipsCount(true)
                        }
                        override fun onAdShown(adId: String) {
                            super.onAdShown(adId)
                            ThinkingReporter.instance.trackWithProperty("ad_rv_show", "rv_location", "4.提示机会rv")
                        }
                    })
                } else {
                    // With tips available, the view model marks answers and the list is redrawn
                    // before one tip is deducted.
                    viewModel.markSelectedAnswers()
                    choiceAdapter.notifyDataSetChanged()
                    viewModel.adjustTipsCount(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the MIYU_SHOW_TIME timing started in initView.
        ThinkingReporter.instance.track("MIYU_SHOW_TIME")
    }
}
