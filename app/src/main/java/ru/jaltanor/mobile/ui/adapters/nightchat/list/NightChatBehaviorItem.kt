/*
 * Describes the fixed set of night-chat behavior options as parcelable singleton list items. Each
 * one bundles the string, drawable and color resource ids a view needs to render it, and list()
 * supplies them in display order.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.list

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.Item

/**
 * badgeRes stays null and isStroke stays false unless a subclass passes them, which only Ero does
 * here.
 */
sealed class NightChatBehaviorItem(
	@StringRes val titleRes: Int,
	@StringRes val infoRes: Int,
	@DrawableRes val iconRes: Int,
	@StringRes val descriptionRes: Int,
	@ColorRes val accentColorRes: Int,
	@ColorRes val bgColorRes: Int,
	@StringRes val badgeRes: Int? = null,
	val isStroke: Boolean = false,
) : Item, Parcelable {

	@Parcelize
	object Dark : NightChatBehaviorItem(
		R.string.night_chat_behavior_dark_title,
		R.string.night_chat_behavior_dark_info,
		R.drawable.bg_night_chat_dark,
		R.string.night_chat_behavior_dark_description,
		R.color.night_chat_dark_accent,
		R.color.night_chat_dark_bg
	)

	@Parcelize
	object Ero : NightChatBehaviorItem(
		R.string.night_chat_behavior_ero_title,
		R.string.night_chat_behavior_ero_info,
		R.drawable.bg_night_chat_ero,
		R.string.night_chat_behavior_ero_description,
		R.color.night_chat_ero_accent,
		R.color.night_chat_ero_bg,
		R.string.night_chat_behavior_ero_badge,
		true,
	)

	companion object {
		/**
		 * Returns a new list with Dark first and Ero second; a new subclass is not included until
		 * it is added here.
		 */
		fun list(): List<NightChatBehaviorItem> {
			return listOf(
				Dark,
				Ero
			)
		}
	}
}
