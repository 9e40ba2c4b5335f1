package ru.jaltanor.mobile.models

/**
 * A swipe on a meetings card, as mobileMeeting.postEvent names it in "type".
 */
enum class MeetingEventType(val type: String) {
    Like("like"),
    Dislike("dislike"),
    Superlike("superlike")
}
