/*
 * Posts every onReconnected callback to the manager's handler, so each one runs later on that
 * handler's thread rather than inline.
 */
package ru.jaltanor.mobile.managers.nightchat

internal class ReconnectedRoomsNotifier(
  private val manager: EroBotBartManager
) : () -> Unit {
  override fun invoke() {
    // The loop walks a copy of the map, so adding or removing entries afterwards does not change
    // this pass.
    manager.onReconnected
      .toMutableMap()
      .values
      .forEach { value -> manager.handler.post { value() } }
  }
}
