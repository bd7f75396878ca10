package com.bralazo.puzzle.net

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every server answer; code 0 means success, and data holds the payload.
 */
class ApiResult<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String?,
    @SerializedName("data") val data: T
)
