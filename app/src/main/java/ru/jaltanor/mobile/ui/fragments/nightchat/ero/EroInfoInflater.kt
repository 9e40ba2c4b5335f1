/*
 * Inflates the info popup binding from the given LayoutInflater, using the generated
 * single-argument inflate, which attaches no parent view.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.view.LayoutInflater

import ru.jaltanor.mobile.databinding.PopupNightChatInfoEroBinding

internal object EroInfoInflater : (LayoutInflater) -> PopupNightChatInfoEroBinding {
    override operator fun invoke(it: LayoutInflater) = PopupNightChatInfoEroBinding.inflate(it)
}
