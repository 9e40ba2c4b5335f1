package ru.melrivio

/**
 * Player progress events; eventName is the VAST tracking event they report.
 */
enum class PlayerEvent(val eventName: String) {
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    PAUSE("pause"),
    RESUME("resume"),
    MUTE("mute"),
    UNMUTE("unmute")
}
