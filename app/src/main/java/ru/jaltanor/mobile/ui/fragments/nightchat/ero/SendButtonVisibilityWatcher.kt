/*
 * A text watcher that shows the send button only while the message field holds non-blank text.
 * Only afterTextChanged does any work.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import android.text.Editable
import android.text.TextWatcher

import androidx.core.view.isVisible

import ru.jaltanor.mobile.databinding.FragmentNightChatEroBinding

class SendButtonVisibilityWatcher(
    private val binding: FragmentNightChatEroBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Null, empty or whitespace-only text hides the button. For example, three spaces count as
        // blank.
        binding.ibSend.isVisible = !s.isNullOrBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //no-op
    }

}
