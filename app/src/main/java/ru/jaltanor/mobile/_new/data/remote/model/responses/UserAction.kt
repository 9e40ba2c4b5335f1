/*
 * Holds an optional message text returned for a user action.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

data class UserAction(
    val message: String?
)
