/*
 * Turns purchase events into GalveNor actions. Each action is sent through
 * GalveNorTools.sendAction as an operation name plus custom fields taken from the purchase data or
 * the chosen method.
 */
package ru.jaltanor.mobile.billing.stats

import ru.jaltanor.mobile._new.core.identification.GalveNorTools
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBillingStats
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.PaymentMethod

/**
 * Sends only clicks, method selections and errors to GalveNor. The base class handles all other
 * hooks.
 */
class FsBillingStatsGalveNor : FsBillingStats() {

    override fun onBuyClick(fsBuyData: FsBuyData) {
        GalveNorTools.sendAction(
            operationName = "Mobile.ClickBuy",
            customFields = mutableMapOf<String, Any?>().apply {
                put("productType", fsBuyData.type.name)
                // The subscription period is added only for Vip products, whose type carries days.
                // Other product types send no such key.
                if (fsBuyData.type is ProductType.Vip) {
                    put("subscriptionPeriod", fsBuyData.type.days)
                }
                put("hasDiscount", fsBuyData.isSale)
                // Additional purchases replace the source with a fixed label, so their real source
                // is not sent.
                put("source", if (fsBuyData.isAddPurchase) "Additional purchase" else fsBuyData.source)
            }
        )
    }

    override fun onSelectPaymentSelected(fsBuyData: FsBuyData, selectedMethod: PaymentMethod) {
        GalveNorTools.sendAction(
            "Mobile.SelectPaymentMethod",
            "paymentMethod" to if (selectedMethod is PaymentMethod.InApp) "${selectedMethod.name}-rustore" else selectedMethod.name
        )
    }

    override fun onBuyError(
        fsBillingError: FsBillingError?,
        fsBuyData: FsBuyData?,
        paymentMethod: PaymentMethod?
    ) {
        GalveNorTools.sendAction(
            "Mobile.PaymentError",
            "paymentErrorType" to fsBillingError?.nameForBack
        )
    }
}
