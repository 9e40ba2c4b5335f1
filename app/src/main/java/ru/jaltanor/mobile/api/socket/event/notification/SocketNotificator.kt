/*
 * Routes each parsed socket event by its type: task progress becomes analytics events, while
 * common notifications and photo-ready events become popups through CommonPopupNotificator. Each
 * branch casts the payload with as? to the class matching its type and drops the event when that
 * cast fails. Unknown and TaskVipReady events reach the empty else branch. The only shared value
 * is the default button color.
 */
package ru.jaltanor.mobile.api.socket.event.notification

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventCommonNotify
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventFabula
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventTaskProgress
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEvent
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventType
import ru.jaltanor.mobile.utils.Deeplinks

/**
 * Get socket events and try handle it app logic
 */
class SocketNotificator : ISocketNotificator {
    override fun onNewPublication(parsedEvent: SocketEvent) {
        when (parsedEvent.type) {
            SocketEventType.TaskProgress -> {
                // A payload that does not match, such as the plain SocketEventBase of a default
                // SocketEvent, casts to null, so no stats are sent.
                val progress = parsedEvent.data as? SocketEventTaskProgress
                progress?.let { sendTaskStat(it) }
            }
            SocketEventType.CommonNotify -> {
                (parsedEvent.data as? SocketEventCommonNotify)?.let { showCommonNotify(it) }
            }
            SocketEventType.Fabula -> {
                (parsedEvent.data as? SocketEventFabula)?.let { showFabulaReady(it) }
            }
            else -> {
            }
        }
    }

    /** The server's own popup: its icon, texts, button and the deep link the button follows. */
    private fun showCommonNotify(event: SocketEventCommonNotify) {
        // A blank or missing icon becomes null, missing texts become empty strings, and a missing
        // button color falls back to BUTTON_COLOR; the deep link is passed on unchanged.
        CommonPopupNotificator.showCommonPopupFromLifecycle(
            CommonPopupNotificator.CommonPopupData(
                null,
                event.icon?.takeIf { it.isNotBlank() },
                event.title.orEmpty(),
                event.text.orEmpty(),
                event.buttonText.orEmpty(),
                event.buttonColor ?: BUTTON_COLOR,
                event.deeplink
            )
        )
    }

    /** A photo enhancement is done: the popup shows the processed photo and leads to the user's photos. */
    private fun showFabulaReady(event: SocketEventFabula) {
        // The texts come from string resources, so they follow the device locale; only the image
        // comes from the event, and it is null when there is no after photo.
        val context = Fotostrana.getAppContext()
        CommonPopupNotificator.showCommonPopupFromLifecycle(
            CommonPopupNotificator.CommonPopupData(
                null,
                event.fabulaConfig.afterPhoto?.url,
                context.getString(R.string.fabula_ready_popup_title),
                context.getString(R.string.fabula_ready_popup_info),
                context.getString(R.string.fabula_ready_popup_button),
                BUTTON_COLOR,
                Deeplinks.PATH_ME_PHOTOS
            )
        )
    }

    private fun sendTaskStat(event: SocketEventTaskProgress) {
        // This is computed once for the whole batch: current 5 with max 5 gives true, and current
        // 3 with max 5 gives false.
        val allCompleted = event.current >= event.max
        // One analytics event is sent per completed task id, nested as Tasks > Task > Completed,
        // so an empty list sends nothing.
        event.completedTasks.forEach { id ->
            Fotostrana.getStatManager().metricaEvent(
                "Tasks",
                hashMapOf<String, Any>(
                    "Task" to hashMapOf<String, Any>(
                        "Completed" to hashMapOf<String, Any>(
                            "AllCompleted" to allCompleted,
                            "Type" to id,
                            "TasksGroup" to event.taskGroup
                        )
                    )
                )
            )
        }
    }

    private companion object {
        const val BUTTON_COLOR = "#00B2FF"
    }
}
