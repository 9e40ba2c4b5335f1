/*
 * Wraps the refresh payload in data, which may be null when absent.
 */
package ru.jaltanor.mobile.api.response

data class AuthRefreshResponse(
    val data: AuthRefreshData?
)
