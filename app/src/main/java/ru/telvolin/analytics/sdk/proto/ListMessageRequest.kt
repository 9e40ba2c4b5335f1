package ru.telvolin.analytics.sdk.proto

import java.io.ByteArrayOutputStream

/**
 * The protobuf batch the metric endpoint takes:
 *
 *     message ListMessageRequest { repeated Message messages = 1; repeated Session sessions = 2; }
 *     message Message { int64 id = 1; string event_id = 2; int64 timestamp = 3; string event_name = 4;
 *                       string event_type = 5; string screen_name = 6; string err_msg = 7;
 *                       repeated Param params = 8; }
 *     message Param { string key = 1; string value = 2; }
 *     message Session { string session_id = 1; int64 start_time = 2; }
 *
 * Absent strings are left out; parameter values are sent as their string form.
 */
class ListMessageRequest(
    val messages: List<Message>,
    val sessions: List<Session> = emptyList(),
) {

    class Message(
        val id: Long,
        val eventId: String,
        val timestamp: Long,
        val eventName: String,
        val eventType: String,
        val screenName: String?,
        val errMsg: String?,
        val params: Map<String, String>,
    )

    class Session(val sessionId: String, val startTime: Long)

    fun toByteArray(): ByteArray {
        val out = Writer()
        messages.forEach { message ->
            out.message(1) {
                long(1, message.id)
                string(2, message.eventId)
                long(3, message.timestamp)
                string(4, message.eventName)
                string(5, message.eventType)
                message.screenName?.let { string(6, it) }
                message.errMsg?.let { string(7, it) }
                message.params.forEach { (key, value) ->
                    message(8) {
                        string(1, key)
                        string(2, value)
                    }
                }
            }
        }
        sessions.forEach { session ->
            out.message(2) {
                string(1, session.sessionId)
                long(2, session.startTime)
            }
        }
        return out.bytes()
    }

    /** Protobuf wire-format writer: varints (type 0) and length-delimited fields (type 2). */
    private class Writer {
        private val buffer = ByteArrayOutputStream()

        fun long(field: Int, value: Long) {
            varint((field shl 3).toLong())
            varint(value)
        }

        fun string(field: Int, value: String) = bytes(field, value.toByteArray(Charsets.UTF_8))

        fun message(field: Int, body: Writer.() -> Unit) = bytes(field, Writer().apply(body).bytes())

        fun bytes(): ByteArray = buffer.toByteArray()

        private fun bytes(field: Int, value: ByteArray) {
            varint(((field shl 3) or 2).toLong())
            varint(value.size.toLong())
            buffer.write(value)
        }

        private fun varint(value: Long) {
            var rest = value
            while (rest and 0x7FL.inv() != 0L) {
                buffer.write(((rest and 0x7F) or 0x80).toInt())
                rest = rest ushr 7
            }
            buffer.write(rest.toInt())
        }
    }
}
