/*
 * Shows a bottom sheet of bank apps that can open a payment link and reports the outcome through
 * SelectSbpBankCallback. show() puts the link and allowed banks into the arguments and registers
 * the callback, and initViews() builds the list from them via SbpHelper. A tapped bank, the
 * other-bank button and an empty list each call the callback and then dismiss, allowing state
 * loss.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.selectsbpbank

import android.content.DialogInterface

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.utils.SbpHelper
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.DialogSbpBanksBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.recycler.FsDividerItemDecorator

class SelectSbpBankDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_sbp_banks) {

    override val binding: DialogSbpBanksBinding by viewBinding(DialogSbpBanksBinding::bind)

    private lateinit var adapter: FingerprintAdapter
    /**
     * Set only by show() and not stored in the arguments, so an instance the system recreates has
     * no callback and every ?. call here is skipped.
     */
    private var selectSbpBankCallback: SelectSbpBankCallback? = null

    /**
     * Read from the arguments once, on first access.
     */
    val link: String? by lazy { arguments?.getString(LINK) }
    val banks: List<String>? by lazy { arguments?.getStringArrayList(BANKS)?.toList() }

    private fun registerSelectSbpBankCallback(selectSbpBankCallback: SelectSbpBankCallback) {
        this.selectSbpBankCallback = selectSbpBankCallback
    }

    override fun initViews() {
        val sbpBanks = getSbpBanksByLink()
        // Example: show() called without banks leaves banks null, so the list comes back empty,
        // onEmptyBanks fires and the sheet closes without showing a list.
        if (sbpBanks.isEmpty()) {
            selectSbpBankCallback?.onEmptyBanks()
            dismissAllowingStateLoss()
        } else {

            binding.recycler.addItemDecoration(FsDividerItemDecorator(requireContext()))
            adapter = FingerprintAdapter(
                listOf(
                    SelectSbpBankFingerprint {
                        selectSbpBankCallback?.onSelected(it)
                        dismissAllowingStateLoss()
                    }
                )
            )
            adapter.submitList(sbpBanks.toMutableList())
            binding.recycler.adapter = adapter
            binding.otherBank.setOnClickListener {
                selectSbpBankCallback?.onOtherBank()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Returns an empty list when either the link or the bank list is null; otherwise maps each
     * (ResolveInfo, link) pair from SbpHelper to an SbpBank with the app's label, package and icon
     * and the paired link.
     */
    private fun getSbpBanksByLink(): List<SbpBank> {
        val appCompatActivity = requireActivity()
        return link?.let { checkingLink ->
            banks?.let { availableBanks ->
                SbpHelper.getBankApps(
                    appCompatActivity.packageManager,
                    checkingLink,
                    availableBanks
                ).map { (resolveInfo, link) ->
                    SbpBank(
                        resolveInfo.loadLabel(appCompatActivity.packageManager).toString(),
                        resolveInfo.packageName,
                        resolveInfo.loadIcon(appCompatActivity.packageManager),
                        link
                    )
                }
            } ?: emptyList()
        } ?: emptyList<SbpBank>().also {
            dismissAllowingStateLoss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a system cancel, such as back or a tap outside, arrives here; the other paths
        // dismiss without calling onCancel.
        selectSbpBankCallback?.onCancel()
    }

    companion object {
        const val LINK = "ARGUMENT_LINK"
        const val BANKS = "ARGUMENT_BANKS"

        fun show(
            fragmentManager: FragmentManager,
            link: String,
            banks: List<String>? = null,
            selectPaymentCallback: SelectSbpBankCallback
        ) {
            SelectSbpBankDialogFragment().apply {
                arguments = bundleOf(
                    LINK to link,
                    BANKS to banks,
                )
                registerSelectSbpBankCallback(selectPaymentCallback)
            }.also {
                DialogUtils.showAllowingStateLoss(fragmentManager, it, "SelectSbpBankDialog")
            }
        }
    }
}
