/*
 * Collects a like-or-dislike rating with an optional short review and reports it through
 * sendDarkChatEvent. onAttach resolves the receiver of onSendFeedback, checking the host context
 * first and then the parent fragment. initViews clears both choices, keeps the send button
 * disabled until one is picked, and sets up the length-limited review field with its live counter.
 * Pressing send logs the rating and text, notifies the listener and closes the sheet.
 */
package ru.jaltanor.mobile.ui.dialogs.nightchat.dark

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.disabled
import ru.jaltanor.mobile._new.core.extensions.enabled
import ru.jaltanor.mobile.databinding.DialogNightChatFeedbackBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.utils.sendDarkChatEvent

class NightChatFeedbackBottomSheetDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_night_chat_feedback) {

    interface Listener {
        fun onSendFeedback()
    }

    override val binding: DialogNightChatFeedbackBinding by viewBinding(DialogNightChatFeedbackBinding::bind)

    /**
     * Stays null in non-dev builds when no host implements Listener, which is why every call goes
     * through a safe call.
     */
    private var listener: Listener? = null

    // Здесь мы получим ссылку на объект, который слушает это диалоговое окно
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Контекст = активити

        val isDevBuild = BuildConfig.DEV_BUILD

        // The host context is checked before the parent fragment, so an activity that implements
        // Listener wins even when a listening parent fragment also exists.
        if (context is Listener) {
            listener = context

        } else if (parentFragment != null && parentFragment is Listener) {
            listener = parentFragment as Listener?

        } else {
            // In a dev build a missing listener fails at attach time instead of silently dropping
            // the callback.
            listener = if (isDevBuild) {
                // Если мы не передали объект, который слушает события, и мы собираемся версию разработки,
                // генерируем исключение, которое не позволит забыть и добавить интерфейс в активность
                throw ClassCastException("Activity/Fragment must implements " + Listener::class.java)

            } else {
                // Если мы не передали объект, который слушает события и мы собираемся в производственную версию,
                // Тогда мы просто ничего не делаем
                null
            }
        }
    }

    override fun initViews() {
        with(binding) {
            ivLike.isSelected = false
            ivDislike.isSelected = false
            btnSend.disabled()

            initEditText()

            // The two choices are mutually exclusive: selecting one always clears the other, and
            // either one enables sending.
            llLike.setOnClickListener {
                ivLike.isSelected = true
                ivDislike.isSelected = false
                btnSend.enabled()
            }

            llDislike.setOnClickListener {
                ivDislike.isSelected = true
                ivLike.isSelected = false
                btnSend.enabled()
            }

            btnSend.setOnClickListener {

                // The else branch yields "NotSelected" when neither image is selected.
                val selected = when {
                    ivLike.isSelected -> "Like"
                    ivDislike.isSelected -> "Dislike"
                    else -> "NotSelected"
                }

                // For example, Like with the text "ok" logs the key Feedback mapped to {Like:
                // {Text: "ok"}}.
                sendDarkChatEvent {
                    this["Feedback"] = hashMapOf(
                        selected to hashMapOf(
                            "Text" to etReview.text.toString()
                        )
                    )
                }

                listener?.onSendFeedback()
                // Runs after the event and the callback, and does not fail if the state has
                // already been saved.
                dismissAllowingStateLoss()
            }
        }

    }

    private val MAX_LENGTH_TEXT = 280
    private fun initEditText() {
        with(binding.etReview) {
            // Input is capped at 280 characters, so the counter cannot exceed 280/280.
            this.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH_TEXT))

            binding.tvCounter.text = "0/$MAX_LENGTH_TEXT"
            binding.etReview.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Typing "hello" shows 5/280, and a null Editable counts as 0.
                    binding.tvCounter.text = "${s?.toString()?.length ?: 0}/$MAX_LENGTH_TEXT"
                }
            })
        }
    }

}
