package ru.telvolin.analytics.sdk

import android.content.Context
import android.content.pm.PackageManager
import androidx.room.Room
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/**
 * Builds one tracker instance: the Room database, the emitter with its repositories and the
 * public api. The main process tracks events; other processes get the EmptyTracker.
 *
 * The servers are reached at the URL of the system property "stubserver.url", else of the app's
 * manifest meta-data [SERVER_URL_META_DATA] (a server on this machine); with neither, at the
 * endpoints of the network config.
 */
internal class AnalyticsComponent(
    context: Context,
    config: MtsAnalyticsConfig2,
    launchId: String,
    processInfo: ProcessUtils.ProcessInfo,
) {
    private val appContext: Context = context.applicationContext ?: context
    private val dispatchers = AnalyticsDispatchers()

    /** One database per flow: each flow keeps its own events and config. */
    private val database: AnalyticsDatabase =
        Room.databaseBuilder(appContext, AnalyticsDatabase::class.java, databaseName(config.flowId)).build()

    private val eventsRepository = CommonEventsRepository(database.getEventDao())

    private val emitter = EventEmitter(
        commonEventsRepo = eventsRepository,
        errorEventsRepo = ErrorEventsRepository(database.getErrorEventsTableDao()),
        configRepository = EmitterConfigRepository(database.getEmitterConfigTableDao()),
        autoDataRepository = AutoDataRepository(appContext),
        networkRepository = NetworkRepository(
            NetworkConfigRepository(
                database.getNetworkConfigDao(),
                dispatchers,
                NetworkDataSource(serverUrl(appContext)),
                ConnectionStateSource(appContext),
            )
        ),
        sessionRepository = SessionRepository(database.getSessionDao(), database.getSessionConfigDao(), database.getSessionWithRemovedEventDao()),
        dispatchers = dispatchers,
        elapsedTimeSource = ElapsedTimeSource(),
        timeSource = SystemClock(),
        buildConfig = BuildConfig2(),
    )

    private val tracker: AnalyticsTracker =
        if (processInfo.isMainProcess) AnalyticsTrackerImpl(eventsRepository, emitter, dispatchers) else EmptyTracker()

    val analyticsApi: Lazy<MtsAnalyticsApi> = lazy {
        AnalyticsApiImpl(config, tracker, SessionControllerImpl(), emitter, dispatchers)
    }

    private fun serverUrl(context: Context): String? = System.getProperty(SERVER_URL_PROPERTY)
        ?: runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(SERVER_URL_META_DATA)
        }.getOrNull()

    companion object {
        fun databaseName(flowId: String) = "telvolin_analytics_$flowId.db"
        const val SERVER_URL_PROPERTY = "stubserver.url"
        const val SERVER_URL_META_DATA = "ru.telvolin.analytics.sdk.SERVER_URL"
    }
}
