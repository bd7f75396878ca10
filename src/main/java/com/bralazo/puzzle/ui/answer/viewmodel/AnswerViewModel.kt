/*
 * Drives an answer screen across five puzzle categories. loadAnswers reads the next puzzle of a
 * category from the repository, parses its JSON choice list into ChoiceModel items, and posts the
 * puzzle, the choices, the category's correct count, its streak and the tip count through
 * LiveData. onAnswerSubmitted updates per-category counters held in PreferenceDelegate properties,
 * then calls getRemoteData, which fetches and stores the category's next page of topics when its
 * answered count reaches a multiple of 20. saveAnsweredPuzzle marks the current puzzle completed
 * and then calls loadAnswers to show the next one.
 */
package com.bralazo.puzzle.ui.answer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bralazo.puzzle.base.BaseViewModel
import com.bralazo.puzzle.model.ChoiceModel
import com.bralazo.puzzle.data.model.AnswerBean
import com.bralazo.puzzle.data.repository.UserRepository
import com.bralazo.puzzle.net.NetResult
import com.bralazo.puzzle.util.PreferenceDelegate
import com.bralazo.puzzle.util.report.ThinkingReporter
import common.log.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 题目分类：1-文字谜语 2-一问一答 3-成语猛猜 4-视频谜语 5-脑筋急转弯
 */
