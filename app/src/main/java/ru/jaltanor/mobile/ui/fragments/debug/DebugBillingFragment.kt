/*
 * Debug screen that shows and edits two static billing flags on DebugSettingsNewActivity through
 * checkboxes. initViews copies the current flags into the checkboxes, and Save writes them back.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.FragmentDebugBillingBinding
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class DebugBillingFragment : BaseBindingFragment<FragmentDebugBillingBinding>(R.layout.fragment_debug_billing) {

    override val binding: FragmentDebugBillingBinding by viewBinding(FragmentDebugBillingBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        // Checkbox state mirrors the flags only at view creation; toggling has no effect until
        // Save.
        binding.chbFakePay.isChecked = DebugSettingsNewActivity.DEBUG_FAKE_PAY
        binding.chbYookassaDev.isChecked = DebugSettingsNewActivity.DEBUG_BILLING_YOOKASSA_DEV

        binding.btnSave.setOnClickListener { saveBilling() }
    }

    private fun saveBilling() {
        // Both flags are written together from the current checkbox states, with no validation
        // between them.
        DebugSettingsNewActivity.DEBUG_FAKE_PAY = binding.chbFakePay.isChecked
        DebugSettingsNewActivity.DEBUG_BILLING_YOOKASSA_DEV = binding.chbYookassaDev.isChecked
        showToast("Сохранено!")
    }
}
