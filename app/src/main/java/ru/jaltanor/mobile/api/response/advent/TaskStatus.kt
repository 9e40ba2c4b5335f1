/*
 * Maps server task status codes to statuses; from returns Unknown for any unmatched code, e.g. 7.
 */
package ru.jaltanor.mobile.api.response.advent

enum class TaskStatus(val serverCode: Int) {
    Unknown(-1),
    Incomplete(0),
    Complete(1);

    companion object {
        fun isIncomplete(serverCode: Int): Boolean = serverCode == Incomplete.serverCode

        fun from(value: Int): TaskStatus = values().find { it.serverCode == value } ?: Unknown
    }
}
