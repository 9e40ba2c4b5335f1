/*
 * Supplies an advertising identifier that is stored encrypted in a cache and fetched only when the
 * cache is empty. On a miss it queries Google Play services on the IO dispatcher. It falls back to
 * a random UUID when the lookup throws, when ad tracking is limited, or when the id is all zeros.
 */
package ru.melrivio

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdvertisingIdProvider(
    private val context: Context,
    private val advertisingIdCache: AdvertisingIdStore,
    private val idCipher: AesCipher
) : SuspendStringProvider {

    override suspend fun getString(): String {
        if (advertisingIdCache.get() == null) {
            val id = fetchAdvertisingId() ?: UUID.randomUUID().toString()
            advertisingIdCache.saveAdvertisingId(idCipher.encrypt(id))
        }
        // This reads the cache again instead of reusing id, so the caller always gets the
        // decrypted stored value. If the cache still holds nothing, the result is an empty string.
        return advertisingIdCache.get()?.let { idCipher.decrypt(it) }.orEmpty()
    }

    private suspend fun fetchAdvertisingId(): String? = withContext(Dispatchers.IO) {
        try {
            val advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            advertisingInfo.id.takeUnless { advertisingInfo.isLimitAdTrackingEnabled || it == ZERO_AD_ID }
        } catch (e: Throwable) {
            AdsLogger.warn(e)
            null
        }
    }

    private companion object {
        private const val ZERO_AD_ID = "00000000-0000-0000-0000-000000000000"
    }
}
