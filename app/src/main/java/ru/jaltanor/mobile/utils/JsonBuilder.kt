/*
 * Builds a JSONObject step by step from key-value pairs and renders it with toString. The vararg
 * add checks each value's runtime type. It puts simple values directly, hands numbers, arrays and
 * iterables to the typed add overloads, and stores a nested JsonBuilder as its inner JSONObject.
 * The typed overloads return the builder, so calls can be chained.
 */
package ru.jaltanor.mobile.utils

import org.json.JSONArray
import org.json.JSONObject

class JsonBuilder {
    private var json: JSONObject

    constructor(vararg pairs: Pair<String, Any?>) {
        json = JSONObject()
        add(*pairs)
    }

    constructor() {
        json = JSONObject()
    }

    /**
     * A null value, or a type not matched below, falls to put(key, null), which in org.json
     * removes the key. A repeated key keeps the last value.
     */
    fun add(vararg pairs: Pair<String, Any?>) {
        pairs.forEach {
            when (it.second) {
                is Boolean -> json.put(it.first, it.second as Boolean)
                is Number -> add(it.first, it.second as Number)
                is String -> json.put(it.first, it.second as String?)
                is JsonBuilder -> json.put(it.first, (it.second as JsonBuilder).json)
                is Array<*> -> add(it.first, it.second as Array<Any>)
                is Iterable<*> -> add(it.first, it.second as Iterable<Any>)
                is JSONObject -> json.put(it.first, it.second)
                is JSONArray -> json.put(it.first, it.second)
                else -> json.put(it.first, null)
            }
        }
    }

    /**
     * Only Int, Long, Float and Double are written; any other Number, such as a Short, leaves the
     * key unset.
     */
    fun add(key: String, value: Number): JsonBuilder {
        when (value) {
            is Int -> json.put(key, value)
            is Long -> json.put(key, value)
            is Float -> json.put(key, value)
            is Double -> json.put(key, value)
        }
        return this
    }

    /**
     * Strings, Long, Int and Boolean go in directly and builders are unwrapped. Other elements are
     * passed to JSONArray.put, and one that throws is left out of the array.
     */
    fun <T> add(key: String, items: Array<T>): JsonBuilder {
        val array = JSONArray()
        items.forEach {
            when {
                it is String || it is Long || it is Int || it is Boolean -> array.put(it)
                it is JsonBuilder -> array.put(it.json)
                else -> try {
                    array.put(it)
                } catch (e: Exception) {

                }
            }

        }
        json.put(key, array)
        return this
    }

    /**
     * Handles elements the same way as the array overload, for any Iterable such as a List.
     */
    fun <T> add(key: String, items: Iterable<T>): JsonBuilder {
        val array = JSONArray()
        items.forEach {
            when {
                it is String || it is Long || it is Int || it is Boolean -> array.put(it)
                it is JsonBuilder -> array.put(it.json)
                else -> try {
                    array.put(it)
                } catch (e: Exception) {

                }
            }

        }
        json.put(key, array)
        return this
    }

    override fun toString(): String {
        return json.toString()
    }
}
