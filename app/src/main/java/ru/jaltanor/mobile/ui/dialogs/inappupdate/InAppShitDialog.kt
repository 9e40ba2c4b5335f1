/*
 * Shows a full-screen update prompt that the user cannot cancel. Its text and later button appear
 * or hide based on a Type passed in the fragment arguments. newInstance stores the type and
 * onCreate reads it back. onCreateView binds the views, and onViewCreated then configures them, so
 * binding must come first. Choices go to the Listener: the later button reports a skip and closes
 * the dialog, while the update button only reports and leaves the dialog open.
 */
package ru.jaltanor.mobile.ui.dialogs.inappupdate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.dialogs.TransparentFullscreenDialogFragment

class InAppShitDialog: TransparentFullscreenDialogFragment() {

    private var type: Type = Type.RECOMMENDED
    private var tvTitle: TextView? = null
    private var tvText: TextView? = null
    private var btnLater: Button? = null
    private var btnUpdate: Button? = null
    private var ivBg: ImageView? = null
    /**
     * Not stored in the arguments, so a recreated instance has it null until the host assigns it
     * again; while null, clicks skip the callback.
     */
    var listener: InAppShitDialog.Listener? = null

    companion object {
        fun newInstance(type: InAppShitDialog.Type): InAppShitDialog {
            val instance = InAppShitDialog()
            val args = Bundle()
            // The "type" key must match the one read in onCreate; the enum is stored as a
            // Serializable.
            args.putSerializable("type", type)
            instance.arguments = args
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog must be built with newInstance: a missing bundle or key gives null, and the
        // cast to non-null Type then throws.
        type = arguments?.getSerializable("type") as Type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_in_app_update_shit, container, false)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvText = view.findViewById(R.id.tvText)
        btnUpdate = view.findViewById(R.id.btnUpdate)
        btnLater = view.findViewById(R.id.btnLater)
        ivBg = view.findViewById(R.id.ivBackground)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close the dialog.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    private fun initViews() {
        when (type) {
            Type.RECOMMENDED -> {
                tvText?.visibility = View.VISIBLE
                btnLater?.visibility = View.VISIBLE
            }

            Type.FORCE -> {
                // INVISIBLE hides the text and later button but keeps their space, so the layout
                // does not shift.
                tvText?.visibility = View.INVISIBLE
                btnLater?.visibility = View.INVISIBLE
            }
        }
        btnLater?.setOnClickListener {
            listener?.onSkipClick()
            dismissAllowingStateLoss()
        }
        btnUpdate?.setOnClickListener {
            listener?.onUpdateClick(activity, type)
        }
        if (ivBg != null) {
            Glide.with(ivBg!!).load(R.drawable.bg_inappupdate).into(ivBg!!)
        }
    }

    interface Listener {
        fun onSkipClick()
        fun onUpdateClick(activity: FragmentActivity?, type: Type)
    }

    enum class Type {
        RECOMMENDED, FORCE
    }
}
