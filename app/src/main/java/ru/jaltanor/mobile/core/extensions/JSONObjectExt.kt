package ru.jaltanor.mobile.core.extensions

import org.json.JSONObject

/**
 * Int.MAX_VALUE marks a miss, so a stored Int.MAX_VALUE also gives null.
 */
fun JSONObject.getIntOrNull(name: String): Int? = if (has(name))  optInt(name, Int.MAX_VALUE).takeIf { it != Int.MAX_VALUE } else null
/**
 * Blank strings and JSON null count as absent.
 */
fun JSONObject.getStringOrNull(name: String): String? = if (!isNull(name)) optString(name).takeIf { it.isNotBlank() } else null
