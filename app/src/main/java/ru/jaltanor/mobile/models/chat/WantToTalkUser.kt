/*
 * User entry with a nullable avatar; the online and VIP flags default to false.
 */
package ru.jaltanor.mobile.models.chat

data class WantToTalkUser(
    val user_id: String,
    val name: String,
    val avatar: String?,
    val is_online: Boolean = false,
    val is_vip: Boolean = false
)
