/*
 * Holds the number of milliseconds in one second for timing code.
 */
package ru.melrivio

object TimeConstants {
    const val MILLIS_PER_SECOND = 1000L
}
