/*
 * Reads the default WebView user agent again on every access. Any throwable from the lookup yields
 * an empty string instead of propagating.
 */
package ru.melrivio

import android.content.Context
import android.webkit.WebSettings

internal class WebViewUserAgentProvider(private val context: Context) : UserAgentProvider {

    override val userAgent: String
        get() = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (_: Throwable) {
            ""
        }

    private companion object {
        private const val USER_AGENT = "User-Agent"
    }
}
