/*
 * Holds error strings as an ad request result.
 */
package ru.melrivio

data class VastError(var errors: List<String>) : AdRequestMarker
