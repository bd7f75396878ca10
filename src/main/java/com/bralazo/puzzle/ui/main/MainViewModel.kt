/*
 * Drives the main screen's startup. On a background coroutine it fetches the user, saves the id
 * and user info, and posts isRegister to pageLiveData on the main thread. It then loads rate tiers
 * and pages 1 to 5. For each page, a per-page counter chooses which topics query to send. A
 * fetched list is inserted, and the counter advanced, only when there are no cached answers or the
 * fetched list differs from them, so refetching unchanged data leaves the counter where it is.
 * clickSound is a flag backed by a preference.
 */
package com.bralazo.puzzle.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralazo.puzzle.base.BaseViewModel
import com.bralazo.puzzle.data.model.AnswerBean
import com.bralazo.puzzle.data.repository.UserRepository
import com.bralazo.puzzle.net.NetResult
import com.bralazo.puzzle.util.ListUtils
import com.bralazo.puzzle.util.PreferenceDelegate
import com.bralazo.puzzle.util.report.ThinkingReporter
import common.log.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel constructor(private val repository: UserRepository) :
    BaseViewModel() {
    var pageLiveData: MutableLiveData<Int> = MutableLiveData()
    
    fun startLoading() {
        // Each suspend call below finishes before the next starts, so pages load one at a time in
        // order 1 to 5.
        viewModelScope.launch(Dispatchers.Default) {
            val userInfoResult = repository.fetchUserInfo()
            if (userInfoResult is NetResult.ApiSuccess) {
                val id = userInfoResult.data.id
                saveOpenId(id)
                repository.updateUserInfo(userInfoResult.data)
                // LiveData.value may only be set on the main thread, hence the switch from
                // Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    pageLiveData.value = userInfoResult.data.isRegister
                }
                ThinkingReporter.instance.userSetOnceString("account_id", userId.toString())
            }
            // Runs whether or not the user fetch succeeded.
            repository.loadRateTiers()
            loadPage(1)
            loadPage(2)
            loadPage(3)
            loadPage(4)
            loadPage(5)
        }
    }
    
    // Fetches the topics of a page and stores them when they differ from the cached answers.
    suspend fun loadPage(page: Int) {
        val localBean = repository.loadAnswers(page)
        // Pages outside 1 to 5 query with counter 1, and updateCounter advances nothing for them.
        val counter = when (page) {
            1 -> wordsPage
            2 -> questionsPage
            3 -> idiomPage
            4 -> videoPage
            5 -> burnPage
            else -> 1
        }
        Logger.e("currenPage--->$counter")
        val pageRecord = repository.fetchTopics(createPageQuery(page, counter))
        if (pageRecord is NetResult.ApiSuccess) {
            val record = pageRecord.data
            if (localBean == null || localBean.isEmpty()) {
                updateCounter(page, record)
            } else if (!ListUtils.isSameList(localBean, record)) {
                updateCounter(page, record)
            }
        }
    }
    
    // Saves the answers and advances the page counter of that page.
    private suspend fun updateCounter(page: Int, record: List<AnswerBean>) {
        repository.insertAnswers(record)
        when (page) {
            1 -> wordsPage += 1
            2 -> questionsPage += 1
            3 -> idiomPage += 1
            4 -> videoPage += 1
            5 -> burnPage += 1
        }
    }
    
    var clickSound by PreferenceDelegate("CLICK_SOUND", true)
}
