/*
 * Exposes a mediation network's key, its ad repository, initialization and logging switch.
 */
package ru.melrivio.mediation

interface MediationComponent {
    fun init(onDone: () -> Unit)
    val mediationKey: String
    val repository: MediationAdsRepository
    fun enableLogging(enableLogging: Boolean)
}
