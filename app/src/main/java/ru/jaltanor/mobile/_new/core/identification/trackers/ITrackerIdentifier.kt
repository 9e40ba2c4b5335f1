/*
 * Contract for an analytics provider that exposes its name and delivers a device ID to a listener.
 */
package ru.jaltanor.mobile._new.core.identification.trackers

interface ITrackerIdentifier {

    /**
     * Название аналитического провайдера.
     */
    public val trackerName: String

    /**
     * Получить deviceId
     */
    public fun getDeviceId(receiver: IDeviceIdListener)

}
