/*
 * Wraps Firebase Remote Config as an injected singleton. init applies settings and XML defaults,
 * then fetches and activates with up to three tries, and afterwards reports A/B test groups and
 * listens for real-time updates. Typed getters read values by ConfigField and throw when the
 * field's declared type differs from the getter's. Keys starting with ab_test have no enum entry;
 * they are found by prefix, parsed from JSON and sent to the stat manager.
 */
package ru.jaltanor.mobile._new.core.utils.config

import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.utils.config.data.UserGroup
import timber.log.Timber

@Singleton
class RemoteConfig @Inject constructor() {

    /**
     * Keys with this prefix are treated as A/B test descriptors, both when reporting groups and
     * when deciding whether a real-time update needs a new report.
     */
    private val AB_TEST_PREFFIX: String = "ab_test"
    private val FETCH_TRY_LIMIT: Int = 3

    /**
     * Starts true; the finished fetch sequence sets it to true if the last attempt failed and
     * false if it succeeded.
     */
    var isDefaultConfig = true

    private var logEnabled: Boolean = false

    /**
     * Counts attempts in the current fetch sequence; init resets it so each init gets its own
     * three tries.
     */
    private var fetchTryCounter = 0

    private fun fetch(fetchListener: (task: Task<Boolean>) -> Unit) {
        fetchTryCounter++
        Firebase.remoteConfig.fetch()
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            log("Fetch result. Success = ${task.isSuccessful}. Try = ${fetchTryCounter}")
            // Stops on success or at the limit: after two failures, the third attempt's task is
            // passed on whatever its outcome. A retry starts at once from inside the completion
            // callback, with no delay.
            if (task.isSuccessful || fetchTryCounter >= FETCH_TRY_LIMIT) {
                fetchListener.invoke(task)
            } else {
                fetch(fetchListener)
            }
        }
    }

    fun init(updateListener: (success: Boolean) -> Unit) {
        log("Init")
        fetchTryCounter = 0
        Firebase.remoteConfig.run {
            setConfigSettingsAsync(remoteConfigSettings {
                // 60 minutes converts to 3600 seconds; fetches inside that window may be answered
                // from the cached result instead of the server.
                minimumFetchIntervalInSeconds = TimeUnit.MINUTES.toSeconds(60)
            })
            setDefaultsAsync(R.xml.remote_config_defaults)
            // This callback runs once per init, after the final attempt, so updateListener
            // receives a single success flag.
            fetch {
                log("Fetch finish.")
                isDefaultConfig = !it.isSuccessful
                updateListener.invoke(it.isSuccessful)
                reportAbTests()
                applyAppSettings()
            }

            addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    log("ConfigUpdateListener: onUpdate. Keys = ${configUpdate.updatedKeys}")
                    // Updated values become readable only after activate; A/B groups are reported
                    // again only when a changed key has the ab_test prefix.
                    activate().addOnCompleteListener {
                        if (configUpdate.updatedKeys.any { it.startsWith(AB_TEST_PREFFIX) })
                            reportAbTests()
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    log("ConfigUpdateListener: onError. ${error.message}")
                }
            })
        }
    }

    private fun reportAbTests() {
        val abTestKeys = getAbTestKeys()
        val groupsMap = HashMap<String, Any>()
        abTestKeys.forEach { abTestField ->
            getString(abTestField).also { testData ->
                log("AbTest[$abTestField]: $testData")
                // This calls the private String overload, so no ConfigField type check applies;
                // blank values are skipped, and JSON that fails to parse or an invalid group adds
                // nothing to the map.
                if (testData.isNotNullAndBlank())
                    try {
                        val abtestData = Gson().fromJson(testData, UserGroup::class.java)
                        log("Parsed abTest: valid = ${abtestData.isValid()}\n$abtestData")
                        if (abtestData.isValid()) {
                            // Example: id 5, name Onb, groupId 2 and groupName B give the key [5]
                            // FRC: Onb with the value [2] B.
                            groupsMap[
                                "[${abtestData.id}] FRC: ${abtestData.name}"
                            ] = "[${abtestData.groupId}] ${abtestData.groupName}"
                        }
                    } catch (e: Exception) {

                    }
            }
        }
        // Nothing is sent when no valid group was parsed.
        if (groupsMap.isNotEmpty()) {
            Fotostrana.getStatManager().metricaEventIfChanged(
                "FRC#A/B-testing",
                "#A/B-testing",
                groupsMap
            )
        }
    }

    fun getInstallationToken(success: (token: String) -> Unit) {
        // false requests the token without forcing a refresh; success runs only when the task
        // succeeds with a non-null token, and on failure the caller gets no callback.
        FirebaseInstallations.getInstance().getToken(false)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.token?.also { success.invoke(it) }
                    log("Installations Installation auth token: " + task.result?.token)
                } else {
                    log("Installations Unable to get Installation auth token")
                }
            }

    }

    fun getBoolean(field: ConfigField): Boolean {
        checkTypeAndThrow(field, ConfigTypes.Boolean)
        return Firebase.remoteConfig.getBoolean(field.firebaseFieldName).also {
            Timber.d("getBoolean: ${field.firebaseFieldName} = $it")

        }
    }

    fun getString(field: ConfigField): String {
        checkTypeAndThrow(field, ConfigTypes.String)
        return Firebase.remoteConfig.getString(field.firebaseFieldName)
    }

    fun getJson(field: ConfigField): String {
        checkTypeAndThrow(field, ConfigTypes.Json)
        return Firebase.remoteConfig.getString(field.firebaseFieldName)
    }

    fun getLong(field: ConfigField): Long {
        checkTypeAndThrow(field, ConfigTypes.Long)
        return Firebase.remoteConfig.getLong(field.firebaseFieldName)
    }

    fun getByPrefix(prefix: String) = Firebase.remoteConfig.getKeysByPrefix(prefix)

    /**
     * Inline and reified so that T's class is available to Gson at runtime; only Json fields are
     * accepted, and the stored string is deserialized into T.
     */
    inline fun <reified T> get(field: ConfigField): T {
        if (field.type != ConfigTypes.Json)
            throw ClassCastException("Wrong remote config field type. Expected ${field.type} but was fetch as ${ConfigTypes.Json}")

        return Gson().fromJson(Firebase.remoteConfig.getString(field.firebaseFieldName), T::class.java)
    }

    /**
     * Builds a snapshot keyed by Firebase parameter name: every ConfigField read through its typed
     * getter, plus every ab_test key as a raw string.
     */
    fun getAll(): Map<String, Any> {
        val fields = mutableMapOf<String, Any>()
        ConfigField.values().forEach { field ->
            fields[field.firebaseFieldName] = when (field.type) {
                ConfigTypes.Boolean -> getBoolean(field)
                ConfigTypes.String -> getString(field)
                ConfigTypes.Long -> getLong(field)
                ConfigTypes.Json -> getJson(field)
            }
        }
        getAbTestKeys().forEach { key ->
            fields[key] = getString(key)
        }
        return fields
    }

    private fun getAbTestKeys(): Set<String> {
        return getByPrefix(AB_TEST_PREFFIX)
    }

    /**
     * Reads any key by name without a type check; used for ab_test keys, which have no
     * ConfigField.
     */
    private fun getString(field: String): String {
        return Firebase.remoteConfig.getString(field)
    }

    /**
     * Example: getString(OnbVipCloseDelay) throws here, because that field is declared Long,
     * before Firebase is queried.
     */
    private fun checkTypeAndThrow(field: ConfigField, configType: ConfigTypes) {
        if (field.type != configType)
            throw ClassCastException("Wrong remote config field type. Expected ${field.type} but was fetch as $configType")
    }

    private fun log(string: String) {
        if (logEnabled)
            Timber.d(string)
    }

    private fun applyAppSettings() {
    }
}
