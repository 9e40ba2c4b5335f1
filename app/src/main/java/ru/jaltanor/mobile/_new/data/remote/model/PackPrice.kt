/*
 * A pack price given both in fm and in rub as floats.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class PackPrice(
        val fm: Float,
        val rub: Float
)
