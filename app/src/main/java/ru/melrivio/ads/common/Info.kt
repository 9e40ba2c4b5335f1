/*
 * Describes an ad's identity and metadata; only the bid can be reassigned.
 */
package ru.melrivio.ads.common

interface Info {
    val id: String
    val adType: String
    val adNumber: Int?
    var bid: String?
    val source: String
    val extra: String
}
