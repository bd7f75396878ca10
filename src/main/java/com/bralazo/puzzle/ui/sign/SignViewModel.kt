/*
 * Holds sign-in state saved through PreferenceDelegate: last sign time, total days and first sign
 * time, all starting at zero. It also publishes the sign reward from getReward as LiveData.
 */
package com.bralazo.puzzle.ui.sign

import androidx.lifecycle.MutableLiveData
import com.bralazo.puzzle.base.BaseViewModel
import com.bralazo.puzzle.data.repository.UserRepository
import com.bralazo.puzzle.util.PreferenceDelegate

class SignViewModel(private val repository: UserRepository) : BaseViewModel(repository) {
    var signTime by PreferenceDelegate("SIGN_TIME", 0L) // 上次签到时间（毫秒）

    var signNum by PreferenceDelegate("SIGN_NUM", 0) // 签到总天数

    // 首次签到时间
    var firstSignTime by PreferenceDelegate("FIRST_SIGN_TIME", 0L)

    var signRewardLiveData = MutableLiveData<Float>()
    fun refreshSignReward() {
        // Setting value directly must happen on the main thread.
        signRewardLiveData.value = getReward()
    }

}
