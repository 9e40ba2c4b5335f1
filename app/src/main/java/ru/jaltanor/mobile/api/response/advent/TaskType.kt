/*
 * Maps integer task codes from the server to task kinds, defaulting to Unknown.
 */
package ru.jaltanor.mobile.api.response.advent

enum class TaskType(val serverCode: Int) {
    Unknown(-1),
    Adv(1),
    Like(2),
    SuperLike(3),
    Message(4);

    companion object {
        fun from(value: Int): TaskType = values().find { it.serverCode == value } ?: Unknown
    }
}
