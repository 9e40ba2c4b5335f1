/*
 * Shows a closable help dialog whose title and text come from fragment arguments, given either as
 * plain strings or as string resource ids by the two factory methods. The arguments are read
 * lazily when the view is set up, and plain strings win over resource ids. The close button
 * notifies a Listener found on the host activity or parent fragment, then dismisses the dialog.
 */
package ru.jaltanor.mobile.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.databinding.DialogHelpBinding

class HelpDialog : TransparentDialogFragment() {

    // views
    private val binding: DialogHelpBinding by viewBinding(DialogHelpBinding::bind)

    // routing
    private var listener: Listener? = null

    // args
    private val title: String? by lazy {
        arguments?.getString(ARG_TITLE)
    }
    private val text: String? by lazy {
        arguments?.getString(ARG_TEXT)
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments
     * at all.
     */
    private val titleRes: Int? by lazy {
        arguments?.getInt(ARG_TITLE_RES)
    }
    private val textRes: Int? by lazy {
        arguments?.getInt(ARG_TEXT_RES)
    }

    // listener
    interface Listener {
        fun onCloseButtonClick(dialogFragment: DialogFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity context is checked first and the parent fragment second; if neither
        // implements Listener, closing only dismisses.
        listener = context as? Listener ?: parentFragment as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogHelpBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    // init views
    private fun initViews() {
        // The order is string argument, then resource id, then empty text; orEmpty applies only to
        // the resource branch.
        val title = this.title ?: titleRes?.let { getString(it) }.orEmpty()
        val text = this.text ?: textRes?.let { getString(it) }.orEmpty()

        binding.tvTitle.setFsText(title)
        binding.tvText.setFsText(text)
        // Without this, links in the text would not respond to taps.
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
        binding.ibClose.setOnClickListener { onCloseClick() }
    }

    // on click
    private fun onCloseClick() {
        listener?.onCloseButtonClick(this)
        // The listener is called before dismissing, and state loss is allowed so closing does not
        // throw after the host has saved its state.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_TEXT = "arg_text"
        private const val ARG_TITLE_RES = "arg_title_res"
        private const val ARG_TEXT_RES = "arg_text_res"

        fun newInstance(title: String, text: String): HelpDialog {
            return HelpDialog().apply {
                arguments = bundleOf().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_TEXT, text)
                }
            }
        }

        fun newInstance(@StringRes titleFsSpanRes: Int, @StringRes textFsSpanRes: Int): HelpDialog {
            return HelpDialog().apply {
                arguments = bundleOf().apply {
                    putInt(ARG_TITLE_RES, titleFsSpanRes)
                    putInt(ARG_TEXT_RES, textFsSpanRes)
                }
            }
        }
    }
}
