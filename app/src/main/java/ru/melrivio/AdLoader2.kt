/*
 * Declares one suspending call that loads an ad for a descriptor and reports to a listener.
 */
package ru.melrivio

interface AdLoader2 {
    suspend fun loadAd(adRequest: AdDescriptor, listener: AdsListener)
}
