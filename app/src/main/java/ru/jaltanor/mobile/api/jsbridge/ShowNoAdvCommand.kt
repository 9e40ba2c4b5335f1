package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.google.gson.JsonObject
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage

/**
 * "show_noadv": opens the VIP purchase screen on its no-ads advantage, with the page's "source"
 * (else "webview").
 */
class ShowNoAdvCommand(private val vipRunner: VipRunner) : FsWebViewSettingCommand() {

    override fun execute(activity: Activity?, webView: WebView?, jsonParams: JsonObject?) {
        val source = jsonParams?.get("source")?.takeIf { it.isJsonPrimitive }?.asString ?: "webview"
        Handler(Looper.getMainLooper()).post { vipRunner.openVip(VipMorphAdvantage.NoAds, source) }
    }
}
