/*
 * A bottom sheet that describes a chat mode and offers a start button. The caller creates it with
 * instance(), which stores the enabled flag in the fragment arguments. onAttach finds the listener
 * on the host activity or the parent fragment. initViews then reads the flag back, enables or
 * disables the button, and wires it to call onStartSearch and dismiss.
 */
package ru.jaltanor.mobile.ui.dialogs.nightchat.ero

import android.content.Context
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogNightChatEroAboutBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

class NightChatEroAboutBottomSheetDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_night_chat_ero_about) {
    companion object {
        const val ARG_ENABLED = "ARG_ENABLED"

        fun instance(enabled: Boolean): NightChatEroAboutBottomSheetDialogFragment {
            return NightChatEroAboutBottomSheetDialogFragment().apply {
                arguments = bundleOf(ARG_ENABLED to enabled)
            }
        }
    }

    private var listener: Listener? = null

    interface Listener {
        fun onStartSearch()
    }

    override val binding by viewBinding(DialogNightChatEroAboutBinding::bind)

    private var enabled = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked before the parent fragment. In dev builds, a host that
        // implements neither throws; in other builds listener stays null, and the button then only
        // dismisses.
        listener = when {
            context is Listener -> context
            parentFragment is Listener -> parentFragment as Listener
            BuildConfig.DEV_BUILD -> throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
            else -> null
        }
    }

    override fun initViews() {
        getInstanceData()
        binding.btnStart.apply {
            isEnabled = enabled
            setOnClickListener {
                listener?.onStartSearch()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun getInstanceData() {
        // A missing arguments bundle or a missing key both give false, which leaves the button
        // disabled.
        enabled = arguments?.getBoolean(ARG_ENABLED) ?: false
    }
}
