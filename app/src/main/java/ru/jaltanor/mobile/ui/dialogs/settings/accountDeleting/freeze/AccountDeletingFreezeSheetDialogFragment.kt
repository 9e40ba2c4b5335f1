/*
 * A bottom sheet asks the user to confirm freezing the account and reports the confirmation to
 * whichever host implements Listener. When the sheet attaches, it resolves the listener from the
 * activity context first and then from the parent fragment. The confirm button dismisses the sheet
 * before calling onFreeze.
 */
package ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.freeze

import android.content.Context

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogAccountDeletingFreezeBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

class AccountDeletingFreezeSheetDialogFragment :
    BaseBindingBottomSheetDialogFragment(R.layout.dialog_account_deleting_freeze) {

    override val binding: DialogAccountDeletingFreezeBinding by viewBinding(DialogAccountDeletingFreezeBinding::bind)

    interface Listener {
        fun onFreeze()
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dev builds fail fast when neither the host activity nor the parent fragment implements Listener
        if (BuildConfig.DEV_BUILD && context !is Listener &&
            (parentFragment == null || parentFragment !is Listener)
        ) {
            throw ClassCastException(
                "Activity/Fragment must implements " +
                        Listener::class.java
            )
        }

        // The activity wins when both the activity and the parent fragment implement Listener.
        // Outside dev builds, a host without Listener leaves this null, so tapping confirm only
        // dismisses the sheet.
        listener = when {
            context is Listener -> context
            parentFragment != null && parentFragment is Listener -> parentFragment as Listener
            else -> null
        }
    }

    override fun initViews() {
        binding.btnConfirm.setOnClickListener {
            // The sheet is dismissed before onFreeze runs, so the host can show its next screen
            // without this sheet still open.
            dismissAllowingStateLoss()
            listener?.onFreeze()
        }
    }
}
