/*
 * Small ad helpers: loading a drawable under a forced day or night mode, naming a file in the app
 * cache directory, resuming a continuation without letting an exception escape, and posting work
 * to the main thread.
 */
package ru.melrivio

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun createThemedDrawable(context: Context, drawableId: Int, isDarkTheme: Boolean): Drawable? {
    // The override configuration replaces the whole uiMode, so the drawable resolves its night or
    // day resources whatever the system setting is.
    val themeWrapper = ContextThemeWrapper(context, R.style.Theme_AppCompat)
    themeWrapper.applyOverrideConfiguration(
        Configuration().apply {
            uiMode = if (isDarkTheme) Configuration.UI_MODE_NIGHT_YES
            else Configuration.UI_MODE_NIGHT_NO
        }
    )
    return ContextCompat.getDrawable(themeWrapper, drawableId)
}

fun getCacheFile(context: Context): File =
    File(context.cacheDir, "bazar_cache")

/**
 * Resuming a continuation a second time throws IllegalStateException; this logs that instead of
 * crashing the caller.
 */
fun <T> Continuation<T>.safeResume(result: T) {
    try {
        resume(result)
    } catch (e: Exception) {
        AdsLogger.debug(e)
    }
}

fun runOnMainThread(action: () -> Unit) {
    Handler(Looper.getMainLooper()).post { action() }
}
