/*
 * Read-only source of a user-agent string; one implementation wraps WebView settings.
 */
package ru.melrivio

internal interface UserAgentProvider {
    val userAgent: String
}
