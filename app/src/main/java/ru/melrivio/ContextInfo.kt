package ru.melrivio

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * The module of process-wide values: the application context, the JSON codec and the debug switch.
 */
internal class ContextInfo(override val context: Context) : ServiceContext {
    override val debugChecker: EnabledChecker = AdsDisabled()
    override val json: Json = Json { ignoreUnknownKeys = true }
}
