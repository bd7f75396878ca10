package com.bralazo.puzzle.data.model

import com.google.gson.annotations.SerializedName

/**
 * The server config, stored as JSON under CONFIG. A count of 0 or less reads as its default, so
 * it never reaches a division.
 */
class ConfigBean {
    // Right answers a category needs before its red packet.
    @SerializedName("total")
    var total: Int = 10
        get() = if (field > 0) field else 10

    // Red packet closes in one cycle of the closing interstitial.
    @SerializedName("index_count")
    var indexCount: Int = 3
        get() = if (field > 0) field else 3
}
