/*
 * Returns a device id kept in shared preferences, generating and storing one when none is stored
 * yet.
 */
package ru.jaltanor.mobile._new.core.identification

import ru.jaltanor.mobile.utils.SharedPrefs

import timber.log.Timber

object DeviceId {

    fun getId(): String {
        var deviceId = SharedPrefs.getInstance()["rl_user_id", null]
        Timber.d("getId: stored deviceId= %s", deviceId)

        if (deviceId == null) {
            Timber.d("getId: generate new deviceId")

            val trackId = SharedPrefs.getPersistInstance()["trackId", null] ?: "unknown"
            // For a trackId of "abc" at time 1700000000000 this gives "abc:1700000000000"; once
            // stored, later calls return it unchanged.
            deviceId = "$trackId:${System.currentTimeMillis()}"

            SharedPrefs.getInstance()["rl_user_id"] = deviceId
            SharedPrefs.getInstance()["rl_password"] = null
        }

        Timber.d("getId: result= %s", deviceId)
        return deviceId
    }
}
