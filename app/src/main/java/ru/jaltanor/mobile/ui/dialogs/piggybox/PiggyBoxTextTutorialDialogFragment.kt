package ru.jaltanor.mobile.ui.dialogs.piggybox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment

/**
 * Explains the swipe progress (the piggy box) in words; its button sends the user to the store
 * and its close mark closes it, both told to the host's Listener.
 */
class PiggyBoxTextTutorialDialogFragment : TransparentDialogFragment() {

    interface Listener {
        fun onGotoStoreClick(f: DialogFragment?)
        fun onCloseButtonClick(fragment: DialogFragment?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_piggy_box_text_tutorial, container, false)
        val listener = parentFragment as? Listener ?: activity as? Listener
        view.findViewById<View>(R.id.close).setOnClickListener {
            listener?.onCloseButtonClick(this)
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btnGotoStore).setOnClickListener { listener?.onGotoStoreClick(this) }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance() = PiggyBoxTextTutorialDialogFragment()
    }
}
