/*
 * Each public method builds an intent and passes it to start. A null context, or an empty URL,
 * returns false without trying. start adds NEW_TASK when the context is not an Activity, because
 * Android requires it to start an activity from another kind of context. It also turns a missing
 * handler (ActivityNotFoundException) into false.
 */
package ru.jaltanor.mobile.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a link, a text or a letter to the apps that open them. Each returns false when no app
 * could take it.
 */
object IntentUtils {

    @JvmStatic
    fun browseUrl(context: Context?, url: String?): Boolean {
        if (context == null || url.isNullOrEmpty()) return false
        return start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun shareText(context: Context?, subject: String?, text: String?): Boolean {
        if (context == null) return false
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // A chooser is shown, with the subject as its title, so the user picks the target app each
        // time.
        return start(context, Intent.createChooser(intent, subject))
    }

    @JvmStatic
    fun sendEmail(context: Context?, email: String, subject: String?, text: String?): Boolean {
        if (context == null) return false
        // SENDTO with a bare mailto: URI limits the handlers to email apps. The address goes in
        // EXTRA_EMAIL as an array, as that extra expects.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        return start(context, intent)
    }

    private fun start(context: Context, intent: Intent): Boolean {
        // The flag is added here, before startActivity, because it must be on the intent when the
        // activity is launched.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
