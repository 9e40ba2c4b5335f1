/*
 * Shows a non-cancelable bottom sheet that polls the billing API for one bill's status while the
 * user pays through an external bank. Polling runs on a main-thread Handler only while the
 * fragment is resumed: onResume schedules a delayed Runnable, each run queries the server, and a
 * still-new status or a network failure reschedules it. A final status stops the loop, reports to
 * the registered callback and dismisses the sheet. reconnectAttempt is shared by the Runnable and
 * the delay logic and is reset on every stop.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.waitexternalbank

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.getArgumentsStringOrNull
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.databinding.DialogCheckBillStatusBinding
import ru.jaltanor.mobile.models.billing.BillStatus
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import timber.log.Timber

class CheckBillStatusDialogFragment : BaseBindingBottomSheetDialogFragment(
    R.layout.dialog_check_bill_status
) {
    override val binding: DialogCheckBillStatusBinding by viewBinding(
        DialogCheckBillStatusBinding::bind
    )

    @Inject
    lateinit var retrofitManager: RetrofitManager

    /**
     * Nullable, so every outcome report is skipped when no callback was registered.
     */
    private var callback: CheckBillStatusCallback? = null

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val billId: String? by lazy { getArgumentsStringOrNull(ARG_BILL_ID) }

    /**
     * Polls run since the last stop; it picks the delay before the next poll.
     */
    private var reconnectAttempt = 0

    /**
     * Counts the attempt before querying, so the first run sees 1.
     */
    private val checkBillStatusRunnable = Runnable {
        reconnectAttempt++
        Timber.d("Waiting External: $reconnectAttempt.")
        checkBillStatus()
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    fun registerCallback(checkBillStatusCallback: CheckBillStatusCallback) {
        callback = checkBillStatusCallback
    }

    /**
     * Back presses and outside taps cannot close the sheet; the user leaves through tvNotPay or a
     * final status.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        this.isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initViews() {
        binding.tvNotPay.setOnClickListener {
            // The cancel report goes out before the poll is removed and the sheet closes.
            callback?.onCanceled()
            stopCheckingBill()
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        startCheckingBill()
    }

    override fun onPause() {
        super.onPause()
        // Pausing drops the pending poll and resets the counter, so returning from the bank app
        // restarts with the short delay.
        stopCheckingBill()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCheckingBill()
    }

    private fun startCheckingBill() {
        // Removing first keeps at most one pending poll when starts overlap.
        handler.removeCallbacks(checkBillStatusRunnable)
        handler.postDelayed(checkBillStatusRunnable, getReconnectTimeout())
    }

    private fun stopCheckingBill() {
        handler.removeCallbacks(checkBillStatusRunnable)
        reconnectAttempt = FIRST_ATTEMPT
    }

    private fun getReconnectTimeout(): Long {
        // With attempt 0 to 9 the wait is 1 s, so the first ten polls come one second apart. From
        // the tenth run on, attempt is 10 or more and polls come every 5 s.
        return if (reconnectAttempt < RECONNECT_ATTEMPTS_LIMIT) {
            RECONNECT_DURATION_FIRST
        } else {
            RECONNECT_DURATION_NEXT
        }
    }

    private fun checkBillStatus() {
        // A missing bill id cannot be polled, so the sheet shows an error toast and closes.
        billId?.let { billId ->
            retrofitManager.billingApi.checkBillStatus(billId).enqueueBase(
                onFailure = { throwable ->
                    Timber.d("Waiting External check request failure: ${throwable?.message}.")
                    if (isResumed) startCheckingBill()
                },
                onResponse = { response ->
                    val billStatus = BillStatus.from(response.status)
                    Timber.d("Waiting External ${billStatus.name} status.")
                    when (billStatus) {
                        // Re-arms only while resumed; after onPause has cleared the queue, a late
                        // reply must not restart polling.
                        BillStatus.New -> if (isResumed) startCheckingBill()
                        BillStatus.Unknown -> {
                            showToast(R.string.billing_check_bill_status_error)
                            dismissAllowingStateLoss()
                        }
                        // Stops polling before reporting, so no further poll follows a success.
                        BillStatus.Processed, BillStatus.Authorized -> {
                            stopCheckingBill()
                            showStyledToast(R.string.billing_toast_success)
                            callback?.onSuccess()
                            dismissAllowingStateLoss()
                        }
                        BillStatus.Error -> {
                            showStyledToast(
                                textId = R.string.billing_toast_error,
                                iconId = R.drawable.ic_baseline_error_outline_24
                            )
                            callback?.onError()
                            dismissAllowingStateLoss()
                        }
                        // Refund and chargeback are reported as a cancellation, with no toast.
                        BillStatus.Refund, BillStatus.Chargeback -> {
                            callback?.onCanceled()
                            dismissAllowingStateLoss()
                        }
                    }
                }
            )
        } ?: run {
            showToast(R.string.billing_check_bill_status_error)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Public key under which newInstance stores the bill id.
         */
        const val ARG_BILL_ID = "ARG_BILL_ID"
        private const val FIRST_ATTEMPT = 0
        /**
         * Delays are in milliseconds.
         */
        private const val RECONNECT_DURATION_FIRST = 1_000L
        private const val RECONNECT_DURATION_NEXT = 5_000L
        private const val RECONNECT_ATTEMPTS_LIMIT = 10

        fun newInstance(
            billId: String,
            checkBillStatusCallback: CheckBillStatusCallback
        ): CheckBillStatusDialogFragment {
            // The callback is held in a field, while the bill id goes into the arguments Bundle.
            return CheckBillStatusDialogFragment().apply {
                registerCallback(checkBillStatusCallback)
                arguments = bundleOf(ARG_BILL_ID to billId)
            }
        }
    }
}
