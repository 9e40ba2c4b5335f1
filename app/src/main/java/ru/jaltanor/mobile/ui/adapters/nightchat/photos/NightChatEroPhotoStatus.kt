/*
 * Maps server photo status strings to enum values and tells whether a raw status string counts as
 * opened.
 */
package ru.jaltanor.mobile.ui.adapters.nightchat.photos

enum class NightChatEroPhotoStatus(val serverStatus: String) {
	Blurred("blurred"),
	BlurredNew("blurred_new"),
	OpenedNew("opened_unread"),
	DefaultOpened("default_opened"),
	Opened("opened");

	companion object {
		/**
		 * Matches the exact string; any unknown value, such as "hidden", falls back to Blurred and
		 * so is treated as locked.
		 */
		fun from(serverStatus: String): NightChatEroPhotoStatus {
			return when(serverStatus) {
				Blurred.serverStatus -> Blurred
				BlurredNew.serverStatus -> BlurredNew
				OpenedNew.serverStatus -> OpenedNew
				DefaultOpened.serverStatus -> DefaultOpened
				Opened.serverStatus -> Opened
				else -> Blurred
			}
		}

		/**
		 * Returns true only for the DefaultOpened, Opened and OpenedNew strings, so blurred and
		 * unknown strings give false, in line with from()'s fallback.
		 */
		fun isOpened(serverStatus: String): Boolean {
			return when(serverStatus) {
				DefaultOpened.serverStatus -> true
				Opened.serverStatus -> true
				OpenedNew.serverStatus -> true
				else -> false
			}
		}
	}
}
