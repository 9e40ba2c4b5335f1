package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.billing.core.AddPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import javax.inject.Inject

/**
 * "webBuyToNative": buys the page's service ("serviceId", with its "paymentOptions" and "source")
 * through the app's add-purchase flow and answers the page's callback: {error:false, redirect_url}
 * when bought, {error:true} on an error or when the user closes the purchase.
 */
class AddPurchaseCommand {

    @Inject
    lateinit var configManager: ConfigManager

    init {
        // Injection runs in the constructor, before execute can be called.
        Fotostrana.getAppComponent().inject(this)
    }

    fun execute(
        activity: Activity?,
        webView: WebView?,
        jsonParams: JsonObject?,
        fsBillingManager: FsBillingManager,
        callbackId: Int
    ) {
        val serviceId = jsonParams?.get("serviceId")?.takeIf { it.isJsonPrimitive }?.asString
        val paymentOptions = jsonParams?.get("paymentOptions")?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        val source = jsonParams?.get("source")?.takeIf { it.isJsonPrimitive }?.asString
        fsBillingManager.buyWithAddPurchase(
            activity as? FragmentActivity, serviceId, paymentOptions, source,
            object : AddPurchaseCallback() {
                override fun goTo(redirectUrl: String) {
                    answer(webView, callbackId, "{error:false, redirect_url:" + JsonPrimitive(redirectUrl) + "}")
                }

                override fun onError(error: FsBillingError) {
                    answer(webView, callbackId, "{error:true}")
                }

                override fun onClose() {
                    answer(webView, callbackId, "{error:true}")
                }
            }
        )
    }

    private fun answer(webView: WebView?, callbackId: Int, result: String) {
        webView?.post { webView.evaluateJavascript("webviewBridge.result($callbackId, $result);", null) }
    }
}
