/*
 * Pairs a success flag with an optional UserAction carrying its message.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

data class UserActionResponse(
    val success: Boolean,
    val data: UserAction?
)
