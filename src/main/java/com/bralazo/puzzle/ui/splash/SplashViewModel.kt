/*
 * Keeps splash-screen state in stored preferences and fetches a remote config. Each delegated
 * property reads and writes a stored value under its own key. When nothing is stored yet, the
 * property returns the default given here. loadConfig calls fetchConfig inside viewModelScope on
 * the main dispatcher. On ApiSuccess it stores the payload, serialized to JSON, in config; any
 * other result leaves config as it was.
 */
package com.bralazo.puzzle.ui.splash

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.bralazo.puzzle.base.BaseViewModel
import com.bralazo.puzzle.data.repository.UserRepository
import com.bralazo.puzzle.net.NetResult
import com.bralazo.puzzle.util.PreferenceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel (private val repository: UserRepository
) : BaseViewModel(repository)  {
    /**
     * The key strings, not the property names, identify the stored values, so renaming a key such
     * as "SP_DYA2OPEN" makes existing installs read the default again.
     */
    var agreementYes: Boolean by PreferenceDelegate("AGREEMENT_YES", false)
    var isFirst: Boolean by PreferenceDelegate("IS_FIRST", true)
    var firstTime: Long by PreferenceDelegate("FIRST_TIME", 0L)
    var lastTime: Long by PreferenceDelegate("LAST_TIME", 0L)
    var day2open: Boolean by PreferenceDelegate("SP_DYA2OPEN", false)
    var loginDays: Int by PreferenceDelegate("LOGIN_DAYS", 0)
    var openTimes: Int by PreferenceDelegate("OPEN_TIMES", 0)
    var todayNumRight: Int by PreferenceDelegate("NUM_CORRECT_TODAY", 0)
    var todayIsReward: Boolean by PreferenceDelegate("TODAY_IS_REWARD", false)
    var reachStandardTime: Long by PreferenceDelegate("REACH_STANDARD_TIME", 0L)
    var reachStandardYesterday: Boolean by PreferenceDelegate("REACH_STANDARD_YESTERDAY", false)
    var signNum: Int by PreferenceDelegate("SIGN_NUM", 0)
    var firstSignTime: Long by PreferenceDelegate("FIRST_SIGN_TIME", 0L)
    fun loadConfig(){
        viewModelScope.launch(Dispatchers.Main) {
            when (val result = repository.fetchConfig()) {
                is NetResult.ApiSuccess -> {
                    // Gson turns result.data back into a JSON string before it is assigned.
                    config = Gson().toJson(result.data)
                }

                else -> {
                }
            }
        }
    }
}
