package ru.jaltanor.mobile._new.core.extensions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.annotation.StringRes
import java.util.Locale

/**
 * False for no context, or for one whose activity is finishing or destroyed: UI must not be shown
 * through it any more.
 */
fun Context?.isUsable(): Boolean {
    var context = this
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    return when (context) {
        null -> false
        is Activity -> !context.isFinishing && !context.isDestroyed
        else -> true
    }
}

/**
 * Puts [text] on the clipboard, and shows [toastRes] when one is given.
 */
fun Context.copyToClipboard(text: String, @StringRes toastRes: Int? = null) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    toastRes?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
}

/**
 * The string [res] in [locale], whatever the app's language (e.g. for statistics).
 */
fun Context.getLocalizedString(@StringRes res: Int, locale: Locale): String {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration).getString(res)
}

private fun Activity?.screenMetrics(): DisplayMetrics {
    val metrics = DisplayMetrics()
    this?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
        ?: metrics.setTo(android.content.res.Resources.getSystem().displayMetrics)
    return metrics
}

/** The whole screen's width in pixels. */
fun Activity?.measureScreenWidth(): Int = screenMetrics().widthPixels

/** The whole screen's height in pixels. */
fun Activity?.measureScreenHeight(): Int = screenMetrics().heightPixels
