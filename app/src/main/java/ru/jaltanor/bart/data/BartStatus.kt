/*
 * Enumerates six connection states that a status value can take.
 */
package ru.jaltanor.bart.data

enum class BartStatus {
    Idle,
    Connecting,
    Connected,
    Closing,
    Closed,
    Failed,
}
