/*
 * Wraps the Galvenor SDK for the app: setup, customer identification, sending operations and
 * handling push messages and the intents they open. initFull runs initSdk, which configures the
 * SDK with an endpoint id picked by build type and subscribes to the device UUID, and then
 * initPush, which registers the same push service list. Every operation call goes through
 * Galvenor.executeAsyncOperation. Actions and custom attributes identify the customer by the
 * current session's userId under the "websiteID" key, and their pair and no-field overloads all
 * funnel into the Map-based variants. Incoming messages are handed to the SDK with the app's
 * notification channel, icon and launch activity, while tapped intents are passed on to it or
 * queried for their URL.
 */
package ru.jaltanor.mobile._new.core.identification

import android.app.Application
import android.content.Context
import android.content.Intent

import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.models.operation.CustomFields
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerActionRequest
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerRequest
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.models.operation.request.PointOfContactRequest
import cloud.galvenor.mobile_sdk.models.operation.request.SubscriptionRequest
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.services.GalvenorServices
import ru.jaltanor.mobile.ui.activities.WelcomeActivity

import timber.log.Timber

object GalveNorTools {

    /**
     * Built once, when the object is first touched, so initSdk and initPush share one list
     * instance.
     */
    private val pushServices: List<GalvenorPushService> = GalvenorServices.list()
    var galveNorDeviceId: String? = null

    /**
     * initSdk already gives pushServices to Galvenor.init, and initPush then registers the same
     * list again through initPushServices.
     */
    fun initFull() {
        Timber.d("init: process= ${Fotostrana.getProcessName()}")
        initSdk()
        initPush()
    }

    fun initPush() {
        Timber.d("initPush: process= ${Fotostrana.getProcessName()}")
        Galvenor.initPushServices(Fotostrana.getAppContext(), pushServices)
    }

    fun initSdk() {
        Timber.d("initSdk: process= ${Fotostrana.getProcessName()}")

        // endpoint id
        val endpointId = if (BuildConfig.DEV_BUILD) {
            "fs.AndroidAppSandbox"
        } else {
            "fs.AndroidApp"
        }

        // The endpoint id above differs only by DEV_BUILD, so dev builds talk to the sandbox
        // endpoint. The builder flags ask the SDK to create a customer and subscribe it when one
        // is created.
        val configuration = GalvenorConfiguration.Builder(
            Fotostrana.getAppContext(),
            "api.galvenor.ru",
            endpointId
        )
            .shouldCreateCustomer(true)
            .subscribeCustomerIfCreated(true)
            .build()

        // The application object is cast to Application here, and the context used elsewhere is
        // the app context, not an activity.
        Galvenor.init(Fotostrana.getApplication() as Application, configuration, pushServices)
        // galveNorDeviceId stays null until the SDK delivers the device UUID through this callback.
        Galvenor.subscribeDeviceUuid {
            // Each UUID the SDK emits overwrites the previous value.
            galveNorDeviceId = it
            Timber.d("GalvenorDeviceUUID: $it")
        }
    }

    fun authorizeCustomer(userId: String?) {
        // A null userId sends nothing. Otherwise "Mobile.AuthorizeCustomer" ties the given id to
        // the device as websiteID and asks for a MOBILEPUSH subscription.
        userId?.let {
            Galvenor.executeAsyncOperation(
                context = Fotostrana.getAppContext(),
                operationSystemName = "Mobile.AuthorizeCustomer",
                operationBody = OperationBodyRequest(
                    customer = CustomerRequest(
                        ids = Ids("websiteID" to userId),
                        subscriptions = listOf(
                            SubscriptionRequest(
                                pointOfContact = PointOfContactRequest.MOBILEPUSH,
                            )
                        ),
                    ),
                )
            )
        }
    }

