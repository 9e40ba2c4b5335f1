/*
 * Maps each server type string to a kind of socket event, with Unknown as the fallback.
 */
package ru.jaltanor.mobile.api.socket.event.data.events.base

/**
 * If needed add handle logic to [ru.jaltanor.mobile.api.socket.event.notification.SocketNotificator]
 */
enum class SocketEventType(val serverType: String) {
    Unknown("unknown"),
    TaskProgress("android_task_progress"),
    CommonNotify("android_common_notify"),
    Fabula("android_fabula_ai"),
    TaskVipReady("android_task_vip_ready");

    companion object {
        /**
         * The match is exact and case-sensitive: "android_task_progress" gives TaskProgress, while
         * "Android_task_progress" gives Unknown.
         */
        fun from(serverType: String): SocketEventType =
            values().find { it.serverType == serverType } ?: Unknown
    }
}
