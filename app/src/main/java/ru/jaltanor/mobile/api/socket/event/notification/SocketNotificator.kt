package ru.jaltanor.mobile.api.socket.event.notification

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventTaskProgress
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEvent
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventType

/**
 * Get socket events and try handle it app logic
 */
class SocketNotificator : ISocketNotificator {
    override fun onNewPublication(parsedEvent: SocketEvent) {
        when (parsedEvent.type) {
            SocketEventType.TaskProgress -> {
                // A TaskProgress event whose data is not SocketEventTaskProgress is dropped
                // without error.
                val progress = parsedEvent.data as? SocketEventTaskProgress
                progress?.let { sendTaskStat(it) }
            }
            else -> {
            }
        }
    }

    private fun sendTaskStat(event: SocketEventTaskProgress) {
        // Computed once per event, so every task in it reports the same flag. For example, current
        // 5 and max 5 give true.
        val allCompleted = event.current >= event.max
        // One metric is sent per completed task id. An empty list sends nothing.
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
}
