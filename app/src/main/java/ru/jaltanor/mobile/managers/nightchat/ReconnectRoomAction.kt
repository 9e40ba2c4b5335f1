/*
 * Asks the manager to reconnect its room, passing a ReconnectedRoomsNotifier built on the same
 * manager.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class ReconnectRoomAction(
  private val manager: EroBotBartManager
) : () -> Unit {
  override fun invoke() {
    manager.reconnectRoom(ReconnectedRoomsNotifier(manager))
  }
}
