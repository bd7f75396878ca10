/*
 * Shows the failure panel of the answer flow, picking one of two sub-layouts from the style
 * argument and filling an ad container with a native ad. The puzzle type argument picks the
 * tracking events and how closing behaves: type 5 ends the activity, while other types record a
 * wrong answer, save the puzzle and have AnswerActivity remove this fragment. The continue action
 * plays a rewarded ad and counts the answer as correct only if the reward callback fired before
 * the ad closed. Outcomes reach the activity through the shared AnswerViewModel.
 */
package com.bralazo.puzzle.ui.answer.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bralazo.puzzle.R
import com.bralazo.puzzle.ViewModelFactoryProvider
import com.bralazo.puzzle.ads.AdManager
import com.bralazo.puzzle.base.BaseFragment
import com.bralazo.puzzle.databinding.FragmentAnswerErrorLayoutBinding
import com.bralazo.puzzle.ext.hide
import com.bralazo.puzzle.ext.show
import com.bralazo.puzzle.ui.answer.AnswerActivity
import com.bralazo.puzzle.ui.answer.viewmodel.AnswerViewModel
import com.bralazo.puzzle.util.effect.ClickFeedback
import com.bralazo.puzzle.util.report.ThinkingReporter
import com.midenix.ads.AdCallback
import kotlin.jvm.JvmStatic

class AnswerErrorFragment : BaseFragment<FragmentAnswerErrorLayoutBinding>(), View.OnClickListener {
    /**
     * Scoped to the hosting activity, so isCorrectLastTopic and submitted answers set here are
     * seen by the activity and its other fragments.
     */
    private val viewModel: AnswerViewModel by activityViewModels {
        ViewModelFactoryProvider.createAnswerViewModelFactory(
            requireContext()
        )
    }

    /** 激励视频是否已发放奖励 */
    private var rewarded = false
    /**
     * Puzzle type read in initData, 0 if absent; the ad and click handlers compare it with 5, so
     * initData must run before them.
     */
    private var type: Int = 0

    companion object {
        /**
         * The Bundle keeps both values across fragment recreation; initData reads them back under
         * the same keys.
         */
        @JvmStatic
        fun newInstance(puzzleType: Int, style: Int): AnswerErrorFragment {
            val fragment = AnswerErrorFragment()
            val bundle = Bundle()
            bundle.putInt("ERROR_PUZZLE_TYPE", puzzleType)
            bundle.putInt("ERROR_STYLE", style)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_answer_error_layout
    }

    override fun initData() {
        type = arguments?.getInt("ERROR_PUZZLE_TYPE", 0) ?: 0
        // Style 1 shows the streak layout, and style 2 shows the other layout and clears
        // isCorrectLastTopic. Any other value, including a missing argument, changes neither
        // layout's visibility.
        when (arguments?.getInt("ERROR_STYLE")) {
            1 -> {
                ThinkingReporter.track("dati_liansheng_show");
                binding.answerStreakErrorLayout.root.show()
                binding.answerErrorLayout.root.hide()
            }
            2 -> {
                ThinkingReporter.track("shaonao_fuhuo_show");
                binding.answerErrorLayout.root.show()
                binding.answerStreakErrorLayout.root.hide()
                viewModel.isCorrectLastTopic = false
            }
            else -> {

            }
        }
    }

    override fun initView() {
        ClickFeedback.applyClickEffect(
            this,
            binding.answerStreakErrorLayout.keepButton,
            binding.closeButton,
            binding.answerErrorLayout.closeLayoutButton
        )

        // 广告加载
        AdManager.getInstance().showNative(binding.flAdContainerLayout, object : AdCallback() {

            override fun onAdShown(adId: String) {
                super.onAdShown(adId)
                // Type 5 reports one placement label and every other type reports the other.
                if (type == 5) {
                    ThinkingReporter.trackWithProperty("ad_native_show", "native_location", "4.烧脑闯关失败弹窗原生")
                } else {
                    ThinkingReporter.trackWithProperty("ad_native_show", "native_location", "5.连胜中止弹窗原生")
                }
            }
        })
    }

    override fun observeData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_answer_error_close -> {
                // Type 5 finishes the whole activity without submitting, while other types submit
                // code 2, save the puzzle and stay in the activity.
                if(type==5){
                    ThinkingReporter.track("shaonao_fuhuo_close");
                    viewModel.isCorrectLastTopic = false
                    requireActivity().finish()
                }else{
                    ThinkingReporter.track("dati_liansheng_close");
                    viewModel.onAnswerSubmitted(2)
                    viewModel.saveAnsweredPuzzle(type)
                    (requireActivity() as AnswerActivity).removeFragment(this@AnswerErrorFragment)
                }
            }
            R.id.tv_keep_success -> {
                if(type==5){
                    ThinkingReporter.track("shaonao_fuhuo_jixu");
                }else{
                    ThinkingReporter.track("dati_liansheng_keep");
                }
                // The outcome is decided in onAdClosed from a flag set in onAdRewarded, so it
                // relies on the reward callback arriving before the close callback.
                AdManager.getInstance()
                    .showRewarded(requireActivity(), object : AdCallback() {

                        override fun onAdRewarded(adId: String) {
                            super.onAdRewarded(adId)
                            rewarded = true
                        }

                        override fun onAdClosed(adId: String) {
                            super.onAdClosed(adId)
                            // Watching to the end sets rewarded, so closing submits 1 as correct,
                            // while skipping early leaves it false and submits 2; either way the
                            // puzzle is saved and the fragment removed.
                            if (rewarded) {
                                viewModel.isCorrectLastTopic = true
                                viewModel.onAnswerSubmitted(1)
                            } else {
                                viewModel.isCorrectLastTopic = false
                                viewModel.onAnswerSubmitted(2)
                            }
                            viewModel.saveAnsweredPuzzle(type)
                            (requireActivity() as AnswerActivity).removeFragment(this@AnswerErrorFragment)
                        }
                    })
            }
            else
                -> {

            }
        }
    }

    /**
     * Adds nothing beyond the base teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
