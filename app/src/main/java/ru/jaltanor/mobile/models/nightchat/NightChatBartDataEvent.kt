/*
 * Models the typed events of a chat channel as a sealed interface whose variants each pair a
 * server type string with a payload. The companion turns an incoming type and JSON data string
 * into the matching variant through a private Gson helper that swallows failures. An unmatched
 * type, missing payload or parse error ends as Unknown, so both factories return a non-null event.
 * In the other direction, each variant's toData wraps itself with its own SERVER_TYPE into
 * NightChatBartData. MessageText's default sender and RoomInfo's opponent lookup read the current
 * user id from the session singleton.
 */
package ru.jaltanor.mobile.models.nightchat

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import ru.jaltanor.mobile._new.core.extensions.urlDecode
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.UserPhotoStatus
import ru.jaltanor.mobile.utils.DateTime

// Returns null when there is no data or it can't be parsed
private inline fun <reified T> String?.parseJson(gson: Gson): T? {
    // A null input returns null before Gson is called, and the caller's when maps that null to
    // Unknown.
    if (this == null) return null
    return try {
        // The anonymous TypeToken subclass captures the reified T, so Gson receives the full
        // target type.
        gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        // Any parse exception becomes null instead of propagating.
        null
    }
}

sealed interface NightChatBartDataEvent {

    companion object {
        /**
         * Recognizes only the three payload-free system types; every other value, including null,
         * maps to Unknown. For example "3" gives Typing, while "open" gives Unknown because that
         * event needs data.
         */
        fun fromSendEvent(type: String?): NightChatBartDataEvent {
            return when (type) {
                SystemOpenPhoto.SERVER_TYPE -> SystemOpenPhoto
                SystemOpenAllPhotos.SERVER_TYPE -> SystemOpenAllPhotos
                Typing.SERVER_TYPE -> Typing
                else -> Unknown
            }
        }

        /**
         * Picks the variant by type, then parses data into it. A null result from parsing falls
         * through the elvis to Unknown, and the outer catch also maps any thrown exception to
         * Unknown.
         */
        fun from(type: String?, data: String?, gson: Gson): NightChatBartDataEvent {
            return try {
                when (type) {
                    Open.SERVER_TYPE -> data.parseJson<Open>(gson)
                    Skip.SERVER_TYPE -> data.parseJson<Skip>(gson)
                    RoomInfo.SERVER_TYPE,
                    RoomInfo.SERVER_TYPE_V2 -> data?.parseJson<RoomInfo>(gson) ?: RoomInfo()
                    MessageText.SERVER_TYPE -> data.parseJson<MessageText>(gson)
                    NoRealPhoto.SERVER_TYPE -> data.parseJson<NoRealPhoto>(gson)
                    SystemOpenPhoto.SERVER_TYPE -> SystemOpenPhoto
                    SystemOpenAllPhotos.SERVER_TYPE -> SystemOpenAllPhotos
                    Typing.SERVER_TYPE -> Typing
                    UserBanned.SERVER_TYPE -> data.parseJson<UserBanned>(gson)
                    else -> Unknown
                } ?: Unknown
            } catch (e: Exception) {
                Unknown
            }
        }
    }

    /**
     * Wraps the event with its own server type so it can be sent back over the channel.
     */
    fun toData(): NightChatBartData

    data class Open(
        val sender: Long,
        private val result: String,
    ) : NightChatBartDataEvent {
        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        companion object {
            const val SERVER_TYPE = "open"
        }

        /**
         * The raw result string is converted on every call, not cached.
         */
        fun getResult(): NightChatBartDataOpenResult = NightChatBartDataOpenResult.from(result)
    }

    data class Skip(val sender: Long) : NightChatBartDataEvent {
        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        companion object {
            const val SERVER_TYPE = "skip"
        }
    }

