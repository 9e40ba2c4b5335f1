/*
 * Reply holding a single boolean status, for calls that return one flag.
 */
package ru.jaltanor.mobile.api.response

data class Status(
    val status: Boolean
)
