/*
 * Stand-in for cloud.galvenor.mobile_sdk.Galvenor (the Galvenor CDP and push SDK; not served here,
 * and its server can't be had). It keeps what it is given — the configuration, the push services
 * and their tokens, the operations the app sends, the notification permission state — makes this
 * install's device UUID once, and hands those back. No push comes from it, so no message is its
 * own and no intent carries its link.
 */
package cloud.galvenor.mobile_sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import java.util.UUID

object Galvenor {

    /** The extra a Galvenor push's intent carries its link in. */
    const val EXTRA_PUSH_URL = "galvenor_push_url"

    private var configuration: GalvenorConfiguration? = null
    private val pushServices = mutableListOf<GalvenorPushService>()
    private val pushTokens = mutableMapOf<GalvenorPushService, String>()
    private val operations = mutableListOf<Pair<String, OperationBodyRequest>>()
    private var deviceUuid: String? = null
    private var notificationsEnabled: Boolean? = null

    @Synchronized
    fun init(application: Application, configuration: GalvenorConfiguration, pushServices: List<GalvenorPushService>) {
        this.configuration = configuration
        initPushServices(application, pushServices)
    }

    @Synchronized
    fun initPushServices(context: Context, pushServices: List<GalvenorPushService>) {
        pushServices.forEach { if (it !in this.pushServices) this.pushServices += it }
    }

    @Synchronized
    fun subscribeDeviceUuid(subscription: (String) -> Unit) {
        val uuid = deviceUuid ?: UUID.randomUUID().toString().also { deviceUuid = it }
        subscription(uuid)
    }

    @Synchronized
    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: OperationBodyRequest) {
        operations += operationSystemName to operationBody
    }

    @Synchronized
    fun updateNotificationPermissionStatus(context: Context) {
        notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    @Synchronized
    fun updatePushToken(context: Context, token: String, pushService: GalvenorPushService) {
        pushTokens[pushService] = token
    }

    fun handleRemoteMessage(
        context: Context,
        message: Any?,
        channelId: String,
        channelName: String,
        pushSmallIcon: Int,
        defaultActivity: Class<out Activity>,
        channelDescription: String?,
        activities: Map<String, Class<out Activity>>?
    ): Boolean = false

    fun onPushClicked(context: Context, intent: Intent) {
    }

    fun onNewIntent(intent: Intent) {
    }

    fun getUrlFromPushIntent(intent: Intent?): String? = intent?.getStringExtra(EXTRA_PUSH_URL)
}
