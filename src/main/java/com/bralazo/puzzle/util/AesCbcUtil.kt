package com.bralazo.puzzle.util

/**
 * The AES-CBC settings of the request encryption, shared with the game server: a 16-byte key
 * (AES-128) and the 16-byte iv, which also travels in each request's "iv" header.
 */
object AesCbcUtil {
    const val KEY = "bralazoPuzzleKey"
    const val ivParameter = "bralazoPuzzleIv0"
    const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
}
