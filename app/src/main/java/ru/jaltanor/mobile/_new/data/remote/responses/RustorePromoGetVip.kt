/*
 * Response model whose only content is a boolean success flag.
 */
package ru.jaltanor.mobile._new.data.remote.responses

data class RustorePromoGetVip(
    val success: Boolean
)
