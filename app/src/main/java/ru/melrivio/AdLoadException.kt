/*
 * Plain exception type that carries only a message string, with no cause attached.
 */
package ru.melrivio

class AdLoadException(message: String) : Exception(message)
