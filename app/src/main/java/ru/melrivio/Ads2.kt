/*
 * Holds process-wide SDK state. init builds the dependency resolver once, finds optional mediation
 * components by reflection, starts analytics and clears the on-disk cache. getSdk returns the
 * resolver or throws if init has not run, so init must come first. setLoggingEnabled also passes
 * the flag to any mediation components found.
 */
package ru.melrivio

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import ru.melrivio.mediation.MediationComponent

object Ads2 {

    private var sdk: DependencyResolver? = null
    private var initialized = false
    private var loggingEnabled = false
    val isLoggingEnabled: Boolean
        get() = loggingEnabled

    internal fun getSdk(): DependencyResolver {
        return sdk ?: requireSdk()
    }

    var mediationComponents: List<MediationComponent>? = null

    private fun initMediation(context: Context) {
        val components = listOf("Yandex", "MyTarget")
        // Each name maps to class ru.melrivio.mediation.<name>Component with a (Context, String)
        // constructor, given the lowercased name. Any exception (missing class, wrong constructor,
        // failed cast) is logged and yields null, so that component is skipped.
        components.mapNotNull { name ->
            try {
                val constructor = Class.forName("ru.melrivio.mediation.${name}Component")
                    .getConstructor(Context::class.java, String::class.java)
                (constructor.newInstance(context, name.lowercase()) as MediationComponent).also {
                    AdsLogger.debug("Mediation component for $name was found")
                }
            } catch (e: Exception) {
                AdsLogger.debug("Mediation component for $name isn't present. ${e.message}")
                null
            }
        }.also { mediationComponents = it }.forEach { component ->
            component.init {
                AdsLogger.debug("(${component.mediationKey}) ads was initialized")
            }
        }
    }


    fun init(context: Context, onInitializationCompleted: () -> Unit) {
        // Later calls return at once and never invoke their callback.
        if (initialized) return
        initialized = true
        // sdk must be set before the cache cleanup below, which resolves DatabaseProvider through
        // getSdk.
        sdk = DependencyResolver(
            ContextInfo(context),
            createNetworkComponent(),
            createComponent(),
            createCacheComponent()
        )
        initMediation(context)
        AnalyticsManager.start(context) {
            onInitializationCompleted.invoke()
            AdsLogger.info("Sdk is initialized.")
            AnalyticsManager.track(AnalyticsEvent.SdkInitEvent())
        }.also {
            // Runs right after AnalyticsManager.start returns, not inside its completion callback.
            // SimpleCache.delete removes the cache files and their database index, then the
            // directory itself is removed.
            val cacheDir = getCacheFile(context)
            SimpleCache.delete(cacheDir, this.getSdk().resolve(DatabaseProvider::class))
            cacheDir.deleteRecursively()
        }
    }

    fun setLoggingEnabled(enableLogging: Boolean) {
        loggingEnabled = enableLogging
        mediationComponents?.forEach { component ->
            component.enableLogging(enableLogging)
        }
    }

    /**
     * Unlike setLoggingEnabled, this does not forward the flag to mediation components.
     */
    fun setLogging(enabled: Boolean) {
        loggingEnabled = enabled
    }

    /**
     * Always throws; the return type only lets getSdk use it after the elvis.
     */
    internal fun requireSdk(): DependencyResolver {
        throw Exception("Sdk wasn't initialized. Use Ads.init(context)")
    }

}
