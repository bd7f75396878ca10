package com.bralazo.puzzle.data.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a balance upload: the balance it stored.
 */
class RewardData(
    @SerializedName("money") val money: Float = 0f
)
