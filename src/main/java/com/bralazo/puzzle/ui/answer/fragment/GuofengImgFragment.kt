/*
 * Shows an image question with a list of text choices, driven by the activity-scoped
 * AnswerViewModel. observeData loads the picture, stores the correct answer and puzzle type, and
 * refills the choice list. Tapping a choice compares it with the stored answer, marks it right or
 * wrong, plays effects, then submits and saves through the view model. The streak observer sets
 * rewardUnlocked, which decides whether a wrong tap opens the activity's error screen. The
 * progress observer enables the reward image and opens the red package screen when the count
 * reaches the configured total.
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
import com.bumptech.glide.Glide
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseFragment
import com.bralazo.puzzle.base.toConfigBean
import com.bralazo.puzzle.databinding.FragmentGuofengImgLayoutBinding
import com.bralazo.puzzle.ui.DisplayUtils
import com.bralazo.puzzle.ext.makeInvisible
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

class GuofengImgFragment : BaseFragment<FragmentGuofengImgLayoutBinding>(), View.OnClickListener {
    /**
     * Filled by the current-answer observer. Until that observer first runs, it is null, so a tap
     * compares the option against null.
     */
    private var currentAnswer: String? = null
    private var puzzleType: Int = 0
    /**
     * Mirrors whether the latest streak value was at least 2; it stays false until the first
     * streak emission.
     */
    private var rewardUnlocked: Boolean = false
    /**
     * Scoped to the host activity, so this fragment shares the instance, and its LiveData, with
     * AnswerActivity.
     */
    private val viewModel: AnswerViewModel by activityViewModels {
        ViewModelFactoryProvider.createAnswerViewModelFactory(requireContext())
    }
    /**
     * Built on first use from viewModel.getAnswers(). The answer-list observer refills that list
     * in place and notifies this adapter instead of giving it a new list.
     */
    private val choiceAdapter by lazy { GuofengChoiceAdapter(R.layout.item_guofeng_choice_layout, viewModel.getAnswers()) }

    /**
     * Builds a fresh animator on each call. A single ofFloat value is the end value, so the error
     * animation's progress runs from 0 to 1 over 2000 ms.
     */
    private fun startProgressAnimation() {
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(1f)
        valueAnimator.setDuration(2000)
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            val value: Float = animation.getAnimatedValue() as Float
            binding.lottiePopErrorView.setProgress(value)
        }
        valueAnimator.start()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            GuofengImgFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guofeng_img_layout
    }

    override fun initData() {
    }

    /**
     * Runs each time the view is created, so the timer restarts and EasterEggsActivity is launched
     * again on every view creation.
     */
    override fun initView() {
        ThinkingReporter.timeEvent("CHENGYU_SHOW_TIME")
        EasterEggsActivity.start(requireContext())
        ClickFeedback.applyClickEffect(this, binding.answerTipImage)

        binding.choiceList.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = choiceAdapter
        }

        choiceAdapter.setOnItemClickListener { adapter, view, position ->
            //避免短时间双击答案时引起bug
            if (ClickGuard.isFastClick()) {
                return@setOnItemClickListener
            }

            // The position indexes the view model's list, the same list the adapter was built on.
            val data = viewModel.getAnswers()[position]
            // A match on the options text marks the choice 1. Any other value, including a null
            // currentAnswer, marks it 2.
            if (currentAnswer == data.options) {
                data.status = 1
                binding.lottieRedPackageView.playAnimation()
                // character is usually already created here, because initView hands it to the
                // rendering view below.
                character.playEffect(CharacterAnimation.STATE_RIGHT)
                SoundPlayer.getInstance().play("GUFENGHUANHU", 0)
                SoundPlayer.getInstance().play("RIGHT", 0)
            } else {
                data.status = 2
                startProgressAnimation()
                character.playEffect(CharacterAnimation.STATE_WRONG)
                SoundPlayer.getInstance().play("GUFENGKUQI", 0)
                SoundPlayer.getInstance().play("ERROR", 0)
            }


            // rewardUnlocked is set once the streak reaches 2. Then a wrong choice opens the error screen
            // and is neither submitted nor saved; otherwise every choice is submitted and saved.
            if (rewardUnlocked) {
                if (data.status == 2) {
                    (requireActivity() as AnswerActivity).showErrorFragment(puzzleType)
                } else {
                    viewModel.onAnswerSubmitted(1)
                    viewModel.saveAnsweredPuzzle(puzzleType)
                }
            } else {
                if (data.status == 2) {
                    viewModel.onAnswerSubmitted(2)
                } else {
                    viewModel.onAnswerSubmitted(1)
                }
                viewModel.saveAnsweredPuzzle(puzzleType)
            }
            // Untouched options become 3, which locks the question.
            viewModel.getAnswers().filter { it.status == 0 }.forEach { it.status = 3 }
            // A full refresh is needed because several items can change status in one tap: the
            // tapped one and every one set to 3.
            adapter.notifyDataSetChanged()
        }
        val config = d_2().apply {
            d = 8
            a = 8
            b = 8
            c = 8
        }
        // The returned view draws the character. If it is a SurfaceView, it gets a transparent
        // pixel format and is placed above the window, so the figure shows over the layout behind
        // it.
        val view = f0(
            requireContext(),
            requireActivity().windowManager
        ).E(character, config)
        if (view is SurfaceView) {
            view.holder.setFormat(PixelFormat.TRANSPARENT)
            view.setZOrderOnTop(true)
        }
        binding.schoolStatusLayout.addView(view)


        // 添加动画更新监听器
        binding.lottieRedPackageView.addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue
            // Once progress passes 0.9 (for example 0.95), the red package animation is hidden.
            // The start listener below sets alpha back to 1, so each correct tap shows it again.
            if (value as Float > 0.9) binding.lottieRedPackageView.alpha = 0f
        })
        binding.lottieRedPackageView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                binding.lottieRedPackageView.alpha = 1f
            }
        })
    }




    override fun observeData() {
        // Observers are bound to the fragment itself, not to its view lifecycle.
        viewModel.getCurrentAnswerLiveData().observe(this) { data ->
            Glide.with(this@GuofengImgFragment)
                .load(data.descUrl).centerCrop().into(binding.networkImage)
            currentAnswer = data.answer
            // Later passed to saveAnsweredPuzzle and showErrorFragment.
            puzzleType = data.puzzleType
        }

        viewModel.getAnswerListLiveData().observe(this) {
            viewModel.getAnswers().clear()
            viewModel.getAnswers().addAll(it)
            choiceAdapter.notifyDataSetChanged()
        }

        viewModel.getStreakLiveData().observe(this) {
            // For example, a streak of 3 sets rewardUnlocked, shows the reward group, and displays
            // 120. A streak of 1 hides the group without removing its space.
            if (it >= 2) {
                rewardUnlocked = true
                binding.guofengGroup.show()
                binding.tvGuofengRightCount.text = getString(R.string.answer_reward_txt, it)
                // A streak of 2 gives 110, each one up to 9 adds 10 (9 gives 180), and 10 or more
                // gives 200.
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
                binding.tvGuofengPercentReward.text = getString(R.string.answer_reward_txt_percent, percent)
            } else {
                rewardUnlocked = false
                binding.guofengGroup.makeInvisible()
            }
        }

        viewModel.getTipsLiveData().observe(this) {
            binding.answerTvTipCount.text = it.toString()
        }

        viewModel.getNumLiveData().observe(this) {
            // Integer division. With a total of 20, a count of 15 gives 75 and leaves the reward
            // image disabled. A count of 20 gives 100, which enables it and opens the red package
            // screen.
            val total = viewModel.config.toConfigBean().total
            val percent = (it * 100) / total
            if (percent != 100) {
                binding.answerGuofengIvReward.isEnabled = false
            } else {
                binding.answerGuofengIvReward.isEnabled = true
            }
            binding.tvGuofengProgress.text = getString(R.string.answer_progress_txt, it, total)
            // The same image is set whatever the percent is, so only the enabled state changes
            // with progress.
            binding.answerGuofengIvReward.setImageResource(R.drawable.img_answer_hb_red)
            binding.answerGuofengProgress.progress = percent
            if (percent == 100) {
                RedPackageNewActivity.start(requireContext(), RedPackageNewActivity.STYLE_NORMAL, 2)
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the tip button is handled; any other id, or a null view, does nothing.
        when (v?.id) {
            R.id.answer_iv_tip -> {
                ThinkingReporter.track("dati_tishi_click")

                // With no tips left, a rewarded ad is shown instead. The tip count goes up only in
                // onAdRewarded, so showing the ad alone grants nothing.
                if (viewModel.tipsCount == 0) {
                    AdManager.getInstance().showRewarded(requireActivity(), object : AdCallback() {
                        override fun onAdRewarded(adId: String) {
                            super.onAdRewarded(adId)
                            viewModel.adjustTipsCount(true)
                        }

                        override fun onAdShown(adId: String) {
                            super.onAdShown(adId)
                            ThinkingReporter
                                .trackWithProperty("ad_rv_show", "rv_location", "4.提示机会rv")
                        }
                    })
                } else {
                    // With tips left, marking is applied to the shared list, then redrawn, and one
                    // tip is taken away.
                    viewModel.markSelectedAnswers()
                    choiceAdapter.notifyDataSetChanged()
                    viewModel.adjustTipsCount(false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the timing started by timeEvent with the same event name in initView.
        ThinkingReporter.track("CHENGYU_SHOW_TIME")
    }

    /**
     * The character size is 95 by 125 dp, converted to pixels. It is created lazily and first used
     * when initView passes it to the rendering view.
     */
    private val character: CharacterAnimation by lazy {
        CharacterAnimation(DisplayUtils.dpToPx(95f), DisplayUtils.dpToPx(125f))
    }
}
