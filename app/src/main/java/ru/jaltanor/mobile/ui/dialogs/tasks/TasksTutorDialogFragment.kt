/*
 * Shows a tutorial greeting the user by name, records in SharedPrefs that it was shown, and closes
 * on Continue.
 */
package ru.jaltanor.mobile.ui.dialogs.tasks

import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.DialogTasksTutorBinding
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingTransparentDialogFragment
import ru.jaltanor.mobile.utils.SharedPrefs

class TasksTutorDialogFragment
    : BaseBindingTransparentDialogFragment(R.layout.dialog_tasks_tutor) {

    override val binding by viewBinding(DialogTasksTutorBinding::bind)

    override fun initViews() {
        // The flag is saved as the views are set up, before any tap, so the tutorial counts as
        // shown however the dialog closes.
        SharedPrefs.getInstance().setTasksTutorShown(true)

        binding.tvTitle.text = getString(R.string.tasks_tutor_title, UserInfoManager.getInstance().name)

        binding.btnContinue.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
