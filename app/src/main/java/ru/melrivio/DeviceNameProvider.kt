/*
 * Supplies a device name string to code that needs one.
 */
package ru.melrivio

internal interface DeviceNameProvider {
    fun getDeviceName(): String
}
