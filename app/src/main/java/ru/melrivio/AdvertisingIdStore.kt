/*
 * Contract for saving, replacing or reading an optional advertising ID.
 */
package ru.melrivio

interface AdvertisingIdStore {
    fun saveAdvertisingId(id: String?)
    fun get(): String?
}
