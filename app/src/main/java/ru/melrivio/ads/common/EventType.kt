/*
 * Kinds of tracked ad events: load, impression and click.
 */
package ru.melrivio.ads.common

internal enum class EventType {
    LOAD,
    IMPRESSION,
    CLICK
}
