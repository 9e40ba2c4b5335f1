/*
 * Shortcut that resolves a dependency of type T from the SDK.
 */
package ru.melrivio

internal inline fun <reified T : Any> resolve(): T = Ads2.getSdk().resolveReified<T>()
