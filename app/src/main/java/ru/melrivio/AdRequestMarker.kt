/*
 * Empty marker interface without members, implemented to tag ad request types.
 */
package ru.melrivio

internal interface AdRequestMarker
