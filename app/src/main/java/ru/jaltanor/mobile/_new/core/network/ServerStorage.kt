package ru.jaltanor.mobile._new.core.network

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile._new.data.local.C
import ru.jaltanor.mobile.utils.SharedPrefs

/**
 * The hosts the app talks to. They follow the debug environment's target as SharedPrefs persists
 * it (DebugEnvFragment, FlavourDialogFragment, the web view's setRoute command): "production" (or
 * none), "stage" with its stage number, or "local", which points at this machine: the URL in the
 * system property [LOCAL_SERVER_PROPERTY] (set where the stub server is started), else
 * BuildConfig.LOCAL_SERVER_URL. The simple flag picks the simple site's domain.
 */
@Singleton
class ServerStorage @Inject constructor() {

    /**
     * The site's host (with the port for the local target), no scheme.
     */
    fun getFsDomain(): String = getDomain(SharedPrefs.getPersistInstance().isSimple)

    /**
     * The full site's host, whatever the simple flag.
     */
    fun getFullFsDomain(): String = getDomain(false)

    /**
     * Scheme and host of the REST API. A null isSimple takes the persisted simple flag.
     */
    @JvmOverloads
    fun getFsDomainForApi(isSimple: Boolean? = null): String =
        getScheme() + "://" + getDomain(isSimple ?: SharedPrefs.getPersistInstance().isSimple)

    fun getWebviewDomain(): String = getFsDomain()

    fun getUrlForCookies(): String = getScheme() + "://" + getFsDomain()

    /**
     * The stage number ("" without one), sent to the server as oapi_stage.
     */
    fun getOapiStageNumber(): String = SharedPrefs.getPersistInstance().stageNumber

    fun getWebSocketAddress(): String =
        (if (isLocal()) "ws" else "wss") + "://" + getFsDomain() + CHAT_SOCKET_PATH

    /**
     * The platform the chat socket is told (X-Platform-Id): the simple site's or the full site's.
     */
    fun getSocketPlatformFromDomain(): String =
        if (SharedPrefs.getPersistInstance().isSimple) PLATFORM_SIMPLE else PLATFORM_FULL

    /**
     * Base URL of the ad rotation service.
     */
    fun getAdMediatorUrl(): String =
        if (isLocal()) getLocalServerUrl() else C.Api.ADMEDIATOR_BASE_URL + "/"

    private fun isLocal(): Boolean = SharedPrefs.getPersistInstance().target == TARGET_LOCAL

    private fun getScheme(): String =
        if (isLocal()) Uri.parse(getLocalServerUrl()).scheme ?: "http" else "https"

    private fun getDomain(isSimple: Boolean): String {
        val prefs = SharedPrefs.getPersistInstance()
        val domain = if (isSimple) SIMPLE_DOMAIN else FULL_DOMAIN
        return when (prefs.target) {
            TARGET_LOCAL -> Uri.parse(getLocalServerUrl()).encodedAuthority ?: ""
            TARGET_STAGE -> "stage" + prefs.stageNumber + "." + domain
            else -> domain
        }
    }

    private fun getLocalServerUrl(): String =
        System.getProperty(LOCAL_SERVER_PROPERTY) ?: BuildConfig.LOCAL_SERVER_URL

    companion object {
        /**
         * System property holding the base URL of the server on this machine that the "local"
         * target points at, e.g. http://127.0.0.1:8080/.
         */
        const val LOCAL_SERVER_PROPERTY = "stubserver.url"

        const val TARGET_LOCAL = "local"
        const val TARGET_STAGE = "stage"

        private val FULL_DOMAIN = C.Api.BASE_URL.substringAfter("://")
        private val SIMPLE_DOMAIN = "simple.$FULL_DOMAIN"
        private const val CHAT_SOCKET_PATH = "/chat/ws"
        private const val PLATFORM_FULL = "full"
        private const val PLATFORM_SIMPLE = "simple"
    }
}
