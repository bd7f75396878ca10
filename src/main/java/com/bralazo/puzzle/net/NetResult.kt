package com.bralazo.puzzle.net

import java.io.IOException

/**
 * Result of a server call made through NetworkClient.safeCall.
 */
sealed class NetResult<out T> {

    data class ApiSuccess<out T>(val data: T) : NetResult<T>()

    data class ApiError(val exception: IOException) : NetResult<Nothing>()
}
