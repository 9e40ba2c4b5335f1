package ru.melrivio

/**
 * Collects the components an ad session uses; each property is typed by the component it returns.
 */
internal interface AdSession : AdMarker {
    val adCache: TrackingCallback
    val adConfig: SuspendStringProvider
    val adContext: BuzzoolaAdRepository
    val adLoader: AesCipher
    val adPolicy: DeviceNameProvider
    val adQueue: EventUrlSender
    val adRenderer: ActivityHolder
    val adResponse: AdvertisingIdStore
    val adSchedule: StringValueProvider
    val adSettings: AdProcessor
    val adStore: StringProvider
    val networkState: BuzzoolaAdMapper
    val requestService: AdLoader2
    val trackingStore: PackageNameProvider
}
