/*
 * Shows a bottom sheet after account deletion whose only button dismisses it and then calls
 * restartApp. The companion factory builds it non-cancelable, so that button is the only way to
 * close it.
 */
package ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.delete

import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogAccountDeletingSuccessBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

class AccountDeletingSuccessSheetDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_account_deleting_success) {

    override val binding: DialogAccountDeletingSuccessBinding by viewBinding { fragment: Fragment ->
        DialogAccountDeletingSuccessBinding.bind(fragment.requireView())
    }

    override fun initViews() {
        binding.btnCloseApp.setOnClickListener {
            // Dismissal uses the state-loss-tolerant variant, so it won't throw if the fragment
            // state is already saved; restartApp runs after dismissal is requested.
            dismissAllowingStateLoss()
            restartApp()
        }
    }

    companion object {
        fun instance(): AccountDeletingSuccessSheetDialogFragment {
            return AccountDeletingSuccessSheetDialogFragment().apply {
                // The fragment applies isCancelable when it creates its dialog, so back and
                // outside taps cannot close the sheet. Only btnCloseApp closes it.
                isCancelable = false
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
            }
        }
    }
}
