/*
 * Sends the AppMetrica device ID hash, together with the stored trackId, to the stat API and
 * records success in persistent prefs. reportDeviceId asks the identifier for the ID and reads
 * trackId from prefs inside the callback. It then enqueues saveDeviceTrackerInfo and, only when
 * the result is successful, stores trackId under reportedTrackId so that later calls skip the
 * whole chain. Failures are logged to the stat manager and leave that key unset, so the next call
 * tries again.
 */
package ru.jaltanor.mobile._new.core.identification.trackers

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.recommendations.SimpleResult
import ru.jaltanor.mobile.utils.SharedPrefs
import timber.log.Timber

@Singleton
class TrackerIdentifierReporter @Inject constructor(
    private val retrofitManager: RetrofitManager,
    private val context: Context,
) {

    /**
     * Fixed at construction; every getDeviceId call delegates to this AppMetrica-backed
     * identifier.
     */
    private val currentIdentifier: ITrackerIdentifier = YandexTrackerIdentifier(context)

    public fun getDeviceId(listener: IDeviceIdListener) {
        currentIdentifier.getDeviceId(listener)
    }

    public fun reportDeviceId() {
        val reportedTrackId: String? = SharedPrefs.getPersistInstance()
            .get("reportedTrackId", null)
            
        // Only emptiness is checked, so once any trackId is stored as reported, a later, different
        // trackId is never sent.
        if (reportedTrackId.isNullOrEmpty()) {
            getDeviceId(object: IDeviceIdListener {
                override fun onDeviceIdReceived(deviceId: String?) {
                    // With no device ID or no trackId, nothing is sent and nothing is stored, so a
                    // later call starts over.
                    if (deviceId == null) return
        
                    val trackId: String? = SharedPrefs.getPersistInstance()
                        .get("trackId", null)
        
                    if (trackId == null) return
                    
                    val req: Call<BaseResultResponse<SimpleResult>>? = retrofitManager.statApi.saveDeviceTrackerInfo(
                        deviceId,
                        trackId,
                    )
                    // When the call object is null, nothing is sent and no callback runs.
                    req?.enqueue(object : Callback<BaseResultResponse<SimpleResult>>{
        
                        override fun onResponse(
                            call: Call<BaseResultResponse<SimpleResult>>,
                            response: Response<BaseResultResponse<SimpleResult>>
                        ) {
                            Timber.d("Reported id: ${trackId}")
                            
                            // Retrofit calls onResponse for HTTP error codes too; a missing body
                            // or a false result is treated as a failure here.
                            val success: Boolean = response.body()?.result?.isSuccess == true
        
                            if (success) {
                                SharedPrefs.getPersistInstance()
                                    .set("reportedTrackId", trackId)
                            } else {
                                Fotostrana.getStatManager().metricaError(
                                    "Request: saveDeviceTrackerInfo", response
                                )
                            }
                        }
        
                        override fun onFailure(call: Call<BaseResultResponse<SimpleResult>>, t: Throwable) {
                            Timber.d("onFailure: id: $trackId")
                            
                            Fotostrana.getStatManager().metricaError(
                                "Request: saveDeviceTrackerInfo", t
                            )
                        }
                    })
                }
            })
        }
    }

}
