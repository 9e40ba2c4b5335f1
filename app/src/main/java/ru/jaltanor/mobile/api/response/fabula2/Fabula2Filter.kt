/*
 * Maps server filter strings to filters; any unmatched string yields Enhance.
 */
package ru.jaltanor.mobile.api.response.fabula2

enum class Fabula2Filter(val serverCode: String) {
    Enhance("enhance");

    companion object {
        fun from(serverCode: String) = values().find { it.serverCode == serverCode } ?: Enhance
    }
}
