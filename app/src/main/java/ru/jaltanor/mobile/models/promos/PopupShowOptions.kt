/*
 * Holds popup display rules read by Gson. A type tag decides how the untyped data payload is read,
 * and an optional gender limits who sees the popup. isMyGender checks that gender against
 * UserInfoManager's current user.
 */
package ru.jaltanor.mobile.models.promos

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.managers.UserInfoManager

data class PopupShowOptions(
        private val type: String?,
        private val gender: String?,
        private val data: Any,
        @SerializedName("retention_from")
        val retentionFrom: Int?,
        @SerializedName("stop_rules")
        val stopRules: List<String>?
) {

    sealed interface ShowOptionsData {

        object DataShow : ShowOptionsData

        data class DataCards constructor(
                val cards: List<Int>
        ) : ShowOptionsData

        data class DataLaunch constructor(
                val from: Int?,
                val interval: Int?
        ) : ShowOptionsData

        data class DataDate constructor(
                val from: String?,
                val to: String?
        ) : ShowOptionsData
    }

    /**
     * A null or unknown type gives null, and "show" needs no payload.
     */
    fun getData(): ShowOptionsData? = when (type) {
        "launch" -> data.extracted<ShowOptionsData.DataLaunch>()
        "date" -> data.extracted<ShowOptionsData.DataDate>()
        "show" -> ShowOptionsData.DataShow
        "meeting_cards" -> data.extracted<ShowOptionsData.DataCards>()
        else -> null
    }

    /**
     * Converts the payload by writing it to JSON and parsing that back as T.
     */
    private inline fun <reified T: Any> Any.extracted(): T? =
        Gson().run { return fromJson(toJson(data), T::class.java) }

    /**
     * A null gender matches every user.
     */
    fun isMyGender() = gender == null || Gender.from(gender) == UserInfoManager.getInstance().getGender()
}
