/*
 * Shows the send button only while the message field holds non-whitespace text. Empty, null or
 * blank text hides it with GONE, so the button takes no space. Only afterTextChanged acts; the
 * other callbacks do nothing.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import ru.jaltanor.mobile.databinding.FragmentNightChatDarkBinding

internal class InitEditTextWatcher(
    private val binding: FragmentNightChatDarkBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable?) {
        binding.ibSend.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
