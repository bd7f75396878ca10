/*
 * Runs one video quiz screen: it plays the question's video, lists the answer choices and grades
 * the choice the user taps, with sound, Lottie and character-animation feedback. Data comes from
 * the activity-scoped AnswerViewModel through LiveData observers. Those observers fill the shared
 * answer list, the correct answer, the puzzle type and the reward flag, which the click handlers
 * then read. Each tap updates the item statuses in place and reports the result back to the view
 * model. Tip clicks either use up a tip or, when none are left, show a rewarded ad to earn one.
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
import com.bralazo.puzzle.databinding.FragmentSchoolVideoLayoutBinding
import com.bralazo.puzzle.ext.dpToPx
import com.bralazo.puzzle.ext.makeInvisible
import com.bralazo.puzzle.ext.show
import com.bralazo.puzzle.ui.answer.AnswerActivity
import com.bralazo.puzzle.ui.answer.adapter.AnswerChoiceAdapter
import com.bralazo.puzzle.ui.answer.viewmodel.AnswerViewModel
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity
import com.bralazo.puzzle.util.ClickGuard
import com.bralazo.puzzle.util.SoundPlayer
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.bralazo.puzzle.view.gdx.cloud.CharacterAnimation
import com.midenix.ads.AdCallback

class SchoolVideoFragment :
    BaseFragment<FragmentSchoolVideoLayoutBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so every fragment of the AnswerActivity shares this instance and its
     * answer list.
     */
    private val viewModel by activityViewModels<AnswerViewModel> {
        ViewModelFactoryProvider.createAnswerViewModelFactory(requireContext())
    }

    /**
     * The adapter holds the view model's answer list itself. Observers must change that list in
     * place, with clear and addAll, and then notify; assigning a new list would leave the adapter
     * showing stale items.
     */
    private val choiceAdapter by lazy {
        AnswerChoiceAdapter(
            R.layout.item_choice_layout,
            viewModel.getAnswers()
        )
    }

    /**
     * Created lazily. It is first touched when it is passed to the rendered view in initView, and
     * later receives the right and wrong effects on each tap.
     */
    private val character by lazy {
        CharacterAnimation(
            95f.dpToPx(),
            125f.dpToPx()
        )
    }
    /**
     * Set by the streak observer and read by the choice click handler. It decides whether a wrong
     * answer opens the error fragment or is simply recorded.
     */
    private var rewardUnlocked = false

    /**
     * Both come from the current-answer observer. Until that observer runs, correctAnswer is null
     * and puzzleType is 0.
     */
    private var puzzleType = 0
    private var correctAnswer: String? = null

    companion object {
        /**
         * The arguments Bundle is empty; the fragment gets all its data from the shared view
         * model.
         */
        @JvmStatic
        fun newInstance(): SchoolVideoFragment {

            val fragment = SchoolVideoFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_school_video_layout
    }

    override fun initData() {

    }

    override fun initView() {
        // Starts a timer under the same name that onDestroyView tracks, so the time spent on
        // screen is measured between the two calls.
        ThinkingReporter.instance.timeEvent("VIDEO_SHOW_TIME")

        ClickFeedback.applyClickEffect(this, binding.answerTipImage, binding.answerIvReward)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = choiceAdapter
        }
        // Status codes used here are 0 for untouched, 1 for right, 2 for wrong and 3 for locked.
        choiceAdapter.setOnItemClickListener { _, _, position ->
            if (ClickGuard.isFastClick()) {
                return@setOnItemClickListener
            }
            val item = viewModel.getAnswers()[position]
            // The tapped option is matched by plain string equality against the answer from the
            // current-answer observer.
            if (correctAnswer == item.options) {
                item.status = 1
                binding.lottieRedPackageView.playAnimation()
                // 设置头动画
                character.playEffect(CharacterAnimation.STATE_RIGHT)
                SoundPlayer.getInstance().play("SCHOOL_HUANHU", 0)
                SoundPlayer.getInstance().play("RIGHT", 0)
            } else {
                item.status = 2
                playPopAnimation()
                character.playEffect(CharacterAnimation.STATE_WRONG)
                SoundPlayer.getInstance().play("SCHOOL_CRY", 0)
                SoundPlayer.getInstance().play("ERROR", 0)
            }
            // Status was set just above, so 2 here means the tap was wrong.
            if (rewardUnlocked) {
                // In reward mode a wrong tap only opens the error fragment; nothing is submitted
                // or saved on this path.
                if (item.status == 2) {
                    (requireActivity() as AnswerActivity).showErrorFragment(puzzleType)
                } else {
                    viewModel.onAnswerSubmitted(1)
                    viewModel.saveAnsweredPuzzle(puzzleType)
                }
            } else {
                // Outside reward mode, a wrong tap records 2 and a right tap records 1. Both cases
                // are then saved under the current puzzle type.
                val answerRecord = if (item.status == 2) 2 else 1
                viewModel.onAnswerSubmitted(answerRecord)
                viewModel.saveAnsweredPuzzle(puzzleType)
            }
            // Untouched options become 3, which locks the question.
            viewModel.getAnswers().filter { it.status == 0 }.forEach { it.status = 3 }
            choiceAdapter.notifyDataSetChanged()
        }

        val config = d_2()
        config.d = 8
        config.a = 8
        config.b = 8
        config.c = 8
        val view = f0(
            requireContext(),
            requireActivity().windowManager
        ).E(
            character,
            config
        )
        // A SurfaceView draws in its own layer. A translucent format on top of the window lets the
        // character show over the fragment's content.
        if (view is SurfaceView) {
            view.getHolder().setFormat(PixelFormat.TRANSLUCENT)
            view.setZOrderOnTop(true)
        }
        binding.frameLayout.addView(view)

        // Hides the red-package animation once its progress passes 0.9. The start listener below
        // restores alpha to 1, so each replay is visible again.
        binding.lottieRedPackageView.addAnimatorUpdateListener {
            val value = it.animatedValue as Float
            if (value > 0.9) {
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

    private fun playPopAnimation() {
        // Drives the error Lottie's progress toward 1 over 2000 ms by hand instead of calling
        // playAnimation.
        val animator: ValueAnimator = ValueAnimator.ofFloat(1f)
        animator.duration = 2000
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.lottiePopErrorView.progress = value
        }
        animator.start()
    }

    override fun observeData() {
        // Each new current answer replaces the question text and starts playing its video.
        viewModel.getCurrentAnswerLiveData().observe(this) {
            correctAnswer = it.answer
            puzzleType = it.puzzleType
            binding.answerTvQuestion.text = it.desc
            binding.videoPlayer.setUp(
                it.descUrl,
                true,
                ""
            )
            binding.videoPlayer.startPlayLogic()
        }
        viewModel.getAnswerListLiveData().observe(this) {
            viewModel.getAnswers().clear()
            viewModel.getAnswers().addAll(it)
            choiceAdapter.notifyDataSetChanged()
        }
        // This observer sets rewardUnlocked, which the choice click handler reads on the next tap.
        viewModel.getStreakLiveData().observe(this) {
                // Reward mode and its tip group are on only from a streak of 2. Below that the
                // group is made invisible, not gone.
                if (it >= 2) {
                    rewardUnlocked = true
                    binding.group.show()
                    binding.answerTvTips.text = resources.getString(
                        R.string.answer_reward_txt, it
                    )
                    // The reward percent is 90 + 10 × streak for streaks 2 to 9, e.g. 5 gives
                    // 140. 10 or higher gives 200.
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
                    binding.tvSchoolPercentReward.text =
                        resources.getString(R.string.answer_reward_txt_percent, percent)
                } else {
                    rewardUnlocked = false
                    binding.group.makeInvisible()
                }
        }

        viewModel.getTipsLiveData().observe(this) {
            binding.answerTvTipCount.text = it.toString()
        }

        // The percentage uses integer division, so it reaches 100 only when the count equals the
        // total. For example, 7 of 10 gives 70 and keeps the reward button disabled.
        viewModel.getNumLiveData().observe(this) {
            val total = viewModel.config.toConfigBean().total
            val percent = ((it * 100) / (total))
            if (percent != 100) {
                binding.answerIvReward.isEnabled = false
            } else {
                binding.answerIvReward.isEnabled = true
            }
            binding.tvSchoolVideoProgress.text = resources.getString(R.string.answer_progress_txt, it, total)
            binding.answerProgress.progress = percent
            binding.answerIvReward.setImageResource(R.drawable.img_answer_hb_red)

            // Opens the red-package screen every time the count is emitted at the full total.
            if (percent == 100) {
                RedPackageNewActivity.start(
                    requireContext(),
                    RedPackageNewActivity.STYLE_NORMAL,
                    4
                )
            }

        }
    }

    /**
     * Only the tip view's id is handled here; clicks on any other view fall through.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.answer_iv_tip -> {
                ThinkingReporter.instance.track("dati_tishi_click")
                // 提示相关
                if (viewModel.tipsCount == 0) {
                    AdManager.getInstance()
                        .showRewarded(requireActivity(),
                            object : AdCallback() {
                                override fun onAdRewarded(adId: String) {
                                    super.onAdRewarded(adId)
                                    viewModel.adjustTipsCount(true)
                                }

                                override fun onAdShown(adId: String) {
                                    super.onAdShown(adId)
                                    ThinkingReporter.instance.trackWithProperty(
                                        "ad_rv_show",
                                        "rv_location", "4.提示机会rv"
                                    )
                                }
                            }
                        )
                } else {
                    // Changes item statuses in the shared list, which is why the adapter is
                    // refreshed before the count is adjusted down.
                    viewModel.markSelectedAnswers()
                    choiceAdapter.notifyDataSetChanged()
                    viewModel.adjustTipsCount(false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        com.shuyu.gsyvideoplayer.d_2.I()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ThinkingReporter.instance.track("VIDEO_SHOW_TIME")
    }

    override fun onPause() {
        super.onPause()
        // Pauses and resumes the video along with the fragment, so playback stops while the screen
        // is not in the foreground.
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }
}
