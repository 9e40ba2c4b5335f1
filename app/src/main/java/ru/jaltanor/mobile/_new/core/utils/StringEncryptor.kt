/*
 * Turns strings into Base64 ciphertext and back using password-based encryption with a fixed
 * passphrase, salt and iteration count. The init block derives one key and builds an encrypting
 * and a decrypting Cipher with the same parameters. encrypt and decrypt reuse those two instances
 * on every call. Since nothing varies per call, the same plaintext always gives the same
 * ciphertext, and only text made with these parameters decrypts.
 */
package ru.jaltanor.mobile._new.core.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec
import timber.log.Timber

class StringEncryptor {

    private val KEY: String = "PASSPHRASE_PLACEHOLDER"
    /**
     * Both stay null if any of the caught exceptions occurs during init, in which case decrypt
     * returns null.
     */
    private var ecipher: Cipher? = null
    private var dcipher: Cipher? = null

    init {
        Timber.d("START INIT")

        // 8-byte Salt
        val salt = byteArrayOf(0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00)

        // Iteration count
        val iterationCount = 19

        // The same salt and iteration count go into both the key spec and the parameter spec, so
        // the decrypting cipher reverses exactly what the encrypting one produces.
        try {
            // Create PBEKeySpec instance with user passphrase
            val keySpec = PBEKeySpec(KEY.toCharArray(), salt, iterationCount)

            // Create SecretKeyFactory object
            val keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES")

            // Create SecretKey object using SecretKeyFactory
            val key = keyFactory.generateSecret(keySpec)

            // Create Cipher for encryption and decryption
            ecipher = Cipher.getInstance(key.algorithm)
            dcipher = Cipher.getInstance(key.algorithm)

            // Create algorithm parameter specification
            val paramSpec = PBEParameterSpec(salt, iterationCount)

            // Initialize ciphers
            ecipher?.init(Cipher.ENCRYPT_MODE, key, paramSpec)
            dcipher?.init(Cipher.DECRYPT_MODE, key, paramSpec)

        } catch (e: InvalidAlgorithmParameterException) {
            Timber.d("INIT EXCEPTION: InvalidAlgorithmParameterException")
        } catch (e: InvalidKeySpecException) {
            Timber.d("INIT EXCEPTION: InvalidKeySpecException")
        } catch (e: NoSuchPaddingException) {
            Timber.d("INIT EXCEPTION: NoSuchPaddingException")
        } catch (e: NoSuchAlgorithmException) {
            Timber.d("INIT EXCEPTION: NoSuchAlgorithmException")
        } catch (e: InvalidKeyException) {
            Timber.d("INIT EXCEPTION: InvalidKeyException")
        }
    }

    /**
     * Null, empty or whitespace-only input returns null instead of being encrypted. doFinal leaves
     * the cipher ready for the next call, but one Cipher instance must not be used by two threads
     * at once.
     */
    fun encrypt(str: String?): String? {
        if (str.isNullOrBlank()) return null

        try {
            // Encode the string into bytes using utf-8
            val utf8 = str.toByteArray(Charset.forName("UTF8"))

            // Encrypt
            val enc = ecipher?.doFinal(utf8)

            // Encode bytes to base64 to get a string
            return android.util.Base64.encodeToString(enc, android.util.Base64.DEFAULT)
        } catch (e: javax.crypto.BadPaddingException) {
        } catch (e: IllegalBlockSizeException) {
        } catch (e: UnsupportedEncodingException) {
        }

        return null
    }

    /**
     * Ciphertext made with a different key, or a corrupted value, usually ends in
     * BadPaddingException, which is swallowed and turns into null.
     */
    fun decrypt(securedEncodedValue: String?): String? {
        if (securedEncodedValue.isNullOrBlank()) return null

        try {
            // Decode base64 to get bytes
            val dec = android.util.Base64.decode(securedEncodedValue, android.util.Base64.DEFAULT)

            // Decrypt
            val utf8 = dcipher?.doFinal(dec)

            // Decode using utf-8
            return utf8?.let { String(it, Charset.forName("UTF8")) }
        } catch (e: javax.crypto.BadPaddingException) {
        } catch (e: IllegalBlockSizeException) {
        } catch (e: UnsupportedEncodingException) {
        }

        return null
    }
}
