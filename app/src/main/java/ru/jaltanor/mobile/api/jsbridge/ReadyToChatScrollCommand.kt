/*
 * Defines the bridge command that carries a chat scroll position: parseParams turns the JSON
 * string into Params, while execute has an empty body.
 */
package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.webkit.WebView

import com.google.gson.Gson

class ReadyToChatScrollCommand(jsonStringParams: String?) : FsWebViewCommandV2<ReadyToChatScrollCommand.Params>(jsonStringParams) {
    companion object {
        const val COMMAND_NAME = "readyToChatScroll"
    }

    /**
     * A null string or any parse exception both fall back to Params(), whose visiblePosition is 0.
     */
    override fun parseParams(jsonStringParams: String?): Params {
        return jsonStringParams?.let {
            Gson().run {
                try {
                    fromJson(jsonStringParams, Params::class.java)
                } catch (ignored: Exception) {
                    null
                }
            }
        } ?: Params()
    }

    override fun execute(activity: Activity?, webView: WebView?) {

    }

    data class Params(val visiblePosition: Int = 0)
}
