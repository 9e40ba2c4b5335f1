/*
 * Opens the chat screen for the fsmOpenChat web view command and tags the launch with where it
 * came from.
 */
package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.google.gson.Gson
import ru.jaltanor.mobile.ui.activities.ChatActivity

class OpenChatCommandV2(jsonStringParams: String?) :
    FsWebViewCommandV2<OpenChatCommandV2.Params>(jsonStringParams) {

    companion object {
        const val COMMAND_NAME = "fsmOpenChat"
    }

    /**
     * Property names match the JSON keys, and missing keys keep these defaults, so a chat_id
     * absent from the JSON becomes 0.
     */
    data class Params(
        var chat_id: Int = 0,
        var superlike: Boolean = false,
        var source: String? = null
    )

    override fun execute(activity: Activity?, webView: WebView?) {
        var chatIdString = params.chat_id.toString()
        /**
         * An empty or missing source gives "webview", and source "promo" gives "webview:promo".
         */
        val source = if (params.source.isNullOrEmpty()) "webview" else "webview:" + params.source
        val intent: Intent = ChatActivity.newIntent(activity, chatIdString, source)
        activity?.startActivity(intent)
    }

    /**
     * Null or unparseable JSON gives default Params rather than null.
     */
    override fun parseParams(jsonStringParams: String?): Params? {
        return if (jsonStringParams != null) {
            val gson = Gson()
            try {
                gson.fromJson(jsonStringParams, Params::class.java)
            } catch (e: Exception) {
                Params()
            }
        } else {
            Params()
        }
    }
}
