/*
 * Bottom sheet that asks the user to confirm deleting their account. Confirmation goes to a
 * Listener resolved when the sheet is attached. Back only closes the sheet.
 */
package ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.delete

import android.content.Context
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogAccountDeletingBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

class AccountDeletingBottomSheetDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_account_deleting) {
    interface Listener {
        fun onDelete()
    }

    override val binding: DialogAccountDeletingBinding by viewBinding { fragment: Fragment ->
        DialogAccountDeletingBinding.bind(fragment.requireView())
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val devMode = BuildConfig.DEV_BUILD
        // The context is checked first, so a host activity that implements Listener wins over the
        // parent fragment. In dev builds a missing listener throws; otherwise it stays null and
        // Delete only dismisses.
        listener = if (context is Listener) {
            context
        } else if (parentFragment != null && (parentFragment is Listener)) {
            parentFragment as Listener
        } else {
            if (devMode) {
                throw ClassCastException("Activity/Fragment must implements " + Listener::class.java)
            }
            null
        }
    }

    override fun initViews() {
        binding.btnDelete.setOnClickListener {
            // The sheet is dismissed before onDelete runs, so the listener acts after the sheet
            // has closed.
            dismissAllowingStateLoss()
            listener?.onDelete()
        }

        binding.btnBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
