/*
 * Impression details given to listeners as one data string.
 */
package ru.melrivio.ads.common

interface ImpressionData {
    val data: String
}
