package ru.melrivio

import android.content.Context
import kotlinx.serialization.json.Json
import ru.melrivio.util.extension.Extensions

/**
 * getAdSettings always returns the same loader, and getAdRenderer creates its holder lazily once.
 * Every other getter builds a new instance on each call.
 */
internal fun createComponent(): AdSession = object : AdSession {
    private val adProcessor = BuzzoolaAdLoader()
    private val activityHolder = lazy { ActivityHolder() }

    override val adStore get() = ContextStringProvider(Extensions.get(Context::class))
    override val adCache get() = ErrorUrlSender(Extensions.get(BuzzoolaAdsApi::class))
    override val adRenderer get() = activityHolder.value
    override val adLoader get() = AesCipher()
    override val adConfig get() = AdvertisingIdProvider(Extensions.get(Context::class), adResponse, adLoader)
    override val networkState get() = JsonAdParser(Extensions.get(Json::class))
    override val requestService get() = MediationAdsLoader(adContext, adSettings, networkState)
    override val adPolicy get() = DeviceModelNameProvider()
    override val adSettings get() = adProcessor
    override val adResponse get() = SharedPrefsAdvertisingIdStore(Extensions.get(Context::class))
    override val adSchedule get() = NetworkTypeProvider(Extensions.get(Context::class))
    override val adQueue get() = EventUrlSenderImpl(Extensions.get(BuzzoolaAdsApi::class))
    // Builds the whole dependency graph again on every call, including a new config and store.
    override val adContext get() = BuzzoolaAdRepositoryImpl(
        adStore,
        adSchedule,
        trackingStore,
        adPolicy,
        Extensions.get(BuzzoolaAdsApi::class),
        adConfig
    )
    override val trackingStore get() = ContextPackageNameProvider(Extensions.get(Context::class))
}
