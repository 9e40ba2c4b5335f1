/*
 * Converts loosely typed values to and from JSON with kotlinx.serialization. Decoding accepts one
 * primitive or an array of primitives and returns strings, booleans, numbers or null. Encoding
 * writes primitives directly and encodes collections and arrays element by element with this same
 * serializer. Any other value is written as its string form.
 */
package ru.melrivio

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

internal object JsonAnySerializer : KSerializer<Any?> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Any")

    override fun deserialize(decoder: Decoder): Any? {
        // Works only with the JSON format; any other decoder makes this cast throw
        // ClassCastException.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        return if (element is JsonArray) {
            // Each array element must be a primitive; a nested array or object makes jsonPrimitive
            // throw.
            element.map { it.jsonPrimitive.toPrimitiveValue() }
        } else {
            element.jsonPrimitive.toPrimitiveValue()
        }
    }

    private fun JsonPrimitive.toPrimitiveValue(): Any? {
        if (isString) return content
        // Numbers are tried narrowest first: 7 becomes Int, 3000000000 becomes Long and 2.5
        // becomes Float; JSON null gives null.
        return booleanOrNull ?: intOrNull ?: longOrNull ?: floatOrNull
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        when (value) {
            null -> encoder.encodeNull()
            is String -> encoder.encodeString(value)
            is Int -> encoder.encodeInt(value)
            is Long -> encoder.encodeLong(value)
            is Float -> encoder.encodeFloat(value)
            is Double -> encoder.encodeDouble(value)
            is Boolean -> encoder.encodeBoolean(value)
            is Collection<*> -> encoder.encodeSerializableValue(
                serializer = ArraySerializer(Any::class, this),
                value = value.toTypedArray()
            )

            is Array<*> -> encoder.encodeSerializableValue(
                serializer = ArraySerializer(Any::class, this),
                value = value.toList().toTypedArray()
            )

            else -> encoder.encodeString(value.toString())
        }
    }
}
