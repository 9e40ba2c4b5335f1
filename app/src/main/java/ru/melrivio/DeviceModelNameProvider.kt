/*
 * Returns the device model with the manufacturer name stripped from its start, only when it
 * matches exactly.
 */
package ru.melrivio

import android.os.Build

internal class DeviceModelNameProvider : DeviceNameProvider {
    override fun getDeviceName(): String {
        val manu = Build.MANUFACTURER
        return Build.MODEL.removePrefix(manu)
    }
}
