/*
 * Logs billing lifecycle events to Metrica through the app's stat manager, all under the
 * "#Billing" category. The outcome hooks share the "Payment Result" action and differ only in a
 * status label. That label sits after the product type and payment method, with the source last,
 * so results from success, error, cancel, external and pending line up field by field. Clicks and
 * method choices use their own actions and field order.
 */
package ru.jaltanor.mobile.billing.stats

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBillingStats
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.PaymentMethod

class FsBillingStatsMetrica : FsBillingStats() {
    override fun onBuyClick(fsBuyData: FsBuyData) =
        Fotostrana.getStatManager().metricaEventUniversal(
            "#Billing",
            "Product Click",
            fsBuyData.type.name,
            if (fsBuyData.type is ProductType.Vip) fsBuyData.type.days.toString() else fsBuyData.productId,
            fsBuyData.source
        )

    override fun onBuySuccess(fsBuyData: FsBuyData, paymentMethod: PaymentMethod) =
        Fotostrana.getStatManager().metricaEventUniversal(
            "#Billing",
            "Payment Result",
            fsBuyData.type.name,
            paymentMethod.name,
            "Success",
            fsBuyData.source
        )

    /**
     * Every argument may be null, and the event is still sent with the "Error" status, with null
     * type, method or source. The error itself is not included.
     */
    override fun onBuyError(
        fsBillingError: FsBillingError?,
        fsBuyData: FsBuyData?,
        paymentMethod: PaymentMethod?
    ) =
        Fotostrana.getStatManager().metricaEventUniversal(
            "#Billing",
            "Payment Result",
            fsBuyData?.type?.name,
            paymentMethod?.name,
            "Error",
            fsBuyData?.source
        )

    override fun onBuyCanceled(fsBuyData: FsBuyData, paymentMethod: PaymentMethod) =
        Fotostrana.getStatManager().metricaEventUniversal(
            "#Billing",
            "Payment Result",
            fsBuyData.type.name,
            paymentMethod.name,
            "Canceled",
            fsBuyData.source
        )

    override fun onBuyExternal(fsBuyData: FsBuyData, paymentMethod: PaymentMethod) =
        Fotostrana.getStatManager().metricaEventUniversal(
            "#Billing",
            "Payment Result",
            fsBuyData.type.name,
            paymentMethod.name,
            "External Payment",
            fsBuyData.source
        )

    override fun onBuyPending(fsBuyData: FsBuyData, paymentMethod: PaymentMethod) =
        Fotostrana.getStatManager().metricaEventUniversal(
            "#Billing",
            "Payment Result",
            fsBuyData.type.name,
            paymentMethod.name,
            "Pending Purchase",
            fsBuyData.source
        )

    /**
     * "Not Selected" fills the method slot, so the status keeps the same position as in the other
     * "Payment Result" events.
     */
    override fun onSelectPaymentCancel(fsBuyData: FsBuyData) =
        Fotostrana.getStatManager().metricaEventUniversal(
            "#Billing",
            "Payment Result",
            fsBuyData.type.name,
            "Not Selected",
            "Canceled",
            fsBuyData.source
        )

    override fun onSelectPaymentSelected(fsBuyData: FsBuyData, selectedMethod: PaymentMethod) {
        // Tinkoff selections send no event here. For every other method the product id is logged,
        // not the product type.
        if (selectedMethod != PaymentMethod.Tinkoff) {
            Fotostrana.getStatManager().metricaEventUniversal(
                "#Billing",
                "Payment Method",
                "Select",
                selectedMethod.name,
                fsBuyData.productId,
                fsBuyData.source)
        }
    }

}
