/*
 * Encrypts and decrypts UTF-8 strings with AES in ECB mode with PKCS5 padding, keyed by the UTF-8
 * bytes of a fixed constant, and carries ciphertext as Base64 text. Each call builds a fresh
 * Cipher through createCipher, so no state is kept between calls. Any exception, such as bad
 * Base64, a wrong key length or bad padding, is logged and returned as null.
 */
package ru.melrivio

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal class AesCipher {

    fun decrypt(message: String): String? = try {
        val key = SECRET_KEY.toByteArray(Charsets.UTF_8)
        val decodedBytes = Base64.decode(message, Base64.DEFAULT)
        val cipher = createCipher(key, Cipher.DECRYPT_MODE)
        val decryptedBytes = cipher.doFinal(decodedBytes)
        String(decryptedBytes, Charsets.UTF_8)
    } catch (error: Exception) {
        AdsLogger.debug("Error when encrypt message with error $error")
        null
    }

    fun encrypt(message: String?): String? = try {
        val key = SECRET_KEY.toByteArray(Charsets.UTF_8)
        val plainText = message?.toByteArray(Charsets.UTF_8)
        val cipher = createCipher(key, Cipher.ENCRYPT_MODE)
        val encryptedBytes = cipher.doFinal(plainText)
        val base64ByText: String? = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        // Base64.DEFAULT splits output into lines, so newlines are removed to return one line;
        // decoding with DEFAULT still accepts that form.
        base64ByText?.replace("\n", "")
    } catch (error: Exception) {
        AdsLogger.debug("Error when encrypt message with error $error")
        null
    }

    private fun createCipher(keyBytes: ByteArray, mode: Int): Cipher {
        val key = SecretKeySpec(keyBytes, ALGORITHM)
        val cipher = Cipher.getInstance(TRANSFORMATION)

        cipher.init(mode, key)
        return cipher
    }

    companion object {
        const val ALGORITHM = "AES"
        const val TRANSFORMATION = "AES/ECB/PKCS5Padding"
        const val SECRET_KEY = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER"
    }
}
