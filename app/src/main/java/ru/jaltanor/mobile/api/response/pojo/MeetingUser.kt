/*
 * A Gson-mapped JSON:API resource of type "meeting-user" carrying a profile's server fields, plus
 * client-side fields without SerializedName (isSingle, isLast, lastTime, price, isStatTracked) and
 * a derived avatar status. fillPhotosAbout mutates the photos list in place by appending text
 * entries, so each call appends them again.
 */
package ru.jaltanor.mobile.api.response.pojo

import android.content.Context

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndEmpty
import ru.jaltanor.mobile._new.core.extensions.isNotNullOrEmpty
import ru.jaltanor.mobile.api.oapi.jsonapi.Annotations.Type
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource
import ru.jaltanor.mobile.models.fabula2.Fabula2PhotoStatus

@Type("meeting-user")
data class MeetingUser(

	@SerializedName("name")
	val name: String = "",

	@SerializedName("age")
	val age: Int = 0,

	@SerializedName("city_name")
	val city_name: String? = null,

	@SerializedName("is_online")
	val isIs_online: Boolean = false,

	@SerializedName("goals")
	val goals: List<String>? = null,

	@SerializedName("about")
	val about: String? = null,

	@SerializedName("about_auto")
	val about_auto: String? = null,

	@SerializedName("relation")
	val relation: String? = null,

	@SerializedName("avatar_url_x258")
	val avatar_url_x258: String? = null,

	@SerializedName("decrypted_id")
	var decrypted_id: String? = null,

	@SerializedName("is_available_to_chat")
	val isIs_available_to_chat: Boolean = false,

	@SerializedName("superlike")
	var isSuperlike: Boolean = false,

	@SerializedName("is_beauty")
	val isBeauty: Boolean = false,

	@SerializedName("is_vip")
	val isVip: Boolean = false,

	@SerializedName("like")
	val isLike: Boolean? = null,

	@SerializedName("bot")
	val isBot: Boolean? = null,

	@SerializedName("source_pool")
	val sourcePol: String? = null,

	@SerializedName("users_relation")
	val usersRelation: String? = null,

	@SerializedName("avatar_fabula_status")
	val avatarFabulaStatus: Int? = null,

	@SerializedName("photos")
	var photos: MutableList<Photo> = ArrayList(),

	var isSingle: Boolean = false,

	var isLast: Boolean = false,

	var lastTime: Long = 0,

	var price: Int = 0,

	var isStatTracked: Boolean = false

) : Resource(), Serializable {

	/**
	 * Derived from the avatar status on each read and, being outside the constructor, left out
	 * of equals, hashCode and copy.
	 */
	val avatarFabula2Status get() = Fabula2PhotoStatus.from(avatarFabulaStatus)

	// Appends text-only entries for the about texts and goals, using the last photo's image
	// as background (or the one before it when the last photo is a gift).
	fun fillPhotosAbout(context: Context?) {
		// Read before any add, so every appended entry takes its background from the original
		// photos, never from a text entry appended just above.
		val lastPhoto = photos.lastOrNull()
		// With one photo the index is -1 and getOrNull gives null; e.g. photos [A, G] with G a
		// gift gives size 2, index 0, background A.
		val photoBeforeLast = photos.getOrNull(photos.size - 2)
		// An empty list leaves lastPhoto null, so isGift is false and the entries get a null
		// background.
		val isGift = lastPhoto?.isGift == true
		if (about.isNotNullAndEmpty()) {
			photos.add(Photo().apply {
				aboutInfo = about
				url_360x640 = if (isGift) photoBeforeLast?.url_360x640 else lastPhoto?.url_360x640
			})
		}
		if (about_auto.isNotNullAndEmpty()) {
			photos.add(Photo().apply {
				aboutInfo = about_auto
				url_360x640 = if (isGift) photoBeforeLast?.url_360x640 else lastPhoto?.url_360x640
			})
		}
		if (goals.isNotNullOrEmpty()) {
			photos.add(Photo().apply {
				// Goals ["a", "b"] join to "a, b" for the string resource; a null context still
				// appends the entry, with null text.
				aboutInfo = context?.getString(R.string.meeting_tmp_goals, goals?.joinToString(", "))
				url_360x640 = if (isGift) photoBeforeLast?.url_360x640 else lastPhoto?.url_360x640
			})
		}
	}

}
