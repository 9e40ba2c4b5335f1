/*
 * Defines the fixed set of analytics events the SDK reports, each as a subclass that builds its
 * event name and a flat string-to-string parameter map from its constructor arguments. Every value
 * is turned into a string up front, so lists, maps, counts and times reach the map in their
 * toString form. AnalyticsManager.track takes these events, adds shared fields and sends them.
 */
package ru.melrivio

import ru.melrivio.ads.error.AdError

/**
 * Both values are fixed when the subclass is built, so an event cannot change after creation.
 */
sealed class AnalyticsEvent(
    val name: String,
    val parameters: Map<String, String> = emptyMap()
) {
    class SdkInitEvent : AnalyticsEvent(
        name = "sdk-init-in_app",
        parameters = mapOf(
            "EventCategory" to "sdk",
            "EventAction" to "init",
            "EventLabel" to "in_app",
        )
    )

    class RequestEvent(adType: String) : AnalyticsEvent(
        name = "request-get-from_app_to_sdk",
        parameters = mapOf(
            "EventCategory" to "request",
            "EventAction" to "get",
            "EventLabel" to "from_app_to_sdk",
            "EventContent" to adType,
        )
    )

    /**
     * count is stored as text, e.g. count 3 becomes EventValue "3".
     */
    class RequestSendEvent(
        adType: String,
        mediator: String,
        count: Int,
    ) : AnalyticsEvent(
        name = "request-send-from_sdk_to_adapter", parameters = mapOf(
            "EventCategory" to "request",
            "EventAction" to "send",
            "EventLabel" to "from_sdk_to_adapter",
            "EventContent" to adType,
            "EventContext" to mediator,
            "EventValue" to count.toString(),
        )
    )

    /**
     * The lists are written with List.toString, so listOf("a", null) becomes "[a, null]".
     * DeliveryType comes from describeResult: with no exception it is "success", and a message
     * "timeout" gives "error:timeout".
     */
    class ResponseGetEvent(
        adType: String,
        mediatorName: String,
        requestCount: Int,
        responseCount: Int,
        responseTime: Long,
        info: List<String?>,
        ids: List<String?>,
        bids: List<String?>,
        exception: Throwable? = null,
    ) : AnalyticsEvent(
        name = "response-get-from_adapter_to_sdk", parameters = mapOf(
            "EventCategory" to "response",
            "EventAction" to "get",
            "EventLabel" to "from_adapter_to_sdk",
            "EventContent" to adType,
            "EventContext" to mediatorName,
            "FilterName" to requestCount.toString(),
            "EventValue" to responseCount.toString(),
            "ButtonLocation" to responseTime.toString(),
            "BannerName" to info.toString(),
            "BannerId" to ids.toString(),
            "PaymentType" to bids.toString(),
            "DeliveryType" to AnalyticsManager.describeResult(exception?.message),
        )
    )

    /**
     * adsResponse is written as a map string, e.g. {a=2, b=0}, into EventContext, where the other
     * events put a single mediator name.
     */
    class ResponseSendEvent(
        adType: String,
        adsResponse: Map<String, Int>,
        requestCount: Int,
        responseCount: Int,
        responseTime: Long,
        ids: List<String?>,
        bids: List<String?>,
        error: AdError? = null,
    ) : AnalyticsEvent(
        name = "response-send-from_sdk_to_app", parameters = mapOf(
            "EventCategory" to "response",
            "EventAction" to "send",
            "EventLabel" to "from_sdk_to_app",
            "EventContent" to adType,
            "EventContext" to adsResponse.toString(),
            "FilterName" to requestCount.toString(),
            "EventValue" to responseCount.toString(),
            "ButtonLocation" to responseTime.toString(),
            "BannerId" to ids.toString(),
            "PaymentType" to bids.toString(),
            "DeliveryType" to AnalyticsManager.describeResult(error?.message),
        )
    )

    /**
     * The event name is built from action, e.g. action "click" gives "ad-click-in_app". A null bid
     * becomes the text "null" through toString.
     */
    class AdActionEvent(
        action: String,
        adType: String,
        mediator: String,
        info: String,
        id: String,
        bid: String?,
    ) : AnalyticsEvent(
        name = "ad-$action-in_app", parameters = mapOf(
            "EventCategory" to "ad",
            "EventAction" to action,
            "EventLabel" to "in_app",
            "EventContent" to adType,
            "EventContext" to mediator,
            "BannerName" to info,
            "PaymentType" to bid.toString(),
            "BannerId" to id,
        )
    )

    /**
     * Gives the same name and parameters as AdActionEvent with action "close".
     */
    class AdCloseEvent(
        adType: String,
        mediator: String,
        info: String,
        id: String,
        bid: String?,
    ) : AnalyticsEvent(
        name = "ad-close-in_app", parameters = mapOf(
            "EventCategory" to "ad",
            "EventAction" to "close",
            "EventLabel" to "in_app",
            "EventContent" to adType,
            "EventContext" to mediator,
            "BannerName" to info,
            "PaymentType" to bid.toString(),
            "BannerId" to id,
        )
    )

    /**
     * AnalyticsManager.track logs this text before sending, so it shows the name and the map
     * exactly as built.
     */
    override fun toString(): String {
        return "AnalyticsEvent(name='$name', parameters=$parameters)"
    }
}
