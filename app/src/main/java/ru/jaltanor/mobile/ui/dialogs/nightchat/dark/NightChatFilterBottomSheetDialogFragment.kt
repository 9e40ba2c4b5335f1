package ru.jaltanor.mobile.ui.dialogs.nightchat.dark

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogNightChatFilterBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

class NightChatFilterBottomSheetDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_night_chat_filter) {

    /**
     * Host callback for applying the filter. onAttach takes it from the activity or, failing that,
     * from the parent fragment.
     */
    interface Listener {
        fun onApplyFilter()
    }

    override val binding: DialogNightChatFilterBinding by viewBinding(DialogNightChatFilterBinding::bind)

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
            // A missing Listener crashes dev builds at attach. Release builds keep null, which
            // makes the button do nothing.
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

        // Unlike the other night-chat sheets, this click does not dismiss, so the sheet stays open
        // after applying.
        binding.btnStart.setOnClickListener {
            listener?.onApplyFilter()
        }

    }

}
