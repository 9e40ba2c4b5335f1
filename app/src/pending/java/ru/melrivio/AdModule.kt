package ru.melrivio

import android.content.Context
import kotlinx.serialization.json.Json
import ru.melrivio.util.extension.Extensions

/**
 * getAdSettings always returns the same loader, and getAdRenderer creates its holder lazily once.
 * Every other getter builds a new instance on each call.
 */
fun createComponent(): AdSession = object : AdSession {
    private val adProcessor = DefaultAdLoader()
    private val activityHolder = lazy { ActivityHolder() }

    override fun getAdStore() = ContextStringProvider(Extensions.get(Context::class))
    override fun getAdCache() = ErrorUrlSender(Extensions.get(NetworkClient::class))
    override fun getAdRenderer() = activityHolder.value
    override fun getAdLoader() = AesCipher()
    override fun getAdConfig() = AdvertisingIdProvider(Extensions.get(Context::class), getAdResponse(), getAdLoader())
    override fun getNetworkState() = JsonAdParser(Extensions.get(Json::class))
    override fun getRequestService() = MediationAdsLoader(getAdContext(), getAdSettings(), getNetworkState())
    override fun getAdPolicy() = DeviceModelNameProvider()
    override fun getAdSettings() = adProcessor
    override fun getAdResponse() = SharedPrefsAdvertisingIdStore(Extensions.get(Context::class))
    override fun getAdSchedule() = NetworkTypeProvider(Extensions.get(Context::class))
    override fun getAdQueue() = EventUrlSenderImpl(Extensions.get(NetworkClient::class))
    // Builds the whole dependency graph again on every call, including a new config and store.
    override fun getAdContext() = AdRepositoryImpl(
        getAdStore(),
        getAdSchedule(),
        getTrackingStore(),
        getAdPolicy(),
        Extensions.get(NetworkClient::class),
        getAdConfig()
    )
    override fun getTrackingStore() = ContextPackageNameProvider(Extensions.get(Context::class))
}
