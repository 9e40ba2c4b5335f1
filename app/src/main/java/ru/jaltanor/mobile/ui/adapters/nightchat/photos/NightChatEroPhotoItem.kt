/*
 * Holds one ero photo entry with its server status; it is parcelable, and its derived flags are
 * left out of the parcel.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.photos

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ru.jaltanor.mobile._new.ui.core.adapter.Item

@Parcelize
data class NightChatEroPhotoItem(
	val id: Long,
	val url: String,
	val status: NightChatEroPhotoStatus = NightChatEroPhotoStatus.Blurred,
	val isDefault: Boolean
) : Item, Parcelable {

	/**
	 * Computed from status at construction, so it is rebuilt after unparcelling; the default
	 * Blurred status makes a new item locked.
	 */
	@IgnoredOnParcel
	val isLocked = status == NightChatEroPhotoStatus.Blurred || status == NightChatEroPhotoStatus.BlurredNew

	/**
	 * Only OpenedNew counts as new; DefaultOpened and Opened do not.
	 */
	@IgnoredOnParcel
	val isNew = status == NightChatEroPhotoStatus.OpenedNew
}
