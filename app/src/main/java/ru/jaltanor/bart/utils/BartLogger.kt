/*
 * Routes debug messages to Timber under a socket tag or an HTTP tag, each gated by its own
 * compile-time switch; socket is the default.
 */
package ru.jaltanor.bart.utils

import timber.log.Timber

object BartLogger {

    private const val SOCKET_TAG = "Bart"
    private const val HTTP_TAG = "BartHttp"
    private const val IS_SOCKET_LOGS_ENABLED = true
    private const val IS_HTTP_LOGS_ENABLED = true

    fun log(message: String, isSocket: Boolean = true) {
        if (isSocket && IS_SOCKET_LOGS_ENABLED) {
            Timber.tag(SOCKET_TAG).d(message)
        } else if (!isSocket && IS_HTTP_LOGS_ENABLED) {
            Timber.tag(HTTP_TAG).d(message)
        }
    }
}
