package ru.jaltanor.bart.data.response.http

/**
 * One entry of the list built by GetOnlineUsersBartHttpResponse.getUsers.
 */
data class OnlineUserBartHttpResponse(
    /**
     * ID лица
     */
    val id: Long,
    /**
     * Имя лица
     */
    val name: String,
    /**
     * Непрочитанные сообщения от этого лица(количество сообщений)
     */
    val unreaded: Long
)
