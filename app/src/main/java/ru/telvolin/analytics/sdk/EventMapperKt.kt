/*
 * Converts each Event subtype into an EmitterEvent wrapping EventParams, choosing the event name
 * and type and copying the custom dimensions into a fresh HashMap. Error events get a fixed name
 * and an errMsg built from the message plus the throwable's stack trace. Mts events get a set of
 * named parameters added on top of their custom dimensions.
 */
package ru.telvolin.analytics.sdk

import java.io.PrintWriter
import java.io.StringWriter
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName

/**
 * Each branch builds a new map, so adding or removing entries in the event's own customDimensions
 * afterwards does not change the result.
 */
internal fun Event.toEventWrapper(): EmitterEvent =
    when(this) {
        is Event.CustomEvent -> {
            val eventName = this.eventName
            // The comparison ignores case, so a custom event named "SCRN" or "Scrn" gets the
            // screen type, and any other name gets the default type.
            val eventType = if (this.eventName.lowercase() == "scrn") {
                ETypeInternal.Screen().value
            } else {
                ETypeInternal.Default().value
            }
            val screenName = this.screenName
            val params = HashMap<String, Any?>()
            customDimensions.let { params.putAll(it) }

            EmitterEvent(
                EventParams(
                    eventName = eventName,
                    eventType = eventType,
                    screenName = screenName,
                    customDimensions = params,
                )
            )
        }
        is Event.ScreenEvent -> {
            EmitterEvent(
                EventParams(
                    eventName = this.eventName,
                    eventType = ETypeInternal.Screen().value,
                    screenName = this.screenName,
                    customDimensions = HashMap<String, Any?>().apply { putAll(this@toEventWrapper.customDimensions) }
                )
            )
        }
        is Event.ErrorEvent -> {
            // Error events always go out under the name error_tracking with the custom-error type.
            val eventType = ETypeInternal.CustomError().value
            val screenName = this.screenName
            val throwable = this.throwable
            val message = this.errMsg
            // Message text followed by the stack trace of the throwable, if any
            val trace: String? = if (throwable == null && message.isNullOrEmpty()) {
                // When there is neither a throwable nor a non-empty message, nothing is reported,
                // and errMsg ends up as the empty string.
                null
            } else {
                val stringWriter = StringWriter()
                // The message goes in first, directly followed by the stack trace text. For
                // example, message "timeout" with no throwable gives "timeout".
                if (!message.isNullOrEmpty()) {
                    stringWriter.append(message)
                }
                val printWriter = PrintWriter(stringWriter)
                // If printing or reading the buffer throws, runCatching catches it and getOrNull
                // yields null, so errMsg becomes empty and the mapper does not crash.
                val result = runCatching {
                    throwable?.printStackTrace(printWriter)
                    printWriter.flush()
                    stringWriter.buffer?.toString()
                }
                // runCatching never lets the exception escape, so this close is reached whether or
                // not the block succeeded.
                printWriter.close()
                result.getOrNull()
            }
            val errMsg: String = trace ?: ""
            // Unlike the other branches, this map is typed with non-null values.
            val params = HashMap<String, Any>()
            customDimensions.let { params.putAll(it) }
            EmitterEvent(
                EventParams(
                    eventName = "error_tracking",
                    eventType = eventType,
                    screenName = screenName,
                    errMsg = errMsg,
                    customDimensions = params
                )
            )
        }
        is Event.MtsEvent -> {
            // Only EName.Custom keeps its own value as the event name; every other EName is sent
            // under the literal name scrn.
            val eventName2 = if (this.eventName is EName.Custom) {
                this.eventName.value
            } else {
                "scrn"
            }

            // The type is chosen separately: EName.Screen maps to the screen type, and everything
            // else, including Custom, maps to the default type. So a name that is neither Custom
            // nor Screen yields the name scrn with the default type.
            val eventType2 = when (this.eventName) {
                is EName.Screen -> {
                    ETypeInternal.Screen().value
                }
                else -> {
                    ETypeInternal.Default().value
                }
            }

            val screenName2 = this.screenName
            val params2 = HashMap<String, Any?>()
            customDimensions.let { params2.putAll(it) }

            // These keys are written after the custom dimensions are copied, so they overwrite any
            // custom entry with the same key. They are present even when their value is null.
            params2["ClientID"] = this.clientId
            params2["mclientID"] = this.mClientId
            params2["TimeStamp"] = this.timeStamp
            params2["ScreenName"] = this.screenName

            // EventName holds the EName's own value, which can differ from the event name chosen
            // above, where every non-Custom name becomes scrn.
            params2["EventName"] = this.eventName.value
            params2["EventLabel"] = this.eventLabel
            params2["EventCategory"] = this.eventCategory
            params2["InteractionType"] = this.interactionType.value
            params2["EventAction"] = this.eventAction.value

            params2["TouchPoint"] = this.touchPoint.value
            params2["SessionID"] = this.sessionId
            params2["HitID"] = this.hitId
            params2["ProjectName"] = this.projectName
            params2["CurrentTariff"] = this.currentTariff.value
            params2["AppTheme"] = this.appTheme.value
            params2["Region"] = this.region

            // From here on, optional fields are added only when non-null; for wrapped types, only
            // when the inner value is non-null. An absent value leaves no key at all.
            this.eventContent?.let { params2["EventContent"] = it }
            this.eventContext?.let { params2["EventContext"] = it }
            // EventValue is stored as the result of toInt(), not in its original form.
            this.eventValue?.let { params2["EventValue"] = it.toInt() }
            this.buttonLocation.value?.let { params2["ButtonLocation"] = it }
            this.appsflyerID?.let { params2["AppsFlyerID"] = it }

            // UserID is the one field in this group written unconditionally, so the key exists
            // even when its value is null.
            params2["UserID"] = this.userId
            this.grClientId?.let { params2["GRClientID"] = it }
            this.grId?.let { params2["GRID"] = it }
            this.aId?.let { params2["AdvertID"] = it }
            this.dId?.let { params2["DeviceID"] = it }

            this.userAuth.value?.let { params2["UserAuth"] = it }
            this.filterName?.let { params2["FilterName"] = it }
            this.productName?.let { params2["ProductName"] = it }
            this.productId?.let { params2["ProductId"] = it }
            this.funnelName?.let { params2["funnelName"] = it }
            this.funnelStep?.let { params2["funnelStep"] = it }
            this.formId?.let { params2["FormID"] = it }
            this.formOrderId?.let { params2["FormOrderId"] = it }

            this.multiAccountType.value?.let { params2["MultiAccountType"] = it }
            this.accountType.value?.let { params2["AccountType"] = it }
            this.bannerName?.let { params2["BannerName"] = it }
            this.bannerId?.let { params2["BannerId"] = it }
            this.abName?.let { params2["abName"] = it }
            this.abVariant?.let { params2["abVariant"] = it }
            this.paymentType.value?.let { params2["PaymentType"] = it }
            this.deliveryType.value?.let { params2["DeliveryType"] = it }
            this.eventPosition?.let { params2["EventPosition"] = it }

            this.eventProductPromoLabel.value?.let { params2["EventProductPromoLabel"] = it }
            this.eventProductAvailable.value?.let { params2["EventProductAvailability"] = it }
            this.eventProductDeliveryTerms.value?.let { params2["EventProductDeliveryTerms"] = it }
            this.eco.value?.let { params2["Eco"] = it }

            this.profileType?.let { params2["ProfileType"] = it }
            this.productCategory.value?.let { params2["ProductCategory"] = it }

            // The mapped keys travel inside customDimensions; EventParams itself gets only the
            // name, type and screen name.
            EmitterEvent(
                EventParams(
                    eventName = eventName2,
                    eventType = eventType2,
                    screenName = screenName2,
                    customDimensions = params2
                )
            )
        }

    }
