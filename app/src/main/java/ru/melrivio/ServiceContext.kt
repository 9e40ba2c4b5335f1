package ru.melrivio

import android.content.Context
import kotlinx.serialization.json.Json

/**
 * Shared dependencies for services: the Android context, the JSON codec and requestStore.
 */
internal interface ServiceContext : AdMarker {
    val requestStore: EnabledChecker
    val context: Context
    val json: Json
}
