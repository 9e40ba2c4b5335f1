/*
 * Declares a second sealed event hierarchy with the same four subtypes, fields and defaults as
 * Event, but as distinct types: an Event2.CustomEvent is never an Event, so code handling one
 * hierarchy needs its own when branches for the other, and a field changed here is not changed in
 * Event.
 */
package ru.telvolin.analytics.sdk.publicapi.event2

import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.AppTheme
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.ButtonLocation
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.CurrentTariff
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.DeliveryType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EAction
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPAvailability
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPDT
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EPPL
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.Eco
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.InteractionType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.MultiAccountType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PaymentType
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.PrCat
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.TouchPoint
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.UserAuth

/**
 * An event passed to MtsAnalyticsApi.track: a custom event, a screen view, an error, or an event
 * of the MTS contract with its fixed fields.
 */
sealed class Event2 {

    /**
     * Passing eventName alone gives an event with no screen name and no dimensions; dimension
     * values may be null.
     */
    data class CustomEvent(
        val eventName: String,
        val screenName: String? = null,
        val customDimensions: Map<String, Any?> = emptyMap(),
    ) : Event2()

    /**
     * Order of positional arguments matters here: ScreenEvent("main", "open") sets eventName to
     * "open", since eventName is the second parameter.
     */
    data class ScreenEvent(
        val screenName: String,
        val eventName: String = "scrn",
        val customDimensions: Map<String, Any?> = emptyMap(),
    ) : Event2()

    /**
     * errMsg and throwable may both be null at once; nothing here requires either. Dimension
     * values must be non-null, so a map with a null value does not match this field's type.
     */
    data class ErrorEvent(
        val errMsg: String? = null,
        val throwable: Throwable? = null,
        val screenName: String? = null,
        val customDimensions: Map<String, Any> = emptyMap(),
    ) : Event2()

    /**
     * The interactionType, touchPoint and userAuth defaults are new Custom instances on each call,
     * and Custom does not override equals, so MtsEvent() == MtsEvent() is false and their
     * hashCodes differ as well. copy reuses the same map and contract objects rather than
     * duplicating them, so an event equals its own copy when no field changes.
     */
    data class MtsEvent(
        val eventName: EName = EName.empty,
        val screenName: String = "",
        val customDimensions: Map<String, Any?> = emptyMap(),
        val clientId: String = "",
        val mClientId: String = "",
        val timeStamp: String = "",
        val eventLabel: String = "",
        val eventCategory: String = "",
        val interactionType: InteractionType = InteractionType.Custom(""),
        val eventAction: EAction = EAction.empty,
        val touchPoint: TouchPoint = TouchPoint.Custom(""),
        val sessionId: String = "",
        val hitId: String = "",
        val projectName: String = "",
        val currentTariff: CurrentTariff = CurrentTariff.empty,
        val appTheme: AppTheme = AppTheme.empty,
        val region: String = "",
        val eventContent: String? = null,
        val eventContext: String? = null,
        val eventValue: Number? = null,
        val buttonLocation: ButtonLocation = ButtonLocation.nullable,
        val appsflyerID: String? = null,
        val userId: String? = null,
        val grClientId: String? = null,
        val grId: String? = null,
        val aId: String? = null,
        val dId: String? = null,
        val userAuth: UserAuth = UserAuth.Custom(null),
        val filterName: String? = null,
        val productName: String? = null,
        val productId: String? = null,
        val funnelName: String? = null,
        val funnelStep: String? = null,
        val formId: String? = null,
        val formOrderId: String? = null,
        val multiAccountType: MultiAccountType = MultiAccountType.nullable,
        val accountType: AccountType = AccountType.nullable,
        val bannerName: String? = null,
        val bannerId: String? = null,
        val abName: String? = null,
        val abVariant: String? = null,
        val paymentType: PaymentType = PaymentType.nullable,
        val deliveryType: DeliveryType = DeliveryType.nullable,
        val eventPosition: String? = null,
        val eventProductPromoLabel: EPPL = EPPL.nullable,
        val eventProductAvailable: EPAvailability = EPAvailability.nullable,
        val eventProductDeliveryTerms: EPDT = EPDT.nullable,
        val eco: Eco = Eco.nullable,
        val profileType: String? = null,
        val productCategory: PrCat = PrCat.nullable,
    ) : Event2()
}
