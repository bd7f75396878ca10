/*
 * Base ViewModel that keeps page counters, a reward counter, the config JSON and the user id in
 * preferences through PreferenceDelegate. It also holds an optional UserRepository, which is given
 * through the secondary constructor. receiveReward uploads a reward on the IO dispatcher. Only on
 * success does it add the reward locally, increment redNum, report an event, and then post the
 * local money to rewardLiveData on the main thread. toConfigBean turns the stored config back into
 * a ConfigBean.
 */
package com.bralazo.puzzle.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bralazo.puzzle.data.model.ConfigBean
import com.bralazo.puzzle.model.request.TopicRequestBody
import com.bralazo.puzzle.data.repository.UserRepository
import com.bralazo.puzzle.net.NetResult
import com.bralazo.puzzle.util.PreferenceDelegate
import com.bralazo.puzzle.util.report.ThinkingReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel() : ViewModel() {
    /**
     * Null after the no-arg constructor; in that case getReward returns null, refreshReward posts
     * 0f and receiveReward does nothing.
     */
    private var repository: UserRepository? = null
    var videoPage by PreferenceDelegate("VIDEO_RIDDLE_PAGE", 1)
    var questionsPage by PreferenceDelegate("QUESTIONS_AND_ANSWERS_PAGE", 1)
    var wordsPage by PreferenceDelegate("WORDS_PUZZLE_PAGE", 1)
    var idiomPage by PreferenceDelegate("IDIOM_PAGE", 1)
    var burnPage by PreferenceDelegate("BURN_BRAIN_PAGE", 1)
    var redNum by PreferenceDelegate("RED_NUM", 0)
    /**
     * The default is the JSON of a default ConfigBean, so toConfigBean can always read it back.
     */
    var config by PreferenceDelegate(
        "CONFIG", Gson().toJson(
            ConfigBean()
        )
    )
    var userId by PreferenceDelegate(
        "USER_ID", 0
    )
    /**
     * Written only by saveOpenId.
     */
    private var openId by PreferenceDelegate("OPEN_ID", "")

    /**
     * Keeps the login's id under USER_ID and, as text, under OPEN_ID, so the next login is sent as
     * this known user.
     */
    fun saveOpenId(id: Int) {
        userId = id
        openId = id.toString()
    }

    fun getReward(): Float? {
        return repository?.getRewardRate()
    }

    fun createPageQuery(puzzleType: Int, page: Int, pageSize: Int = 40): TopicRequestBody {
        // userId comes from preferences, so a query built before saveOpenId carries the default 0.
        return TopicRequestBody(userId, 16, puzzleType, page, pageSize)
    }

    var rewardLiveData: MutableLiveData<Float?> = MutableLiveData()

    fun refreshReward(){
        // Uses setValue, so it must be called on the main thread; a missing repository or missing
        // user info posts 0f.
        rewardLiveData.value = repository?.getUserInfoFromLocal()?.money ?: 0f
    }

    constructor(repository: UserRepository) : this() {
        this.repository = repository
    }

    fun receiveReward(reward: Float) =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val repo = repository ?: return@launch
                // Only ApiSuccess changes any state; every other result leaves the local balance,
                // redNum and the LiveData untouched.
                when (repo.uploadDollars(reward)) {
                    is NetResult.ApiSuccess -> {
                        repository?.addDollars(reward)
                        // The stored counter is used as the event's red_packet_ID, so the first
                        // reward after the default 0 is reported as 1.
                        redNum++
                        val map = mapOf<String,Any>(
                            "red_packet_ID" to redNum, "red_packet_value" to reward
                        )
                        ThinkingReporter.instance.trackWithMap("red_cash_dialog_click_get_new",map)
                        // Switches to the main thread because setValue is not allowed from the IO
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            // Unlike refreshReward, this has no 0f fallback and can post null.
                            rewardLiveData.value = repository?.getUserInfoFromLocal()?.money
                        }
                    }
                    else -> {

                    }
                }
            } catch (e: Exception) {
                // A failed upload or local update is only logged; rewardLiveData keeps its old
                // value.
                e.printStackTrace()
            }
        }
}

/**
 * Reads the config stored as JSON under CONFIG; a missing or unreadable one gives the defaults.
 */
fun String?.toConfigBean(): ConfigBean {
    return try {
        // Gson gives null for null input, which falls back to the defaults here, while malformed
        // JSON throws and is caught below.
        Gson().fromJson(this, ConfigBean::class.java) ?: ConfigBean()
    } catch (e: Exception) {
        ConfigBean()
    }
}
