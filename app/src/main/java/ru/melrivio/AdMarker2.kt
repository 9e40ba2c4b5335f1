/*
 * Empty sealed marker type; its implementers must share this module and package.
 */
package ru.melrivio

internal sealed interface AdMarker2
