/*
 * Contract for anything that can be given a rating as a Float.
 */
package ru.melrivio.ads.nativeads

interface Rating {
    fun setRating(rating: Float)
}
