/*
 * An informational bottom sheet, built by the no-argument instance() factory, whose only button
 * dismisses it.
 */
package ru.jaltanor.mobile.ui.dialogs.settings.subscription

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogUnsubscribedVipBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

class UnsubscribedVipBottomSheetDialogFragment :
    BaseBindingBottomSheetDialogFragment(R.layout.dialog_unsubscribed_vip) {

    companion object {
        fun instance() = UnsubscribedVipBottomSheetDialogFragment()
    }

    override val binding: DialogUnsubscribedVipBinding by viewBinding(DialogUnsubscribedVipBinding::bind)

    override fun initViews() {
        binding.btnContinue.setOnClickListener {
            // Dismissing with state loss allowed lets the tap close the sheet even after the host
            // has saved its state, rather than throwing.
            dismissAllowingStateLoss()
        }
    }
}
