/*
 * Contract for firing a list of event URLs, optionally tagged with an ad number.
 */
package ru.melrivio

interface EventUrlSender {
    fun exec(urls: List<String>, adNumber: Int? = null)
}
