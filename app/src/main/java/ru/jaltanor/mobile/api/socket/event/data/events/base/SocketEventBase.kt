package ru.jaltanor.mobile.api.socket.event.data.events.base

/**
 * This is base class for matching with
 * different known event in socket [SocketEventType]
 */
open class SocketEventBase()
