/*
 * An internal exception that carries only a message and nothing else.
 */
package ru.melrivio

internal class MessageException(message: String) : Exception(message)
