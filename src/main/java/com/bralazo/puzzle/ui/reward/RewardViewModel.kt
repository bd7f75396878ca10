/*
 * Exposes three PreferenceDelegate values for the reward screen: today's claimed flag, yesterday's
 * standard flag and today's correct count.
 */
package com.bralazo.puzzle.ui.reward

import com.bralazo.puzzle.base.BaseViewModel
import com.bralazo.puzzle.util.PreferenceDelegate

class RewardViewModel : BaseViewModel() {
    var todayIsReward by PreferenceDelegate("TODAY_IS_REWARD", false)
    var reachStandardYesterday by PreferenceDelegate("REACH_STANDARD_YESTERDAY", false)
    /**
     * The key name differs from the property name; RewardFragment only reads this value.
     */
    var todayNumRight by PreferenceDelegate("NUM_CORRECT_TODAY", 0)
}
