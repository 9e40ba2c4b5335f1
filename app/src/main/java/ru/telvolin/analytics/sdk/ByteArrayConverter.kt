/*
 * Converts an EmitterEvent to a JSON object in bytes and back. A round trip keeps null values and
 * turns other non-primitive values into strings.
 */
package ru.telvolin.analytics.sdk

import org.json.JSONObject

/**
 * Room type converter of the event BLOB columns: an [EmitterEvent] as UTF-8 JSON. Parameter
 * values are kept as JSON values (strings, numbers, booleans), anything else as its string.
 */
class ByteArrayConverter {
  companion object {
    @JvmStatic
    fun toBytes(event: EmitterEvent?): ByteArray? {
      // A null event stays null, so the column holds SQL NULL.
      if (event == null) return null
      val params = event.eventParams
      val dimensions = JSONObject()
      params.customDimensions.forEach { (key, value) ->
        dimensions.put(key, when (value) {
          // JSONObject.put with a null value removes the key, so JSONObject.NULL is used to keep
          // the key with an explicit null.
          null -> JSONObject.NULL
          is String, is Number, is Boolean -> value
          else -> value.toString()
        })
      }
      return JSONObject()
        .put("id", event.id)
        .put("timestamp", event.timestamp)
        .put("eventName", params.eventName)
        .put("eventType", params.eventType)
        .put("screenName", params.screenName ?: JSONObject.NULL)
        .put("errMsg", params.errMsg ?: JSONObject.NULL)
        .put("params", dimensions)
        .toString()
        .toByteArray(Charsets.UTF_8)
    }

    @JvmStatic
    fun fromBytes(bytes: ByteArray?): EmitterEvent {
      // Null bytes parse as "{}". Missing fields then give an event with an empty name, type and
      // id, and timestamp 0.
      val json = JSONObject(String(bytes ?: "{}".toByteArray(), Charsets.UTF_8))
      val dimensions = HashMap<String, Any?>()
      // JSONObject.NULL is mapped back to a Kotlin null.
      json.optJSONObject("params")?.let { params ->
        params.keys().forEach { key -> dimensions[key] = params.get(key).takeIf { it != JSONObject.NULL } }
      }
      // isNull is also true for a missing key, so an absent or null screenName or errMsg reads
      // back as null rather than as the text optString returns.
      return EmitterEvent(
        eventParams = EventParams(
          eventName = json.optString("eventName"),
          eventType = json.optString("eventType"),
          screenName = json.optString("screenName").takeIf { !json.isNull("screenName") },
          errMsg = json.optString("errMsg").takeIf { !json.isNull("errMsg") },
          customDimensions = dimensions,
        ),
        id = json.optString("id"),
        timestamp = json.optLong("timestamp"),
      )
    }
  }
}
