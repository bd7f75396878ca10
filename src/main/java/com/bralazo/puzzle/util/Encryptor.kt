package com.bralazo.puzzle.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts request bodies with AES-CBC under the AesCbcUtil settings; the result is Base64 text.
 */
object Encryptor {
    fun encrypt(content: String): String {
        val cipher = Cipher.getInstance(AesCbcUtil.TRANSFORMATION)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(AesCbcUtil.KEY.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(AesCbcUtil.ivParameter.toByteArray(Charsets.UTF_8))
        )
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
