/*
 * Defines the fixed set of payment methods as singletons of a sealed class, each with a numeric
 * config id, a display name, billing flags and the resources for its selection popup. The
 * companion's from functions turn config ids into these objects and fall back to InApp for
 * anything they do not match, so callers always get a method. Because the class is an Item and
 * toString returns the name, the objects can go straight into adapter lists.
 */
package ru.jaltanor.mobile.billing.core

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.Item

sealed class PaymentMethod(
    val number: Int,
    val name: String,
    val billingOptions: BillingOptions,
    val popupOptions: PopupOptions
) : Item {

    override fun toString() = name

    /**
     * allowSubs comes from a build config flag, so subscription support here can differ per build;
     * needEmail is false only for this method.
     */
    object InApp : PaymentMethod(
        1,
        "InApp",
        BillingOptions(false, 0, BuildConfig.PAYMENT_METHOD_IAP_ALLOW_SUBS),
        PopupOptions(R.string.billing_payment_system_native, R.drawable.ic_payment_method_native)
    )

    /**
     * allowSubs keeps its default of true; the alternate drawables are passed by name because
     * infoRes and the two badge slots come before them.
     */
    object YooKassaCard : PaymentMethod(
        2,
        "YooKassaCard",
        BillingOptions(true, 1),
        PopupOptions(
            R.string.billing_payment_system_yoomoney_card,
            R.drawable.ic_payment_method_yoomoney,
            drawableARes = R.drawable.ic_payment_method_yoomoney_a,
            drawableBRes = R.drawable.ic_payment_method_yoomoney_b
        )
    )

    object Tinkoff : PaymentMethod(
        3,
        "Tinkoff",
        BillingOptions(true, 3, true),
        PopupOptions(
            R.string.billing_payment_system_sbp,
            R.drawable.ic_payment_method_sbp,
            R.string.billing_payment_system_sbp_info,
        )
    )

    /**
     * The three trailing arguments are positional, so they fill infoRes, badgeARes and badgeBRes
     * rather than the drawable variants.
     */
    object SberPay : PaymentMethod(
        4,
        "SberPay",
        BillingOptions(true, 4, true),
        PopupOptions(
            R.string.billing_payment_system_sberpay,
            R.drawable.ic_payment_method_yoomoney_sber,
            R.string.billing_payment_system_sberpay_info,
            R.drawable.ic_sberspasibo_a,
            R.drawable.ic_sberspasibo_b
        )
    )

    object Xsolla : PaymentMethod(
        6,
        "Xsolla",
        BillingOptions(true, 6, true),
        PopupOptions(
            R.string.billing_payment_system_xsolla,
            R.drawable.ic_payment_method_yoomoney_a
        )
    )

    // Тестовый способ оплаты для разработчиков
    object DevBeta : PaymentMethod(
        Int.MAX_VALUE,
        "FakeDevPayment",
        BillingOptions(true, Int.MAX_VALUE, allowSubs = true),
        PopupOptions(
            R.string.billing_payment_system_dev_fake,
            R.drawable.img_billing_done,
            R.string.billing_payment_system_dev_fake_info
        )
    )

    /**
     * Удален как самостоятельный способ т.к. добавлен НАСТОЯЩИЙ SberPay
     */
    @Deprecated("Удален как самостоятельный способ т.к. добавлен НАСТОЯЩИЙ SberPay")
    object YooKassaSber : PaymentMethod(
        102,
        name = "YooKassaSber",
        billingOptions = BillingOptions(needEmail = true, priority = -1, allowSubs = false),
        popupOptions = PopupOptions(R.string.billing_payment_system_yoomoney_sber, R.drawable.ic_payment_method_yoomoney_sber)
    )

    data class BillingOptions(
        val needEmail: Boolean,
        val priority: Int,
        val allowSubs: Boolean = true
    )

    data class PopupOptions(
        val stringRes: Int,
        val drawableRes: Int,
        val infoRes: Int? = null,
        val badgeARes: Int? = null,
        val badgeBRes: Int? = null,

        val drawableARes: Int? = null,
        val drawableBRes: Int? = null
    )

    companion object {
        // Matching is by number only: null, unlisted ids such as 5, and the ids of DevBeta and
        // YooKassaSber all resolve to InApp.
        fun from(configId: Int?): PaymentMethod {
            return when (configId) {
                InApp.number -> InApp
                YooKassaCard.number -> YooKassaCard
                Tinkoff.number -> Tinkoff
                SberPay.number -> SberPay
                Xsolla.number -> Xsolla
                else -> InApp
            }
        }

        fun from(configIds: List<Int>?): List<PaymentMethod> {
            // A null list yields a single InApp, while an empty list stays empty; each id is
            // mapped on its own, so order and duplicates are kept, e.g. [2, 9, 2] gives
            // YooKassaCard, InApp, YooKassaCard.
            return configIds?.map { from(it) } ?: listOf(InApp)
        }
    }
}
