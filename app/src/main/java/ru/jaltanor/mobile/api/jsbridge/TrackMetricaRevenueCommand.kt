package ru.jaltanor.mobile.api.jsbridge

import android.app.Activity
import com.google.gson.JsonObject
import ru.jaltanor.mobile.Fotostrana

/**
 * "trackMetricaRevenue": reports a payment made on the web page ("price" in whole units,
 * "currency" code, "product_id") as revenue. Without a price or currency nothing is reported.
 */
class TrackMetricaRevenueCommand {

    fun execute(activity: Activity?, jsonParams: JsonObject?) {
        val price = jsonParams?.get("price")?.takeIf { it.isJsonPrimitive }?.asInt ?: return
        val currency = jsonParams.get("currency")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        val productId = jsonParams.get("product_id")?.takeIf { it.isJsonPrimitive }?.asString
        Fotostrana.getStatManager().metricaRevenue(price, currency, productId)
    }
}
