/*
 * Empty marker interface with no members; types tag themselves by implementing it.
 */
package ru.melrivio

internal interface AdMarker
