/*
 * Shows a bottom sheet of payment methods, limited to the ids given to show, and reports the
 * user's choice or cancellation through a callback. show puts the ids and the source in the
 * arguments, keeps the callback in a field and displays the dialog. initViews then filters the
 * billing manager's configured methods by those ids, logs an analytics event and picks one of
 * three list layouts from a remote config value. Picking an item calls onSelected and dismisses
 * the sheet, while cancelling it calls onCancel.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod

import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Calendar
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.utils.config.ConfigField
import ru.jaltanor.mobile._new.core.utils.config.RemoteConfig
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.databinding.DialogPaymentSystemBinding
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.ab.SelectPaymentAFingerprint
import ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.ab.SelectPaymentBFingerprint
import ru.jaltanor.mobile.utils.DialogUtils
import ru.jaltanor.mobile.utils.JsonBuilder
import ru.jaltanor.mobile.utils.recycler.FsDividerItemDecorator

class SelectPaymentDialogFragment : BaseBindingBottomSheetDialogFragment(R.layout.dialog_payment_system) {

    companion object {

        private const val ARG_PAYMENT_METHODS_IDS = "ids"
        private const val ARG_SOURCE = "source"

        /**
         * The ids are copied into an ArrayList so that getIntegerArrayList can read them back, and
         * the dialog is shown even if the manager's state was already saved.
         */
        fun show(
            paymentMethodsIds: List<Int>,
            source: String?,
            fragmentManager: FragmentManager,
            selectPaymentCallback: SelectPaymentCallback
        ) {
            SelectPaymentDialogFragment().apply {
                arguments = bundleOf(
                    ARG_PAYMENT_METHODS_IDS to ArrayList(paymentMethodsIds),
                    ARG_SOURCE to source
                )
                registerSelectDialogCallback(selectPaymentCallback)
            }.also {
                DialogUtils.showAllowingStateLoss(fragmentManager, it, "SelectPaymentDialog")
            }
        }

    }

    @Inject
    lateinit var fsBillingManager: FsBillingManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override val binding by viewBinding(DialogPaymentSystemBinding::bind)

    private var selectPaymentCallback: SelectPaymentCallback? = null
    /**
     * If the arguments are missing, this gives an empty list, so the filter in initViews keeps no
     * methods and the sheet is empty.
     */
    private val paymentMethodsShowIds by lazy { arguments?.getIntegerArrayList(ARG_PAYMENT_METHODS_IDS) ?: emptyList() }
    /**
     * The analytics source falls back to "unknown" when show was given a null source.
     */
    private val source by lazy { arguments?.getString(ARG_SOURCE) ?: "unknown" }

    /**
     * Each branch of the when in initViews assigns both this and adapter before the recycler is
     * wired up.
     */
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var adapter: FingerprintAdapter

    override fun getTheme(): Int {
        return R.style.DialogAppTheme
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        // The kept methods stay in the billing manager's config order, not in the order of the
        // passed ids.
        val availablePaymentMethods = fsBillingManager.getConfigPaymentMethods().filter { paymentMethod ->
            paymentMethodsShowIds.contains(paymentMethod.number)
        }.also {
            Fotostrana.getStatManager().metricaEvent("#Billing", JsonBuilder(
                "Payment Method" to JsonBuilder(
                    "Open" to it,
                    "Source" to source
                )
            ).toString())
        }

        // Variant 2 gives a vertical list, and variant 3 gives a two-column grid with different
        // item views. Any other value, including an unset one, gives the default list with
        // dividers.
        when (remoteConfig.getLong(ConfigField.BillingPaymentMethodSelectVariant)) {
            2L -> {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = FingerprintAdapter(
                    SelectPaymentAFingerprint {
                        selectPaymentCallback?.onSelected(it)
                        dismissAllowingStateLoss()
                    }
                )
            }
            3L -> {
                layoutManager = GridLayoutManager(context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // With an even count every item takes one column. With an odd count
                            // only the last item spans both columns: for 5 methods, positions 0 to
                            // 3 take one column each and position 4 takes the full row.
                            return if (availablePaymentMethods.size % 2 == 0) 1
                            else if (position == availablePaymentMethods.size - 1) 2
                            else 1
                        }
                    }
                }
                adapter = FingerprintAdapter(
                    SelectPaymentBFingerprint {
                        selectPaymentCallback?.onSelected(it)
                        dismissAllowingStateLoss()
                    }
                )
            }
            else -> {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = FingerprintAdapter(
                    SelectPaymentFingerprint(isShowCashbackDates()) {
                        selectPaymentCallback?.onSelected(it)
                        dismissAllowingStateLoss()
                    }
                )
                // Only the default variant draws dividers between rows.
                binding.recycler.addItemDecoration(FsDividerItemDecorator(requireContext()))
            }
        }

        // A mutable copy is passed to the adapter, so the filtered list itself is not handed over.
        adapter.submitList(availablePaymentMethods.toMutableList())
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
    }

    /**
     * This runs only when the sheet is cancelled, for example with back or an outside tap. The
     * dismiss after a selection does not come through here, so onSelected and onCancel are not
     * both reported for one choice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        selectPaymentCallback?.onCancel()
    }

    private fun registerSelectDialogCallback(selectPaymentCallback: SelectPaymentCallback) {
        this.selectPaymentCallback = selectPaymentCallback
    }

    /**
     * This is true only on three fixed consecutive days of one month in one year, read from the
     * device's current calendar, and decides whether the default item view shows cashback.
     */
    private fun isShowCashbackDates(): Boolean {
        return Calendar.getInstance().run {
            get(Calendar.YEAR) == 2023 && get(Calendar.MONTH) == Calendar.JUNE && get(Calendar.DAY_OF_MONTH) in 16..18
        }
    }

}
