package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.webkit.WebView
import com.google.gson.JsonObject
import ru.jaltanor.mobile.ui.activities.store.StoreActivity

/**
 * "show_store": opens the store, on the tab the page names ("tab", else the first) with the page's
 * "source" (else "webview").
 */
class StoreCommand : FsWebViewSettingCommand() {

    override fun execute(activity: Activity?, webView: WebView?, jsonParams: JsonObject?) {
        activity ?: return
        val tab = jsonParams?.get("tab")?.takeIf { it.isJsonPrimitive }?.asInt ?: 1
        val source = jsonParams?.get("source")?.takeIf { it.isJsonPrimitive }?.asString ?: "webview"
        activity.startActivity(StoreActivity.newIntent(activity, tab, source))
    }
}
