/*
 * Mutable wrapper around a user list that is null until assigned.
 */
package ru.jaltanor.mobile.models.chat

class WantToTalkUsersResponse {
    var data: List<WantToTalkUser>? = null
}
