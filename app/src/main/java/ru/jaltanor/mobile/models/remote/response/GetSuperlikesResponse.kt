/*
 * Superlike balance with its time-to-live and a nullable success flag.
 */
package ru.jaltanor.mobile.models.remote.response

data class GetSuperlikesResponse(
    val ttl: Long,
    val amount: Int,
    val isSuccess: Boolean?
)
