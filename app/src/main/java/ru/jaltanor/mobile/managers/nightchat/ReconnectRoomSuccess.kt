/*
 * Logs the room id through the manager, then runs onReconnected, so the log line always comes
 * before the callback.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class ReconnectRoomSuccess(
  private val manager: EroBotBartManager,
  private val roomId: Long,
  private val onReconnected: () -> Unit
) : () -> Unit {
  override fun invoke() {
    manager.log("Reconnect to room $roomId success.")
    onReconnected()
  }
}
