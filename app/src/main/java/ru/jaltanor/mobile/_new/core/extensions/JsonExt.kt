/*
 * Gson helpers that parse strings and read JsonElement and JsonObject values, turning parse errors
 * and type mismatches into null. The field getters return defaultValue only when the key is
 * absent. A present key with a wrong or null value gives null, except in getJsonString, which
 * falls back to the default then too.
 */
package ru.jaltanor.mobile._new.core.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * Input that parses but is not an object, such as "[1]", throws in asJsonObject. That is caught,
 * so error runs and the result is null.
 */
fun String.parseJsonObject(error: (Exception) -> Unit = { }) = try {
    JsonParser.parseString(this).asJsonObject
} catch (e: Exception) {
    error(e)
    null
}

/**
 * The anonymous TypeToken keeps the full reified type, so generic targets like List<Item> parse
 * with their element type. The error lambda's result is discarded, and a failure always yields
 * null.
 */
inline fun <reified Response> String.parseJson(
    gson: Gson,
    error: (Exception) -> Response? = { null }
) = try {
    gson.fromJson<Response>(this, object : TypeToken<Response>() {}.type)
} catch (e: Exception) {
    error(e)
    null
}

/**
 * Only objects give text; an array or primitive throws and yields null.
 */
fun JsonElement.asJsonStringOrNull() = try {
    asJsonObject?.toString()
} catch (e: Exception) {
    null
}

fun JsonElement.asStringOrNull() = try {
    if(isJsonPrimitive) asString else null
} catch (e: Exception) {
    null
}

/**
 * A non-numeric primitive like "abc" throws NumberFormatException and yields null, while "12"
 * gives 12. JsonNull is not a primitive, so it gives null.
 */
fun JsonElement.asIntOrNull() = try {
    if(isJsonPrimitive) asInt else null
} catch (e: Exception) {
    null
}

fun JsonElement.asLongOrNull() = try {
    if(isJsonPrimitive) asLong else null
}  catch (e: Exception) {
    null
}

/**
 * For example, {"a":"5"} gives 5, {"a":null} gives null even with defaultValue 3, and a missing
 * "a" gives 3.
 */
fun JsonObject.getInt(tag: String, defaultValue: Int? = null) = if(has(tag)) {
    val item = get(tag)
     item.asIntOrNull()
} else defaultValue

fun JsonObject.getLong(tag: String, defaultValue: Long? = null) = if(has(tag)) {
    val item = get(tag)
    item.asLongOrNull()
} else defaultValue

fun JsonObject.getString(tag: String, defaultValue: String? = null) = if(has(tag)) {
    val item = get(tag)
    item.asStringOrNull()
} else defaultValue

fun JsonObject.getJsonString(tag: String, defaultValue: String? = null) = if(has(tag)) {
    val item = get(tag)
    item.asJsonStringOrNull() ?: defaultValue
} else defaultValue
