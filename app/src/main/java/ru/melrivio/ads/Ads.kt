package ru.melrivio.ads

import android.content.Context
import ru.melrivio.Ads2

object Ads {
    /**
     * Use this method to enable or disable logging.
     * @param enableLogging - true to enable, false to disable logging.
     */
    fun enableLogging(enableLogging: Boolean) {
        Ads2.setLoggingEnabled(enableLogging)
    }

    fun init(context: Context, onInitializationCompleted: () -> Unit) {
        // Only the application context is passed on, so no activity reference is kept.
        Ads2.init(context.applicationContext, onInitializationCompleted)
    }
}
