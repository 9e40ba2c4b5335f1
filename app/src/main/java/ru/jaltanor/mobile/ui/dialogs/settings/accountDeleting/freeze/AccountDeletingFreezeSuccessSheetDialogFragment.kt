/*
 * A bottom sheet that the user cannot dismiss offers one button, which closes the sheet and then
 * restarts the app through the base class's restartApp.
 */
package ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.freeze

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogAccountDeletingFreezeSuccessBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

class AccountDeletingFreezeSuccessSheetDialogFragment :
    BaseBindingBottomSheetDialogFragment(R.layout.dialog_account_deleting_freeze_success) {

    companion object {
        fun instance(): AccountDeletingFreezeSuccessSheetDialogFragment {
            return AccountDeletingFreezeSuccessSheetDialogFragment().apply {
                // Turning off cancelation blocks back-press and outside-touch dismissal, so the
                // close button is the only exit and the restart always follows.
                isCancelable = false
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
            }
        }
    }

    override val binding: DialogAccountDeletingFreezeSuccessBinding by viewBinding(DialogAccountDeletingFreezeSuccessBinding::bind)

    override fun initViews() {
        binding.btnCloseApp.setOnClickListener {
            dismissAllowingStateLoss()
            restartApp()
        }
    }
}
