package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.webkit.WebView
import com.google.gson.JsonObject

/**
 * "webViewClearCache": clears the web view's cache, disk files included. Bridge calls come off the
 * main thread, so the web view is reached through its own queue.
 */
class ClearCacheCommand : FsWebViewSettingCommand() {

    override fun execute(activity: Activity?, webView: WebView?, jsonParams: JsonObject?) {
        webView?.post { webView.clearCache(true) }
    }
}
