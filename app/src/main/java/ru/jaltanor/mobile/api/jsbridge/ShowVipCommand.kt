package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.google.gson.JsonObject
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage

/**
 * "show_vip": opens the VIP purchase screen on the advantage the page names ("advantage", its
 * deeplink key), with the page's "source" (else "webview").
 */
class ShowVipCommand(private val vipRunner: VipRunner) : FsWebViewSettingCommand() {

    override fun execute(activity: Activity?, webView: WebView?, jsonParams: JsonObject?) {
        val advantage = VipMorphAdvantage.from(jsonParams?.get("advantage")?.takeIf { it.isJsonPrimitive }?.asInt)
        val source = jsonParams?.get("source")?.takeIf { it.isJsonPrimitive }?.asString ?: "webview"
        Handler(Looper.getMainLooper()).post { vipRunner.openVip(advantage, source) }
    }
}
