/*
 * Handles the openNativeProfile command sent from a WebView: the JSON params are parsed into
 * Params, and then the requested user id is compared with the session's current user id to choose
 * which native profile screen to start. If parsing fails or there is no activity, no screen is
 * started.
 */
package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.content.Intent
import android.webkit.WebView

import com.google.gson.Gson

import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.activities.MyProfileFullActivity
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity

class OpenNativeProfileCommand(jsonStringParams: String?) : FsWebViewCommandV2<OpenNativeProfileCommand.Params>(jsonStringParams) {
    companion object {
        const val COMMAND_NAME = "openNativeProfile"
    }


    override fun execute(activity: Activity?, webView: WebView?) {
        // Missing or unparseable params end the command here, before the session is read.
        val params = parseParams(jsonStringParams) ?: return
        val userId = params.userId
        val currentUserId = FsOapiSession.getInstance().userId

        // With a null activity this returns early, so the startActivity below always has an
        // activity.
        val intent: Intent = activity?.let {
            // свой профиль открывается через MyProfileFullActivity
            if (currentUserId == userId) {
                MyProfileFullActivity.newIntent(it)
            } else { val source = if (params.source.isNullOrEmpty()) "webview-bridge" else "webview-bridge:" + params.source
                ProfileNewActivity.newIntent(it, userId, source)
            }
        } ?:
                return


        activity.startActivity(intent)
    }

    /**
     * Returns null both for absent and for malformed JSON.
     */
    override fun parseParams(jsonStringParams: String?): Params? {
        return jsonStringParams?.let {
            Gson().run {
                try {
                    // Gson fills the Params fields by matching JSON keys to their names.
                    fromJson(jsonStringParams, Params::class.java)
                } catch (ignored: Exception) {
                    null
                }
            }
        }
    }

    /**
     * In execute, userId is compared with the session user, and source only shapes the tag that is
     * passed to ProfileNewActivity.
     */
    data class Params(var userId: String = "", var source: String?)
}
