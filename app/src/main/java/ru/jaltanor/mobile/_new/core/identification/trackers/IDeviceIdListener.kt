/*
 * Callback that receives a tracker's device ID, or null when no ID is available.
 */
package ru.jaltanor.mobile._new.core.identification.trackers

interface IDeviceIdListener {
    public fun onDeviceIdReceived(deviceId: String?)
}
