/*
 * Represents one user card in a meetings list as an adapter Item, built from a MeetingUser
 * response through the companion factory. The factory copies response fields across and adds three
 * values the response does not carry: the super-like count, the swipe-tutorial flag and whether
 * buttons are hidden. Only superLikesCount and isShowSwipeTutorial are vars, so they can be
 * changed on an existing card.
 */
package ru.jaltanor.mobile.models.meetings

import kotlin.jvm.JvmStatic
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.pojo.Photo
import ru.jaltanor.mobile.models.fabula2.Fabula2PhotoStatus

/**
 * As a data class, equality covers every constructor field, the mutable ones included.
 */
data class CardUser(
    val id: String?,
    val decryptedId: String?,
    val name: String,
    val online: Boolean = false,
    val age: Int,
    val isBeauty: Boolean = false,
    val isAvailableToChat: Boolean = false,
    val city: String?,
    val isSuperLike: Boolean = false,
    var superLikesCount: Int = 0,
    var isShowSwipeTutorial: Boolean = false,
    val photos: List<Photo> = listOf(),
    val isHideButtons: Boolean = false,
    val avatar: String? = null,
    val isVip: Boolean = false,
    val like: Boolean? = null,
    val bot: Boolean? = null,
    val sourcePool: String? = null,
    val usersRelation: String? = null,
    val avatarFabula2Status: Fabula2PhotoStatus,
) : Item {

    /**
     * True only for Enhanced; every other Fabula2PhotoStatus gives false.
     */
    fun isAvatarFabula2Enhanced(): Boolean {
        return avatarFabula2Status == Fabula2PhotoStatus.Enhanced
    }

    companion object {

        /**
         * JvmStatic lets Java call CardUser.from directly; the declared return type is Item, so
         * callers must cast to read CardUser fields.
         */
        @JvmStatic
        fun from(
            user: MeetingUser,
            superLikesCount: Int,
            isShowSwipeTutorial: Boolean,
            hideButtons: Boolean,
        ): Item = CardUser(
            id = user.id,
            decryptedId = user.decrypted_id,
            name = user.name,
            online = user.isIs_online,
            age = user.age,
            isBeauty = user.isBeauty,
            isAvailableToChat = user.isIs_available_to_chat,
            city = user.city_name,
            isSuperLike = user.isSuperlike,
            superLikesCount = superLikesCount,
            isShowSwipeTutorial = isShowSwipeTutorial,
            photos = user.photos,
            isHideButtons = hideButtons,
            avatar = user.avatar_url_x258,
            isVip = user.isVip,
            like = user.isLike,
            bot = user.isBot,
            sourcePool = user.sourcePol,
            usersRelation = user.usersRelation,
            avatarFabula2Status = user.avatarFabula2Status
        )
    }
}
