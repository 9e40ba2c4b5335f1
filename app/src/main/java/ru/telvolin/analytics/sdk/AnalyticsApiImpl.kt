/*
 * Routes public analytics calls to three collaborators: web-session lookups go to
 * SessionController, event and location tracking go to AnalyticsTracker, and configuration is
 * spread over the controller, the tracker and TrackerStorage. Construction applies the initial
 * config and then starts the tracker. Config updates run on coroutines chained through
 * lastConfigJob, so each update's session, logger, network, storage-limit and extras steps finish
 * before the next update begins. The deprecated config type is converted to MtsAnalyticsConfig2
 * and joins the same chain.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/**
 * Internal implementation of the Analytics API.
 */
internal class AnalyticsApiImpl(
  analyticsConfig: MtsAnalyticsConfig2,
  private val tracker: AnalyticsTracker,
  private val sessionController: SessionController,
  private val emitter: TrackerStorage,
  private val dispatchers: AnalyticsDispatchers,
) : MtsAnalyticsApi {

  /**
   * Tail of the config-update chain; it is null until the first updateConfig call, which the init
   * block makes.
   */
  private var lastConfigJob: Job? = null

  init {
    Log.v("MTS_ANALYTICS", "Init analytics api")
    // updateConfig only launches the work, so startTracker below runs without waiting for the
    // config to be applied.
    updateConfig(analyticsConfig)
    startTracker()
  }

  fun startTracker() {
    tracker.start()
  }

  // region ws

  override suspend fun getWebSessionQueryItemAsync(url: String) = sessionController.getWebSessionQueryItemAsync(url)

  @Throws(InterruptedException::class)
  override fun getWebSessionQueryItemBlocking(url: String): String = sessionController.getWebSessionQueryItemBlocking(url)

  // endregion

  // region track

  override fun sendAuthenticationEvent(ssoState: String, authValue: String?) = tracker
    .sendAuthenticationEvent(
      ssoState = ssoState,
      authValue = authValue
    )

  override fun setLocation(location: Location) = tracker.setLocation(location)

  override fun track(event: Event) = tracker.track(event)

  /**
   * toV2 is called with MTSAnalytics as receiver scope, and the result enters the same ordered
   * update chain as the newer overload.
   */
  @Deprecated("Please use: updateConfig(config: MtsAnalyticsConfig2)")
  override fun updateConfig(config: MtsAnalyticsConfig) =
    updateConfig(with(MTSAnalytics) { config.toV2() })


  override fun setLocation(latitude: Double?, longitude: Double?) = tracker.setLocation(
    latitude = latitude,
    longitude = longitude
  )

  override fun track(event: Event2) = tracker.track(event)

  @Synchronized
  override fun updateConfig(config: MtsAnalyticsConfig2) {
    // Each call starts its own coroutine, which waits for the previous update to finish, so
    // updates are applied in call order.
    val previous = lastConfigJob
    lastConfigJob = CoroutineScope(Job() + dispatchers.dispatcher()).launch {
      // Waiting on the previous job before any apply step stops, for example, an older storage
      // limit from overwriting a newer one.
      previous?.join()
      sessionController.applyConfig(
        // Mask 8 keeps the default lifetime.
        SessionConfiguration(config.activeTimeout, config.backgroundTimeout, 0, 8)
      )
      tracker.handle(
        LoggerConfig(config.logLevel, config.loggerDelegate, config.crashReportingEnabled)
      )
      emitter.updateNetworkConfig(
        NetworkConfiguration(flowId = config.flowId, networkTrafficEnabled = config.networkTrafficEnabled)
      )
      emitter.updateConfig(EmitterConfig(config.eventStorageLimit))

      // Extras carry five of the config values under their field names; flowId, logLevel and
      // loggerDelegate are not among them.
      val configMap = HashMap<String, Any>()
      configMap["crashReportingEnabled"] = config.crashReportingEnabled
      configMap["networkTrafficEnabled"] = config.networkTrafficEnabled
      configMap["eventStorageLimit"] = config.eventStorageLimit
      configMap["activeTimeout"] = config.activeTimeout
      configMap["backgroundTimeout"] = config.backgroundTimeout

      emitter.setExtras(configMap)
    }
  }

  override fun track(eventName: String) = tracker.track(eventName)

  override fun track(eventName: String, key: String, value: Any?) = tracker.track(
    eventName = eventName,
    key = key,
    value = value
  )

  override fun track(eventName: String, vararg pair: Pair<String, Any?>) = tracker.track(
    eventName = eventName,
    pairs = *pair
  )

  override fun track(eventName: String, map: Map<String, Any?>) = tracker.track(
    eventName = eventName,
    attributes = map,
  )
  // endregion
}
