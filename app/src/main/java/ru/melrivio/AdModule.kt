package ru.melrivio

import android.content.Context
import kotlinx.serialization.json.Json
import ru.melrivio.util.extension.Extensions

/**
 * getAdProcessor always returns the same loader, and getActivityHookHolder creates its holder
 * lazily once. Every other getter builds a new instance on each call.
 */
internal fun createComponent(): AdSession = object : AdSession {
    private val buzzoolaAdLoader = BuzzoolaAdLoader()
    // The lambda's own synthetic method also returns ActivityHolder; DependencyResolver takes the
    // first such key of its hash set, so renaming this or activityHookHolder can break the lookup.
    private val activityHolder = lazy { ActivityHolder() }

    override val operatorNameProvider get() = ContextStringProvider(Extensions.get(Context::class))
    override val errorUrlSender get() = ErrorUrlSender(Extensions.get(BuzzoolaAdsApi::class))
    override val activityHookHolder get() = activityHolder.value
    override val idCipher get() = AesCipher()
    override val advertisingIdProvider get() = AdvertisingIdProvider(Extensions.get(Context::class), advertisingIdStore, idCipher)
    override val adMapper get() = JsonAdParser(Extensions.get(Json::class))
    override val adLoader get() = MediationAdsLoader(adRepository, adProcessor, adMapper)
    override val deviceNameProvider get() = DeviceModelNameProvider()
    override val adProcessor get() = buzzoolaAdLoader
    override val advertisingIdStore get() = SharedPrefsAdvertisingIdStore(Extensions.get(Context::class))
    override val networkTypeProvider get() = NetworkTypeProvider(Extensions.get(Context::class))
    override val eventUrlSender get() = EventUrlSenderImpl(Extensions.get(BuzzoolaAdsApi::class))
    // Builds the whole dependency graph again on every call, including a new id provider and store.
    override val adRepository get() = BuzzoolaAdRepositoryImpl(
        operatorNameProvider,
        networkTypeProvider,
        packageNameProvider,
        deviceNameProvider,
        Extensions.get(BuzzoolaAdsApi::class),
        advertisingIdProvider
    )
    override val packageNameProvider get() = ContextPackageNameProvider(Extensions.get(Context::class))
}
