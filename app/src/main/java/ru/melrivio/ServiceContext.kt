package ru.melrivio

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * Shared dependencies for services: the Android context, the JSON codec and debugChecker.
 */
internal interface ServiceContext : AdMarker {
    val debugChecker: EnabledChecker
    val context: Context
    val json: Json
}
