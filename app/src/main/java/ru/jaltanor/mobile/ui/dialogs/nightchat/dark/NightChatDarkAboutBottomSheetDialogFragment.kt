package ru.jaltanor.mobile.ui.dialogs.nightchat.dark

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogNightChatDarkAboutBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

/**
 * Bottom sheet whose single button asks the host to start a search and then closes itself.
 */
class NightChatDarkAboutBottomSheetDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_night_chat_dark_about) {

    /**
     * Host callback. onAttach looks for it on the activity first, then on the parent fragment.
     */
    interface Listener {
        fun onStartSearch()
    }

    override val binding: DialogNightChatDarkAboutBinding by viewBinding(DialogNightChatDarkAboutBinding::bind)

    private var listener: Listener? = null

    // Здесь мы получим ссылку на объект, который слушает это диалоговое окно
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Контекст = активити

        val isDevBuild = BuildConfig.DEV_BUILD

        if (context is Listener) {
            listener = context

        } else if (parentFragment != null && parentFragment is Listener) {
            listener = parentFragment as Listener?

        } else {
            // If no host implements Listener, dev builds fail at attach. Release builds keep a
            // null listener, so the button only closes the sheet.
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
        binding.btnStart.setOnClickListener {
            listener?.onStartSearch()
            // This still dismisses after the host state has been saved, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
    }

}
