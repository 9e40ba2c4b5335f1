/*
 * Shows an update prompt that the user cannot cancel. Its title, text and button labels come from
 * string resources chosen by a Type stored in the fragment arguments. newInstance writes the type
 * and onCreate reads it. onCreateView binds the views, and onViewCreated fills them, so binding
 * must come before initViews. The later button reports a skip and dismisses, while the update
 * button only passes the type to the Listener and leaves the dialog open.
 */
package ru.jaltanor.mobile.ui.dialogs.inappupdate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.dialogs.TransparentDialogFragment

class InAppUpdateAvailableDialog : TransparentDialogFragment() {

    private var type: Type = Type.RECOMMENDED
    private var tvTitle: TextView? = null
    private var tvText: TextView? = null
    private var btnLater: Button? = null
    private var btnUpdate: Button? = null
    /**
     * Kept only in memory, not in the arguments; after recreation it is null until the host sets
     * it again.
     */
    var listener: Listener? = null

    companion object {
        fun newInstance(type: Type): InAppUpdateAvailableDialog {
            val instance = InAppUpdateAvailableDialog()
            val args = Bundle()
            args.putSerializable("type", type)
            instance.arguments = args
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the dialog was not created through newInstance, since the missing value is
        // null and Type is non-null.
        type = arguments?.getSerializable("type") as Type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_in_app_update_available, container, false)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvText = view.findViewById(R.id.tvText)
        btnUpdate = view.findViewById(R.id.btnUpdate)
        btnLater = view.findViewById(R.id.btnLater)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Disables back-press and outside-touch dismissal, so a FORCE prompt cannot be closed that
        // way.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    private fun initViews() {
        when (type) {
            Type.RECOMMENDED -> {
                tvTitle?.setText(R.string.in_app_update_recommended_title)
                // getString inserts the app name into the format placeholder of the text resource.
                tvText?.text = getString(R.string.in_app_update_recommended_text, getString(R.string.app_name))
                btnUpdate?.setText(R.string.in_app_update_recommended_button_update)
                btnLater?.setText(R.string.in_app_update_recommended_button_later)
                btnLater?.visibility = View.VISIBLE
            }

            Type.FORCE -> {
                tvTitle?.setText(R.string.in_app_update_force_title)
                tvText?.text = getString(R.string.in_app_update_force_text, getString(R.string.app_name))
                btnUpdate?.setText(R.string.in_app_update_force_button)
                // GONE removes the later button from layout entirely, leaving no blank space for
                // it.
                btnLater?.visibility = View.GONE
            }
        }
        btnLater?.setOnClickListener {
            listener?.onSkipClick()
            // dismissAllowingStateLoss closes the dialog even after the host's state has been
            // saved, where dismiss would throw.
            dismissAllowingStateLoss()
        }
        btnUpdate?.setOnClickListener {
            // No dismiss here: the dialog stays open and the listener receives the type to act on.
            listener?.onUpdateClick(type)
        }
    }

    interface Listener {
        fun onSkipClick()
        fun onUpdateClick(type: Type)
    }

    enum class Type {
        RECOMMENDED, FORCE
    }
}
