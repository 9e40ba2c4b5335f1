/*
 * Supplies a base URL for network calls, which may be null.
 */
package ru.melrivio

interface BaseUrlProvider {
    val baseUrl: String?
}
