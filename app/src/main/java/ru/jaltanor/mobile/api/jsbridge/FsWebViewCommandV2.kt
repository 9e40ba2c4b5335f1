package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.webkit.WebView

/**
 * A web page's bridge command that carries its arguments as a JSON string; each command parses them
 * into its own Params, once, on first use.
 */
abstract class FsWebViewCommandV2<P : Any>(val jsonStringParams: String?) {

    val params: P by lazy { requireNotNull(parseParams(jsonStringParams)) }

    abstract fun parseParams(jsonStringParams: String?): P?

    abstract fun execute(activity: Activity?, webView: WebView?)
}
