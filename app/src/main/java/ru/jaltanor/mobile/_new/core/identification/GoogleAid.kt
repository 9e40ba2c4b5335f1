/*
 * Fetches the advertising id on a background thread and caches it in _data. The callback is then
 * run through a main-looper handler. An id with limited ad tracking, a null id or a failed lookup
 * is replaced by a random UUID marked not real. The null and failure cases also send a stat event.
 * Once a value is cached, later calls return it at once on the caller's thread, without a new
 * lookup.
 */
package ru.jaltanor.mobile._new.core.identification

import android.os.Handler
import android.os.Looper

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.UUID

import kotlin.concurrent.thread

import ru.jaltanor.mobile.Fotostrana

import timber.log.Timber

object GoogleAid {

    /**
     * real is true only for an id read while ad tracking is not limited. Fake ids are fresh random
     * UUIDs.
     */
    data class Data(val id: String, val real: Boolean) {
        companion object {
            fun real(id: String): Data = Data(id,true)
            fun fake(): Data = Data(UUID.randomUUID().toString(), false)
        }
    }

    private var _data: Data? = null
    /**
     * Until a result is cached, each read builds a new random UUID, so two reads can differ.
     */
    val data: Data
        get() = _data ?: Data.fake()

    private var handler: Handler? = null

    fun getAid(success: (Data) -> Unit) {
        // if already received
        if (_data != null) {
            success(data)
            return
        }

        // The main-looper handler makes success run on the UI thread. Every call made before a
        // value is cached replaces it and starts another lookup thread.
        handler = Handler(Looper.getMainLooper())
        thread {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(Fotostrana.getAppContext())
                val id = adInfo.id

                if (id != null) {
                    // Check if the user has opted out of ad tracking
                    if (adInfo.isLimitAdTrackingEnabled) {
                        Timber.d("Aid received: LIMITED $id")
                        _data = Data.fake()
                        Timber.d("Aid received: FAKE $data")
                    } else {
                        _data = Data.real(id)
                        Timber.d("Aid received: REAL $data")
                    }
                    // When handler is set, post returns a non-null Boolean, so the thread ends
                    // here after scheduling the callback.
                    if (handler?.post {
                            success(data)
                        } != null) {
                        return@thread
                    }
                }

                // AID is null or there is no handler
                _data = Data.fake()
                Timber.d("Aid null: FAKE $data")

                handler?.post {
                    Fotostrana.getStatManager().metricaEvent("GET_GAID_NULL")
                    success(data)
                }

            } catch (t: Throwable) {
                // Any Throwable from the lookup caches a fake id, so later calls reuse that fake
                // instead of retrying.
                _data = Data.fake()
                Timber.d("Aid error: FAKE = $data\n${t.localizedMessage}")

                handler?.post {
                    Fotostrana.getStatManager().metricaError("GET_GAID_ERROR", t)
                    success(data)
                }
            }
        }
    }
}