    /**
     * The senderId default applies only when the Kotlin constructor is used with it omitted, and
     * it then reads the session's current user id.
     */
    data class MessageText(
        val text: String,
        @SerializedName("sender_id")
        val senderId: Long = FsOapiSession.getInstance().userId.toLong(),
        val quotation: String? = null,
    ) : NightChatBartDataEvent {
        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        companion object {
            const val SERVER_TYPE = "message_text"
        }

        /**
         * The text is stored encoded and URL-decoded on each access; reply does the same for
         * quotation and stays null when there is none.
         */
        val message: String get() = text.urlDecode()

        val reply: String? get() = quotation?.urlDecode()
    }

    data class NoRealPhoto(
        @SerializedName("has_photo")
        val hasPhoto: Boolean,
        @SerializedName("moderation_status")
        val moderationStatus: Int?,
    ) : NightChatBartDataEvent {
        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        /**
         * Passes the nullable moderation status straight to the mapping, so a missing status is
         * handled there.
         */
        val userPhotoStatus: UserPhotoStatus get() = UserPhotoStatus.from(moderationStatus)

        companion object {
            const val SERVER_TYPE = "no_real_photo"
        }
    }

    object SystemOpenPhoto : NightChatBartDataEvent {
        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        /**
         * This numeric code is shared by fromSendEvent and from, so changing it affects both
         * directions of parsing.
         */
        const val SERVER_TYPE = "1"
    }

    object SystemOpenAllPhotos : NightChatBartDataEvent {
        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        const val SERVER_TYPE = "2"
    }

    object Typing : NightChatBartDataEvent {
        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        const val SERVER_TYPE = "3"
    }

    data class RoomInfo(
        @SerializedName("room_id")
        val roomId: Long? = null,
        val status: String? = null,
        @SerializedName("chat_type")
        val chatType: Int? = null,
        @SerializedName("user_1")
        val user1: Long? = null,
        @SerializedName("user_2")
        val user2: Long? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("updated_at")
        val updatedAt: String? = null,
        val ttl: Long? = null,
    ) : NightChatBartDataEvent {
        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        val roomStatus: NightChatRoomStatus
            get() = NightChatRoomStatus.from(status)

        /**
         * Returns the room member that is not the current user. For example, with my id 5, user1 5
         * and user2 9, it returns 9. If my id matches neither member, it returns null.
         */
        fun getOpponentId(): Long? {
            val myUserId = FsOapiSession.getInstance().userId.toLong()

            return when (myUserId) {
                user1 -> user2
                user2 -> user1
                else -> null
            }
        }

        companion object {
            const val SERVER_TYPE = "room_info"
            const val SERVER_TYPE_V2 = "room_info_v2"
        }
    }

    data class UserBanned(
        private val type: String,
        @SerializedName("unlock_time")
        val unlockTime: Long,
        val reason: String?,
    ) : NightChatBartDataEvent {

        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        companion object {
            const val SERVER_TYPE = "user_banned"
        }

        /**
         * The stored type string is mapped on each call, and any unrecognized value becomes
         * Unknown.
         */
        fun getType(): Type = Type.from(type)

        /**
         * A non-positive unlockTime, such as 0, yields null instead of a date.
         */
        val formattedDate: String?
            get() = if (unlockTime > 0) {
                DateTime.timestampToDate(unlockTime)
            } else {
                null
            }

        enum class Type(val serverType: String) {
            Unknown("unknown"),
            Permanent("permanent"),
            Temporary("temporary");

            companion object {
                /**
                 * The literal "unknown" and any unrecognized string both fall to Unknown through
                 * the else branch.
                 */
                fun from(serverType: String): Type {
                    return when (serverType) {
                        Permanent.serverType -> Permanent
                        Temporary.serverType -> Temporary
                        else -> Unknown
                    }
                }
            }
        }
    }

    /**
     * Fallback for unrecognized types, missing payloads and parse failures. Its toData sends the
     * type "unknown".
     */
    object Unknown : NightChatBartDataEvent {
        override fun toData(): NightChatBartData {
            return NightChatBartData(
                type = SERVER_TYPE,
                event = this
            )
        }

        const val SERVER_TYPE = "unknown"
    }
}
