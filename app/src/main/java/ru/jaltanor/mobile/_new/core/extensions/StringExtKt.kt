package ru.jaltanor.mobile._new.core.extensions

import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Html
import android.util.Patterns

import java.math.BigInteger
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest

fun String?.md5(): String? {
    return this?.let {
        val md = MessageDigest.getInstance("MD5")
        val digested = md.digest(it.toByteArray())
        // Signum 1 keeps the value positive. toString(16) drops leading zeros, and padStart
        // restores all 32 hex digits.
        BigInteger(1, digested).toString(16).padStart(32, '0')
    }
}

/**
 * Проверяет [String?] на наличие в ней строки, соответствующей электронной почте.
 * Возвращает можно ли ее использовать.
 */
fun String?.isEmailCorrect() = this != null
        && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Проверяет [Editable?] на наличие в ней строки, соответствующей электронной почте.
 * Возвращает можно ли ее использовать.
 */
fun Editable?.isEmailCorrect() = this != null
        && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Возвращаем [null] для строки "null".
 */
fun String.nullable() = takeIf { it != "null" }

/**
 * Возвращает CharSequence в String и одновременно переводит из html.
 */
fun String.fromHtmlCompat() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    @Suppress("DEPRECATION")
    Html.fromHtml(this)
}.toString()

fun String.urlEncode(): String {
    return try {
        // On failure the input comes back unchanged. Spaces are encoded as '+'.
        URLEncoder.encode(this, "UTF-8")
    } catch (e: Exception) {
        this
    }
}

fun String.urlDecode(): String {
    return try {
        // A malformed %-sequence throws, and the raw input is returned.
        URLDecoder.decode(this, "UTF-8")
    } catch (e: Exception) {
        this
    }
}

fun String?.toLongDebugText(
    repeatCount: Int = 5,
    separator: String = " "
) = if (this.isNullOrEmpty()) {
    // Null or empty gives the separator alone. "ab" with 3 repeats gives "ab ab ab".
    separator
} else {
    (1..repeatCount).joinToString(separator = separator) {
        this
    }
}

/**
 * Null yields false, because null == false is false.
 */
fun CharSequence?.isNotNullAndBlank() = this?.isBlank() == false

fun CharSequence?.isNotNullAndEmpty() = this?.isEmpty() == false

fun String?.letNotBlank(block: (String) -> Unit) {
    if (isNullOrBlank()) {
        return
    }

    block(this)
}

fun String?.colorHex(): Int? = this?.let {
    try {
        // Any string that parseColor rejects gives null instead of an exception.
        Color.parseColor(it)
    } catch (e: Exception) {
        null
    }
}
