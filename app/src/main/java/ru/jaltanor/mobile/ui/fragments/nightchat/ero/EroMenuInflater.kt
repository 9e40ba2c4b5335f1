/*
 * Inflates the menu popup binding from the given LayoutInflater, using the generated
 * single-argument inflate, which attaches no parent view.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.view.LayoutInflater

import ru.jaltanor.mobile.databinding.PopupNightChatEroMenuBinding

internal object EroMenuInflater : (LayoutInflater) -> PopupNightChatEroMenuBinding {
    override operator fun invoke(it: LayoutInflater) = PopupNightChatEroMenuBinding.inflate(it)
}
