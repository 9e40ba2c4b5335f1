/*
 * Maps integer photo status codes to enum entries, and falls back to Disabled when a code is null
 * or unknown.
 */
package ru.jaltanor.mobile.models.fabula2

enum class Fabula2PhotoStatus(
    private val serverStatus: Int
) {
    Disabled(-1), Origin(0), InProcess(1),
    EnhancedOrigin(2), Enhanced(3);

    companion object {
        /**
         * Scans the entries in order. For example, 3 gives Enhanced, while 7 or null gives
         * Disabled.
         */
        fun from(serverStatus: Int?): Fabula2PhotoStatus {
            Fabula2PhotoStatus.values().forEach { entry ->
                if (serverStatus != null && entry.getServerStatus() == serverStatus) {
                    return entry
                }
            }
            return Disabled
        }
    }

    fun getServerStatus() = serverStatus

}
