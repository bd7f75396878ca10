/*
 * Keeps a red-package screen's progress value and a rotating index in LiveData, plus a close
 * counter held through PreferenceDelegate. updateProgress publishes BaseViewModel's getReward()
 * result as the progress. nextIndex raises the counter and publishes it modulo the configured
 * indexCount. recordClose clears the register flag on the locally stored user in the background.
 * The setters let another owner's LiveData replace both fields, and the getters hand out whichever
 * objects are current.
 */
package com.bralazo.puzzle.ui.redpackage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralazo.puzzle.base.BaseViewModel
import com.bralazo.puzzle.base.toConfigBean
import com.bralazo.puzzle.data.repository.UserRepository
import com.bralazo.puzzle.util.PreferenceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RedPackageViewModel(
    private val repository: UserRepository
) : BaseViewModel(repository) {

    /**
     * Stored under RED_PACKAGE_CLOSE_COUNT; nextIndex is the only writer in this class.
     */
    var recordRedPackageCloseCount by PreferenceDelegate("RED_PACKAGE_CLOSE_COUNT", 0)

    private var progressLiveData = MutableLiveData<Float>()

    private var indexLiveData = MutableLiveData<Int>()

    fun updateProgress() {
        progressLiveData.value = getReward()
    }

    fun nextIndex() {
        // 记录关闭次数，并按配置的数量循环取下标
        recordRedPackageCloseCount = recordRedPackageCloseCount + 1
        // indexCount must be positive; a zero count makes % throw ArithmeticException.
        val indexCount = config.toConfigBean().indexCount
        // The counter rises before the modulo, so the first call publishes 1 % indexCount; with
        // the counter at 7 and indexCount 3 the index is 1. Setting value requires the main
        // thread.
        indexLiveData.value = recordRedPackageCloseCount % indexCount
    }

    // Waits for a credit in flight, so the two updates of the user row don't overwrite each other.
    fun recordClose(after: Job? = null) {
        viewModelScope.launch (Dispatchers.IO){
            after?.join()
            // With no locally stored user the coroutine ends and nothing is saved.
            val loginBean = repository.getUserInfoFromLocal() ?: return@launch
            loginBean.setIsRegister(0)
            repository.saveUserInfo(loginBean)
        }
    }

    fun setProgressLiveData(progressLiveData: MutableLiveData<Float>) {
        // Observers still attached to the replaced object stop receiving updates from this
        // ViewModel.
        this.progressLiveData = progressLiveData
    }

    fun setIndexLiveData(indexLiveData: MutableLiveData<Int>) {
        this.indexLiveData = indexLiveData
    }

    fun getProgressLiveData(): MutableLiveData<Float> {
        return progressLiveData
    }

    fun getIndexLiveData(): MutableLiveData<Int> {
        return indexLiveData
    }
}
