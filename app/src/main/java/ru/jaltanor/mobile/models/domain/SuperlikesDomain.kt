/*
 * Carries a superlike count, a ttl and a nullable success flag.
 */
package ru.jaltanor.mobile.models.domain

data class SuperlikesDomain(
    val ttl: Long,
    val amount: Int,
    val isSuccess: Boolean?
)
