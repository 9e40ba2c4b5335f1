/*
 * Declares, as read-only properties, the collaborators a session exposes: URL senders, device and
 * network value providers, advertising-id storage, a cipher, and the ad repository, mapper,
 * processor and loader that handle ads.
 */
package ru.melrivio

internal interface AdSession : AdMarker {
    val errorUrlSender: TrackingCallback
    val advertisingIdProvider: SuspendStringProvider
    val adRepository: BuzzoolaAdRepository
    val idCipher: AesCipher
    val deviceNameProvider: DeviceNameProvider
    val eventUrlSender: EventUrlSender
    val activityHookHolder: ActivityHolder
    val advertisingIdStore: AdvertisingIdStore
    val networkTypeProvider: StringValueProvider
    val adProcessor: AdProcessor
    val operatorNameProvider: StringProvider
    val adMapper: BuzzoolaAdMapper
    val adLoader: AdLoader2
    val packageNameProvider: PackageNameProvider
}
