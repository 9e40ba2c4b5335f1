/*
 * Builds the photo list for a night-chat match screen, with the avatar placed ahead of the gallery
 * photos.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.match

import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.api.response.pojo.CommonPhoto

data class NightChatMatchPhotoItem(
	val photoUrl: String?
) : Item {

	companion object {
		fun from(
			avatar: String?,
			photos: List<CommonPhoto>
		): List<NightChatMatchPhotoItem> {
			// Photos whose url600 is null are skipped and the rest keep their order, so urls [x,
			// null, y] give items [x, y] before the avatar step.
			return photos.mapNotNull {  it.url600?.let { NightChatMatchPhotoItem(it) } }
				.toMutableList()
				.apply {
					// The avatar, if present, goes before the other photos
					if (avatar.isNotNullAndBlank()) add(0, NightChatMatchPhotoItem(avatar))
				}
				.toList()
		}
	}
}
