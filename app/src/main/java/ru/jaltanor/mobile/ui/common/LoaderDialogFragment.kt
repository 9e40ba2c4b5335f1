/*
 * Shows a loading dialog using the dialog_loader_2 layout, with no title bar and a white window
 * background; initViews does nothing.
 */
package ru.jaltanor.mobile.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogLoader2Binding
import ru.jaltanor.mobile.ui.dialogs.base.BaseDialogFragment

class LoaderDialogFragment : BaseDialogFragment(R.layout.dialog_loader_2) {

    override val binding by viewBinding(DialogLoader2Binding::bind)

    override fun initViews() {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Both window changes apply only when the dialog has a window; the white drawable
            // replaces the default window background.
            window?.let { window ->
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            }
        }
    }
}