class AnswerViewModel(private val repository: UserRepository) :
    BaseViewModel(repository) {
    /**
     * Holds the streak of the category last loaded; loadAnswers posts 0 here for category 5 and
     * for any unknown type.
     */
    private var streakLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * The puzzle on screen; onAnswerSubmitted reads its puzzleType and markSelectedAnswers reads
     * its answer string.
     */
    private var currentAnswerLiveData: MutableLiveData<AnswerBean> = MutableLiveData()
    private var tipsLiveData: MutableLiveData<Int> = MutableLiveData()
    private var answerListLiveData: MutableLiveData<List<ChoiceModel>> = MutableLiveData()
    /**
     * Filled only through setAnswers; loadAnswers builds its own choice list and posts it to
     * answerListLiveData instead of this list.
     */
    private var answers = mutableListOf<ChoiceModel>()
    /**
     * Carries the correct-answer count of the category last loaded or reset.
     */
    private var numLiveData: MutableLiveData<Int> = MutableLiveData()

    fun getStreakLiveData(): MutableLiveData<Int> {
        return streakLiveData
    }

    /**
     * Setters replace the holder itself, so observers attached to the previous instance no longer
     * receive values posted by this class.
     */
    fun setStreakLiveData(streakLiveData: MutableLiveData<Int>) {
        this.streakLiveData = streakLiveData
    }

    fun setTipsLiveData(tipsLiveData: MutableLiveData<Int>) {
        this.tipsLiveData = tipsLiveData
    }

    fun getCurrentAnswerLiveData(): MutableLiveData<AnswerBean> {
        return currentAnswerLiveData
    }

    fun getTipsLiveData(): MutableLiveData<Int> {
        return tipsLiveData
    }

    fun getAnswers(): MutableList<ChoiceModel> {
        return answers
    }

    fun getAnswerListLiveData(): MutableLiveData<List<ChoiceModel>> {
        return answerListLiveData
    }

    /**
     * 提交答题结果
     * 1-回答正确，其他-回答错误
     */
    fun onAnswerSubmitted(resultCode: Int) {
        ThinkingReporter.track("dati_all_time")
        // With no current puzzle the type is 0, so no category counter changes, but answerNum
        // still grows and getRemoteData is still called with 0.
        var puzzleType = currentAnswerLiveData.value?.puzzleType ?: 0
        var result = false
        if (resultCode == 1) {
            result = true
        }
        when (puzzleType) {
            1 -> {
                wordsNum += 1
                if (result) {
                    wordsCorrectNum += 1
                    wordsStreakNum += 1
                    setNumberRight()
                } else {
                    wordsStreakNum = 0
                }
            }
            2 -> {
                questionsNum += 1
                if (result) {
                    questionsCorrectNum += 1
                    questionsStreakNum += 1
                    setNumberRight()
                } else {
                    questionsStreakNum = 0
                }
            }
            3 -> {
                idiomNum += 1
                if (result) {
                    idiomCorrectNum += 1
                    idiomStreakNum += 1
                    setNumberRight()
                } else {
                    idiomStreakNum = 0
                }
            }
            4 -> {
                videoNum += 1
                if (result) {
                    videoCorrectNum += 1
                    videoStreakNum += 1
                    setNumberRight()
                } else {
                    videoStreakNum = 0
                }
            }
            // Category 5 keeps no streak, so a wrong answer here only increments brainNum.
            5 -> {
                brainNum += 1
                if (result) {
                    brainCorrectNum += 1
                    setNumberRight()
                }
            }
        }
        // Counts every submission, whatever the category or result.
        answerNum += 1
        getRemoteData(puzzleType)
    }

    /**
     * Uses the count already incremented by onAnswerSubmitted, so, for example, the 20th words
     * submission makes wordsNum 20, and 20 % 20 == 0 requests page wordsPage.
     */
    private fun getRemoteData(puzzleType: Int) {
        var currentPage = 1
        var allAnswerNum = 20// 答题数为20的整数倍时查询下一页
        when (puzzleType) {
            1 -> {
                currentPage = wordsPage
                allAnswerNum = wordsNum
            }
            2 -> {
                currentPage = questionsPage
                allAnswerNum = questionsNum
            }
            3 -> {
                currentPage = idiomPage
                allAnswerNum = idiomNum
            }
            4 -> {
                currentPage = videoPage
                allAnswerNum = videoNum
            }
            5 -> {
                currentPage = burnPage
                allAnswerNum = brainNum
            }
        }
        if (allAnswerNum % 20 == 0) {
            Logger.e("currenPage--->$currentPage")
            // currentPage is captured before the launch; the stored page counter advances only
            // after a non-empty success, so an empty or failed result asks for the same page again
            // at the next multiple of 20.
            viewModelScope.launch(Dispatchers.Default) {
                val result =
                    repository.fetchTopics(
                        createPageQuery(
                            puzzleType, currentPage
                        )
                    )
                when (result) {
                    is NetResult.ApiSuccess -> {
                        val data = result.data
                        if (data.isNotEmpty()) {
                            repository.insertAnswers(data)
                            when (puzzleType) {
                                1 -> {
                                    Logger.e("currenPage---WORDS_PUZZLE>$currentPage")
                                    // Increments the stored field rather than currentPage, so the
                                    // next fetch for this category uses the following page.
                                    wordsPage = wordsPage + 1
                                }
                                2 -> {
                                    Logger.e("currenPage---QUESTIONS_AND_ANSWERS>$currentPage")
                                    questionsPage = questionsPage + 1
                                }
                                3 -> {
                                    Logger.e("currenPage---IDIOM>$currentPage")
                                    idiomPage = idiomPage + 1
                                }
                                4 -> {
                                    Logger.e("currenPage---VIDEO_RIDDLE>$currentPage")
                                    videoPage = videoPage + 1
                                }
                                5 -> {
                                    Logger.e("currenPage---BURN_BRAIN>$currentPage")
                                    burnPage = burnPage + 1
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    // 谜底
    fun markSelectedAnswers() {
        // Flags every option whose text equals the current answer and never clears a flag set
        // earlier, so each option that matches stays marked.
        for (one in answers) {
            if (currentAnswerLiveData.value?.answer == one.options) {
                one.isCorrect = true
            }
        }
    }

    fun saveAnsweredPuzzle(puzzleType: Int) {
        // The bean held by the LiveData is changed in place, and updateAnswer is awaited before
        // loadAnswers, so the next query runs after completion is written; passing true adds the
        // 780 ms pause before the next puzzle appears.
        viewModelScope.launch(Dispatchers.Main) {
            val answerBean = currentAnswerLiveData.value
            answerBean?.isCompleted = 1
            repository.updateAnswer(answerBean)// 更新数据库
            loadAnswers(puzzleType, true)
        }
    }

    private fun updateAnswerNumLiveDataValue(puzzleType: Int) {
        // Unknown types post 0 instead of keeping the previous value.
        numLiveData.value = when (puzzleType) {
            1 -> wordsCorrectNum
            2 -> questionsCorrectNum
            3 -> idiomCorrectNum
            4 -> videoCorrectNum
            5 -> brainCorrectNum
            else -> 0
        }
    }

    fun getNumLiveData(): MutableLiveData<Int> {
        return numLiveData
    }

    fun setNumLiveData(numLiveData: MutableLiveData<Int>) {
        this.numLiveData = numLiveData
    }

    fun setAnswerListLiveData(answerListLiveData: MutableLiveData<List<ChoiceModel>>) {
        this.answerListLiveData = answerListLiveData
    }

    fun setCurrentAnswerLiveData(currentAnswerLiveData: MutableLiveData<AnswerBean>) {
        this.currentAnswerLiveData = currentAnswerLiveData
    }

    fun setAnswers(answers: MutableList<ChoiceModel>) {
        this.answers = answers
    }

    /**
     * Clears only the correct count of one category; answered totals, streaks and page counters
     * are left as they are.
     */
    fun resetNum(puzzleType: Int) {
        when (puzzleType) {
            1 -> {
                wordsCorrectNum = 0
            }
            2 -> {
                questionsCorrectNum = 0
            }
            3 -> {
                idiomCorrectNum = 0
            }
            4 -> {
                videoCorrectNum = 0
            }
            5 -> {
                brainCorrectNum = 0
            }
        }
        // Posts 0 even when the type matches no category.
        numLiveData.value = 0
    }

    /**
     * 加载所有谜底数据
     *
     * @param puzzleType 题目分类
     */
    fun loadAnswers(puzzleType: Int, isLoadNextPage: Boolean = false) {
        // Runs on the main dispatcher, so LiveData values are set directly rather than posted.
        viewModelScope.launch(Dispatchers.Main) {
            updateAnswerNumLiveDataValue(puzzleType)
            // Tests brainNum as stored: at 10, 20 or 30 the placeholder is shown, while at 0 or 11
            // a real puzzle is loaded.
            if (puzzleType == 5 && brainNum != 0 && brainNum % 10 == 0) {// 每天最多显示10道脑筋急转弯
                // The placeholder keeps puzzleType, so a submission made while it is shown still
                // counts toward category 5.
                val answerBean = AnswerBean(0, 0, puzzleType, "今日已答满10道题", "", "", "", 0)
                currentAnswerLiveData.value = answerBean
                answerListLiveData.value = ArrayList()
            } else {
                var answerBean = repository.getAnswer(puzzleType, 0)
                // When no puzzle is returned, every stored answer of the category is marked
                // isCompleted = 0, written back and queried once more. If the category holds no
                // answers, nothing is posted, but the streak and tips below are still updated.
                if (null == answerBean) {// 刷新
                    val tempAnswerList = repository.listAnswers(puzzleType)
                    for (answer in tempAnswerList) {
                        answer.isCompleted = 0
                    }
                    repository.replaceAnswers(tempAnswerList)
                    answerBean = repository.getAnswer(puzzleType, 0)
                }
                // Only the load that follows saving an answered puzzle waits.
                if (isLoadNextPage) {
                    delay(780L)// 给个动画流畅性
                }
                answerBean?.let {
                    val list = mutableListOf<ChoiceModel>()
                    // The choice string is parsed as a JSON array and each element is cast to
                    // String; for example, ["A ", " B"] gives options "A" and "B", each with
                    // isCorrect false.
                    val optionList: List<String> =
                        Gson().fromJson(it.choice, List::class.java) as List<String>
                    for (option in optionList) {
                        val choiceModel = ChoiceModel(option.trim(), 0, false)
                        list.add(choiceModel)
                    }
                    // Choices are posted before the puzzle, so an observer of the puzzle finds its
                    // options already set.
                    answerListLiveData.value = list
                    currentAnswerLiveData.value = it
                }
                // 刷新连对题数
                streakLiveData.value = when (puzzleType) {
                    1 -> wordsStreakNum
                    2 -> questionsStreakNum
                    3 -> idiomStreakNum
                    4 -> videoStreakNum
                    else -> 0
                }
                // Posted on every load, so the screen reflects tip changes made elsewhere.
                tipsLiveData.value = tipsCount
            }
        }
    }

    // 已回答问题数量
    var answerNum by PreferenceDelegate("NUMBER_ANSWER", 0)

    // 供回答正确次数
    var todayNumRight by PreferenceDelegate("NUM_CORRECT_TODAY", 0)

    /**
     * Incremented with todayNumRight on each correct answer; nothing in this class resets it.
     */
    var totalRightNum by PreferenceDelegate("NUM_CORRECT", 0)

    // 记录达到标准时间
    var reachStandardTime by PreferenceDelegate("REACH_STANDARD_TIME", 0L)

    // 文字谜语
    var wordsNum by PreferenceDelegate("WORDS_PUZZLE_NUM", 0)

    /**
     * Each counter below is read and written through PreferenceDelegate under its key, starting
     * from the given default.
     */
    private var wordsCorrectNum by PreferenceDelegate("WORDS_PUZZLE_CORRECT_NUM", 0)

    var wordsStreakNum by PreferenceDelegate("WORDS_PUZZLE_STREAK_NUM", 0)

    // 一问一答
    private var questionsNum by PreferenceDelegate("QUESTIONS_AND_ANSWERS_NUM", 0)

    private var questionsCorrectNum by PreferenceDelegate("QUESTIONS_AND_ANSWERS_CORRECT_NUM", 0)

    var questionsStreakNum by PreferenceDelegate("QUESTIONS_AND_ANSWERS_STREAK_NUM", 0)

    // 成语猛猜
    var idiomNum by PreferenceDelegate("IDIOM_NUM", 0)

    private var idiomCorrectNum by PreferenceDelegate("IDIOM_CORRECT_NUM", 0)

    var idiomStreakNum by PreferenceDelegate("IDIOM_STREAK_NUM", 0)

    // 视频谜语
    var videoNum by PreferenceDelegate("VIDEO_RIDDLE_NUM", 0)

    private var videoCorrectNum by PreferenceDelegate("VIDEO_RIDDLE_CORRECT_NUM", 0)

    var videoStreakNum by PreferenceDelegate("VIDEO_RIDDLE_STREAK_NUM", 0)

    // 脑筋急转弯
    var brainNum by PreferenceDelegate("BURN_BRAIN_NUM", 0)

    /**
     * Zeroed by resetNum(5); brainNum, which drives the ten-puzzle cap in loadAnswers, is not.
     */
    var brainCorrectNum by PreferenceDelegate("BURN_BRAIN_CORRECT_NUM", 0)

    var brainIsShow by PreferenceDelegate("BURN_BRAIN_IS_SHOW_TODAY", false)

    var isCorrectLastTopic by PreferenceDelegate("BURN_BRAIN_IS_CORRECT", true)

    /**
     * 提示
     */
    var tipsCount by PreferenceDelegate("TIPS_COUNT", 3)

    /**
     * 增加或减少一次提示次数
     */
    fun adjustTipsCount(add: Boolean = false) {
        // The default call spends one tip; either way the new count is posted to tipsLiveData.
        if (add) {
            tipsCount += 1
        } else {
            tipsCount -= 1
        }
        this.tipsLiveData.value = tipsCount
    }

    // ***************************数据上报**************************

    /**
     * 回答正确
     */
    private fun setNumberRight() {
        // Called once for each correct answer of a known category, after that category's own
        // counters change.
        ThinkingReporter.track("dati_all_right_time")
        todayNumRight += 1
        totalRightNum += 1
        // 达到最低标准 记录时间
        if (todayNumRight == 50) {
            reachStandardTime = System.currentTimeMillis()
        }
    }
}
