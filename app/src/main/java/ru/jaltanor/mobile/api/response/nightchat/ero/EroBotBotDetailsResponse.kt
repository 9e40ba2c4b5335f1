/*
 * Bot details reply mapping snake_case keys through SerializedName; it reuses the list response's
 * album and gift progress types and the history response's product type, and gift is its only
 * nullable field.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

import com.google.gson.annotations.SerializedName

data class EroBotBotDetailsResponse(
    @SerializedName("bot_id")
    val botId: Long,
    val name: String,
    val age: Int,
    val avatar: String,
    val album: EroBotBotsListResponseAlbum,
    @SerializedName("gift_progress")
    val giftProgress: EroBotBotsListResponseGiftProgress,
    @SerializedName("unread_messages_limit")
    val unreadMessagesLimit: Int,
    @SerializedName("has_unread_photos")
    val hasUnreadPhotos: Boolean,
    val balance: EroBotBotDetailsResponseBalance,
    val gift: EroBotHistoryResponseProduct?
)
