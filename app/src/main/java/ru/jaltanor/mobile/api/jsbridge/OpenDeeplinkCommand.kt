/*
 * Handles the JS bridge command that opens a deeplink. execute parses the raw JSON parameter
 * string into Params with Gson and passes its deeplink field, together with the activity, to
 * Deeplinks.route.
 */
package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.webkit.WebView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.jaltanor.mobile.utils.Deeplinks

class OpenDeeplinkCommand(params: String?) : FsWebViewCommandV3(params) {
    companion object {
        const val COMMAND_NAME = "openDeeplink"
    }
    override fun execute(activity: Activity?, webView: WebView?) {
        val params: Params? = this.getParams()
        // A null string or malformed JSON gives null Params, so route receives a null deeplink;
        // without an activity nothing is routed.
        if (activity != null) {
            Deeplinks.route(params?.deeplink, activity)
        }
    }

    private fun getParams(): Params? {
        val jsonParams = jsonStringParams
        return jsonParams?.let {
            Gson().run {
                try {
                    fromJson<Params>(jsonParams, object : TypeToken<Params?>() {}.type)
                } catch (ignored: Exception) {
                    null
                }
            }
        }
    }

    data class Params(val deeplink: String?)
}