    fun sendAction(operationName: String, customFields: Map<String, Any?>? = null) {
        // The session's userId is read at call time, so an action sent before login carries
        // whatever id the session holds then. A null map is still wrapped in CustomFields.
        Galvenor.executeAsyncOperation(
            context = Fotostrana.getAppContext(),
            operationSystemName = operationName,
            operationBody = OperationBodyRequest(
                customerAction = CustomerActionRequest(
                    customFields = CustomFields(customFields)
                ),
                customer = CustomerRequest(
                    ids = Ids("websiteID" to FsOapiSession.getInstance().userId),
                )
            )
        )
    }

    fun sendAction(operationName: String, vararg customFields: Pair<String, Any?>) {
        // The pairs become a map, and for duplicate keys the last pair wins: sendAction("x", "a"
        // to 1, "a" to 2) sends a=2.
        sendAction(operationName, customFields.toMap())
    }

    fun sendAction(operationName: String) {
        // The vararg takes non-null pairs, so a literal null can only match the Map overload,
        // which sends an action with no custom fields.
        sendAction(operationName, null)
    }

    fun sendCustomAttribute(operationName: String, customFields: Map<String, Any?>? = null) {
        // Unlike sendAction, no customerAction is built and the fields go on the customer request
        // itself.
        Galvenor.executeAsyncOperation(
            context = Fotostrana.getAppContext(),
            operationSystemName = operationName,
            operationBody = OperationBodyRequest(
                customer = CustomerRequest(
                    ids = Ids("websiteID" to FsOapiSession.getInstance().userId),
                    customFields = CustomFields(customFields)
                )
            )
        )
    }

    fun sendCustomAttribute(operationName: String, vararg customFields: Pair<String, Any?>) {
        // Same pair-to-map conversion as the sendAction vararg, with duplicate keys keeping the
        // last value.
        sendCustomAttribute(operationName, customFields.toMap())
    }

    fun updateNotificationPermissionStatus() {
        Galvenor.updateNotificationPermissionStatus(Fotostrana.getAppContext())
    }

    fun updatePushToken(token: String, service: GalvenorPushService) {
        Timber.d("updatePushToken")
        Galvenor.updatePushToken(Fotostrana.getAppContext(), token, service)
    }

    /**
     * Notifications go to channel "FsGalveNorDefault", and a tap opens WelcomeActivity. The result
     * is the SDK's answer to whether it took the message.
     */
    fun handleRemoteMessage(remoteMessage: Any?): Boolean {
        // The channel name and description are loaded from resources on every call, so they follow
        // the current locale.
        Timber.d("handleRemoteMessage")

        val channelName = Fotostrana.getAppContext().resources.getString(R.string.channel_galvenor_name)
        val channelDescription = Fotostrana.getAppContext().resources.getString(R.string.channel_galvenor_description)

        return Galvenor.handleRemoteMessage(Fotostrana.getAppContext(), remoteMessage, "FsGalveNorDefault", channelName, R.drawable.ic_push_base, WelcomeActivity::class.java, channelDescription, null)
    }

    fun pushIntent(context: Context?, intent: Intent?) {
        Timber.d("processGalveNorIntent")

        // A null context or intent makes the tap a no-op, and the SDK never sees it.
        if (context != null && intent != null) {
            Galvenor.onPushClicked(context, intent)
        }
    }

    fun onNewIntent(intent: Intent?) {
        Timber.d("onNewIntent")

        intent?.let {
            Galvenor.onNewIntent(intent)
        }
    }

    /**
     * A Galvenor push with no URL, or an empty one, counts as not a Galvenor intent.
     */
    fun isGalveNorIntent(intent: Intent?): Boolean {
        val intentUrl = Galvenor.getUrlFromPushIntent(intent)
        return if (intentUrl != null && intentUrl.isNotEmpty()) {
            true
        } else {
            false
        }
    }

    fun getIntentUrl(intent: Intent?): String? {
        // Returns the raw URL, which may be null or empty; isGalveNorIntent treats both as false.
        return Galvenor.getUrlFromPushIntent(intent)
    }
}
