/*
 * Gson and OkHttp helpers: lenient JSON readers that turn parse or type failures into null or a
 * caller default, a generic typed deserializer, and TLS setup for an OkHttp builder.
 */
@file:JvmName("UtilsKt")

package ru.jaltanor.bart.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

// Iterates over a copy, so the action may modify the source collection.
internal fun <I> Iterable<I>.forEachCopy(
    action: (I) -> Unit
) = toMutableList().forEach(action)

// Iterates over a copy, so the action may modify the source map.
internal fun <K, V> Map<out K, V>.forEachCopy(
    action: (Map.Entry<K, V>) -> Unit
) = toMutableMap().forEach(action)

internal fun OkHttpClient.Builder.trustAllCerts(): OkHttpClient.Builder {
    val trustManagerFactory = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm()
    )
    // A null KeyStore makes the factory use the platform's default trust store.
    trustManagerFactory.init(null as KeyStore?)
    val trustManager = trustManagerFactory.trustManagers
        .filterIsInstance<X509TrustManager>()
        .first()
    val sslContext = SSLContext.getInstance("TLS")
    sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
    val sslSocketFactory = sslContext.socketFactory
    sslSocketFactory(
        sslSocketFactory,
        trustManager
    )
    return this
}

internal fun String.parseJsonObject(
    error: (Exception) -> Unit = {}
): JsonObject? = try {
    // asJsonObject throws when the text is an array or primitive, so that case also reaches the
    // error callback and yields null.
    JsonParser.parseString(this).asJsonObject
} catch (ex: Exception) {
    error(ex)
    null
}

/**
 * The reified type and anonymous TypeToken keep generic arguments such as List<Foo>, which a class
 * literal would erase.
 */
internal inline fun <reified Response> String.parseJson(gson: Gson): Response = gson.fromJson(
    this, object : TypeToken<Response>() {}.type
)

/**
 * Returns the serialized text of an object element; arrays, primitives and JsonNull give null.
 */
internal fun JsonElement.asJsonStringOrNull(): String? = if (isJsonObject) {
    try {
        asJsonObject
    } catch (_: Exception) {
        null
    }
} else {
    null
}?.toString()

/**
 * Numbers and booleans come back in string form; JsonNull is not a primitive, so it gives null.
 */
internal fun JsonElement.asStringOrNull(): String? = if (isJsonPrimitive) {
    try {
        asString
    } catch (_: Exception) {
        null
    }
} else {
    null
}

/**
 * A non-numeric string such as "abc" throws NumberFormatException and becomes null.
 */
internal fun JsonElement.asIntOrNull(): Int? = if (isJsonPrimitive) {
    try {
        asInt
    } catch (_: Exception) {
        null
    }
} else {
    null
}

internal fun JsonElement.asLongOrNull(): Long? = if (isJsonPrimitive) {
    try {
        asLong
    } catch (_: Exception) {
        null
    }
} else {
    null
}

/**
 * A key whose value is present but not an int falls back like a missing key, so {"a":"x"} with
 * default 0 gives 0.
 */
internal fun JsonObject.getInt(tag: String, defaultValue: Int? = null): Int? = if (has(tag)) {
    val element = get(tag)
    element.asIntOrNull() ?: defaultValue
} else {
    defaultValue
}

internal fun JsonObject.getLong(tag: String, defaultValue: Long? = null): Long? = if (has(tag)) {
    val element = get(tag)
    element.asLongOrNull() ?: defaultValue
} else {
    defaultValue
}

internal fun JsonObject.getString(tag: String, defaultValue: String? = null): String? = if (has(tag)) {
    val element = get(tag)
    element.asStringOrNull() ?: defaultValue
} else {
    defaultValue
}

internal fun JsonObject.getJsonString(tag: String, defaultValue: String? = null): String? = if (has(tag)) {
    val element = get(tag)
    element.asJsonStringOrNull() ?: defaultValue
} else {
    defaultValue
}
