/*
 * Token refresh payload whose snake_case property names match the reply's keys as written.
 */
package ru.jaltanor.mobile.api.response

data class AuthRefreshData(
    val access_token: String,
    val user_id: Int?,
    val expire: Int,
    val token_renewed: Boolean,
    val cookies_renewed: Boolean,
    val logged_in: Boolean
)
