/*
 * Backs the home screen with preference-stored sign and visit timestamps, a first-visit flag, and
 * a sign streak taken from the locally stored user.
 */
package com.bralazo.puzzle.ui.home

import androidx.lifecycle.MutableLiveData
import com.bralazo.puzzle.base.BaseViewModel
import com.bralazo.puzzle.data.repository.UserRepository
import com.bralazo.puzzle.util.PreferenceDelegate

class HomeViewModel(private val repository: UserRepository) : BaseViewModel(repository) {
    var moneyLiveData = MutableLiveData<Float>()

    val signStreak: Int
        get() {
            // Read on each access; with no local user it yields 1, so the sign prompt's zero check
            // fails.
            return repository.getUserInfoFromLocal()?.isRegister ?: 1
        }
    /**
     * Each property reads and writes a preference under its key, with the given default when none
     * is stored.
     */
    var signTime by PreferenceDelegate("SIGN_TIME", 0L)
    var firstToMain by PreferenceDelegate("FIRST_TO_MAIN", true)
    var lastToHomeTime by PreferenceDelegate("LAST_TO_HOME_TIME", 0L)

}
