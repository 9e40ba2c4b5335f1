/*
 * Converts the public Event2 types into the internal EmitterEvent that the tracker sends. Each
 * supported subtype builds an EventParams with an event name, a type string from ETypeInternal, a
 * screen name and a dimension map. Custom and screen events pass through almost unchanged. Error
 * events fold the message and stack trace into one string. MTS events flatten their typed fields
 * into named dimension keys. Any other subtype is logged and sent as a generic placeholder event.
 */
package ru.telvolin.analytics.sdk

import java.io.PrintWriter
import java.io.StringWriter
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName

/**
 * Event mapper for public API
 *
 * @hide
 */
internal object EventMapper {

    /**
     * Each branch copies the caller's customDimensions into a new HashMap, so later changes to the
     * caller's map do not affect the built event. The entries are copied shallowly, so the values
     * themselves are shared.
     */
    fun Event2.toTrackerEvent(): EmitterEvent {
        return when (this) {
            is Event2.CustomEvent -> {
                val params = EventParams(
                    eventName = eventName,
                    eventType = run {
                        // The match ignores case, so "SCRN" and "Scrn" both get the Screen type.
                        // eventName itself is kept exactly as given.
                        when (eventName.lowercase()) {
                            "scrn" -> ETypeInternal.Screen().value
                            else -> ETypeInternal.Default().value
                        }
                    },
                    screenName = screenName,
                    customDimensions = HashMap<String, Any?>().apply { putAll(customDimensions) }
                )
                EmitterEvent(eventParams = params)
            }

            is Event2.ScreenEvent -> {
                // Screen events always get the Screen type, whatever their eventName is.
                val params = EventParams(
                    eventName = eventName,
                    eventType = ETypeInternal.Screen().value,
                    screenName = screenName,
                    customDimensions = HashMap<String, Any?>().apply { putAll(customDimensions) }
                )
                EmitterEvent(eventParams = params)
            }

            is Event2.ErrorEvent -> {
                // All error events share the fixed name "error_tracking". Their details travel
                // only in errMsg.
                val params = EventParams(
                    eventName = "error_tracking",
                    eventType = ETypeInternal.CustomError().value,
                    screenName = screenName,
                    errMsg = when {
                        // When there is neither a throwable nor a message, errMsg is the empty
                        // string, and no writer is created.
                        throwable == null && errMsg.isNullOrEmpty() -> ""
                        else -> {
                            // The message is written first and the stack trace follows with no
                            // separator. For example, message "boom" with an IOException gives
                            // "boomjava.io.IOException…".
                            val stringWriter = StringWriter()
                            when {
                                errMsg.isNullOrEmpty().not() -> stringWriter.append(errMsg)
                            }
                            val printWriter = PrintWriter(stringWriter)
                            // If printing or flushing throws, getOrNull yields null and the outer
                            // ?: "" turns it into an empty string. The writer is closed in also
                            // either way.
                            runCatching {
                                throwable?.printStackTrace(printWriter)
                                printWriter.flush()
                                stringWriter.buffer?.toString()
                            }.getOrNull().also { printWriter.close() }
                        }
                    } ?: "",
                    customDimensions = HashMap<String, Any?>().apply { putAll(customDimensions) }
                )
                EmitterEvent(eventParams = params)
            }

            is Event2.MtsEvent -> {
                // The name comes from resolveEventName, so EName.Screen becomes "scrn". The type
                // is Screen only for EName.Screen.
                val params = EventParams(
                    eventName = resolveEventName(eventName),
                    eventType = when (eventName) {
                        is EName.Screen -> ETypeInternal.Screen().value
                        else -> ETypeInternal.Default().value
                    },
                    screenName = screenName,
                    customDimensions = HashMap<String, Any?>().apply {
                        // Caller dimensions go in first, so the fixed keys below overwrite any
                        // caller entry with the same name.
                        putAll(customDimensions)

                        // These keys are always present, even when the value is null, because
                        // HashMap stores null values.
                        put("ClientID", clientId)
                        put("mclientID", mClientId)
                        put("TimeStamp", timeStamp)
                        put("ScreenName", screenName)
                        put("EventName", eventName.value)
                        put("EventLabel", eventLabel)
                        put("EventCategory", eventCategory)
                        put("InteractionType", interactionType.value)
                        put("EventAction", eventAction.value)
                        put("TouchPoint", touchPoint.value)
                        put("SessionID", sessionId)
                        put("HitID", hitId)
                        put("ProjectName", projectName)
                        put("CurrentTariff", currentTariff.value)
                        put("AppTheme", appTheme.value)
                        put("Region", region)
                        put("CurrentTariff", currentTariff.value)
                        put("CurrentTariff", currentTariff.value)

                        // Optional fields are added only when non-null, so a missing key, not a
                        // null value, means "not set".
                        eventContent?.let {
                            put("EventContent", it)
                        }

                        eventContext?.let {
                            put("EventContext", it)
                        }

                        eventValue?.let {
                            put("EventValue", it.toInt())
                        }

                        // For wrapper fields, a null value means the key is left out.
                        buttonLocation.value?.let {
                            put("ButtonLocation", it)
                        }

                        appsflyerID?.let {
                            put("AppsFlyerID", it)
                        }

                        // UserID is written unconditionally, unlike its neighbours, so it may hold
                        // null.
                        put("UserID", userId)

                        grClientId?.let {
                            put("GRClientID", it)
                        }

                        grId?.let {
                            put("GRID", it)
                        }

                        aId?.let {
                            put("AdvertID", it)
                        }

                        dId?.let {
                            put("DeviceID", it)
                        }

                        userAuth.value?.let {
                            put("UserAuth", it)
                        }

                        filterName?.let {
                            put("FilterName", it)
                        }
                        productName?.let {
                            put("ProductName", it)
                        }
                        productId?.let {
                            put("ProductId", it)
                        }
                        funnelName?.let {
                            // The key case is not uniform ("funnelName", "abName" versus
                            // "FormID"). These strings must be kept exactly as written.
                            put("funnelName", it)
                        }
                        funnelStep?.let {
                            put("funnelStep", it)
                        }
                        formId?.let {
                            put("FormID", it)
                        }
                        formOrderId?.let {
                            put("FormOrderId", it)
                        }

                        multiAccountType.value?.let {
                            put("MultiAccountType", it)
                        }

                        accountType.value?.let {
                            put("AccountType", it)
                        }

                        bannerName?.let {
                            put("BannerName", it)
                        }
                        bannerId?.let {
                            put("BannerId", it)
                        }
                        abName?.let {
                            put("abName", it)
                        }
                        abVariant?.let {
                            put("abVariant", it)
                        }
                        paymentType.value?.let {
                            put("PaymentType", it)
                        }

                        deliveryType.value?.let {
                            put("DeliveryType", it)
                        }

                        eventPosition?.let {
                            put("EventPosition", it)
                        }

                        eventProductPromoLabel.value?.let {
                            put("EventProductPromoLabel", it)
                        }

                        eventProductAvailable.value?.let {
                            // The key name "EventProductAvailability" differs from the property
                            // name eventProductAvailable.
                            put("EventProductAvailability", it)
                        }

                        eventProductDeliveryTerms.value?.let {
                            put("EventProductDeliveryTerms", it)
                        }

                        eco.value?.let {
                            put("Eco", it)
                        }

                        profileType?.let {
                            put("ProfileType", it)
                        }

                        productCategory.value?.let {
                            put("ProductCategory", it)
                        }
                    }
                )
                EmitterEvent(eventParams = params)
            }


            else -> {
                // The fallback drops the screen name and all caller dimensions. It keeps only the
                // subtype's simple class name.
                Logger.v("TRACKER", "Unsupported Event2:" + this.javaClass.simpleName)
                val params = EventParams(
                    eventName = "event",
                    eventType = ETypeInternal.Default().value,
                    customDimensions = HashMap<String, Any?>().apply {
                        // Inside apply, this is the HashMap, so the qualified this@toTrackerEvent
                        // is needed to reach the event.
                        put("unsupported_event_type", this@toTrackerEvent.javaClass.simpleName)
                    }
                )
                EmitterEvent(eventParams = params)
            }
        }
    }

    /**
     * Screen maps to "scrn", the same name that the custom-event branch checks to pick the Screen
     * type. Custom keeps its own value. Any other EName is logged and falls back to its value.
     */
    private fun resolveEventName(eventName: EName) = when (eventName) {
        is EName.Screen -> "scrn"
        is EName.Custom -> eventName.value

        else -> {
            Logger.v("TRACKER", "Unsupported Event2.EName:" + eventName.javaClass.simpleName)
            eventName.value
        }
    }
}
