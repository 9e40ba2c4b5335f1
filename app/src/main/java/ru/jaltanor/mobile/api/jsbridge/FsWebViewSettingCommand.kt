package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.webkit.WebView
import com.google.gson.JsonObject

/**
 * A web page's bridge command that takes its arguments as the parsed JSON object.
 */
abstract class FsWebViewSettingCommand {

    abstract fun execute(activity: Activity?, webView: WebView?, jsonParams: JsonObject?)
}
