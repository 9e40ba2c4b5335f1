/*
 * Shows a bottom-sheet dialog where the user types a promo code and submits it to the server
 * through the injected Retrofit API. The Apply button is enabled only while the field has text. A
 * tap sends the trimmed code asynchronously, shows a spinner and, when the reply arrives, shows
 * either a success or an error line in the result text. Analytics events are logged for opening,
 * success and each kind of error. A successful code sets a flag, and the flag makes the host
 * Listener get onPromoCodeUsed once the dialog is dismissed.
 */
package ru.jaltanor.mobile.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.styledToastError
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.PromoCodeEnterResponse
import ru.jaltanor.mobile.databinding.DialogPromocodeBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

class PromoCodeDialog :
    BaseBindingBottomSheetDialogFragment(R.layout.dialog_promocode) {

    override val binding by viewBinding(DialogPromocodeBinding::bind)

    /**
     * This is filled by inject(), which must run before onApplyClick uses newApi.
     */
    @Inject lateinit var retrofitManager: RetrofitManager

    /**
     * newInstance always puts ARG_SOURCE, but a null value reads back as null, so a call with no
     * source logs "store".
     */
    private val source: String by lazy { arguments?.getString(ARG_SOURCE) ?: "store" }
    private val codeInput: String? by lazy { arguments?.getString(ARG_INPUT) }

    private var listener: Listener? = null
    private var promoCodeUsed = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity wins over a Listener parent fragment, and a host that is neither fails
        // at attach time instead of silently losing the callback.
        listener = when {
            context is Listener -> context
            parentFragment != null && parentFragment is Listener -> parentFragment as Listener
            else -> throw ClassCastException("Must implements Listener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.apply {
            // Back press still closes the sheet, but a tap outside does not, so a request in
            // flight is not abandoned by a stray touch.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host is told only after dismissal, once per dialog, even if several codes succeeded
        // while it was open.
        if (promoCodeUsed) {
            listener?.onPromoCodeUsed()
        }
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        with(binding) {
            ibBack.setOnClickListener {
                dismissAllowingStateLoss()
            }

            etPromoCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only text still enables the button, but onApplyClick trims it and
                    // then sends nothing.
                    binding.btnApply.isEnabled = s?.toString().isNullOrEmpty().not()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // The watcher is registered before this reset and before the prefill below, so setText
            // on a prefilled code fires afterTextChanged and re-enables Apply.
            btnApply.isEnabled = false
            btnApply.setOnClickListener { onApplyClick() }

            if (codeInput != null) {
                binding.etPromoCode.setText(codeInput)
            }
        }
        Fotostrana.getStatManager().metricaEventUniversal("FS PromoCodes", "Open", source)
    }

    private fun onApplyClick() {
        val code = binding.etPromoCode.text.toString().trim()

        if (code.isNotEmpty()) {
            showLoading()

            val call = retrofitManager.newApi.promoCodeEnter(code)
            call?.enqueue(object : Callback<BaseResultResponse<PromoCodeEnterResponse>> {
                override fun onResponse(
                    call: Call<BaseResultResponse<PromoCodeEnterResponse>>,
                    response: Response<BaseResultResponse<PromoCodeEnterResponse>>
                ) {
                    // The reply can arrive after the fragment is detached, and touching binding
                    // then would fail, so late results are dropped without UI or logging.
                    if (!isAdded) return

                    hideLoading()
                    onSuccessResponse(response, code)
                }

                override fun onFailure(
                    call: Call<BaseResultResponse<PromoCodeEnterResponse>>,
                    t: Throwable
                ) {
                    if (!isAdded) return

                    hideLoading()
                    styledToastError(R.string.network_error)
                    Fotostrana.getStatManager().metricaEventUniversal("FS PromoCodes", "Enter: Error", code, "Network error")
                }
            })
        }
    }

    private fun onSuccessResponse(response: Response<BaseResultResponse<PromoCodeEnterResponse>>, code: String) {
        val context = context
        // A null body, for example on a non-2xx reply, gives a null result and falls through to
        // the generic network-error toast.
        val result = response.body()?.result

        if (context != null && result != null) {
            with(binding) {
                tvResult.visible()

                if (result.success) {
                    promoCodeUsed = true

                    // With stuff set, the success string is formatted with it; with stuff null,
                    // the no-info text is shown and "Unknown" is logged.
                    tvResult.text = result.stuff?.let {
                        getString(R.string.promocodes_dialog_success, it)
                    } ?: run {
                        getString(R.string.promocodes_dialog_success_no_info)
                    }

                    tvResult.setTextColor(ContextCompat.getColor(context, R.color.text_dark))

                    // Clearing the field fires the watcher, which disables Apply again until a new
                    // code is typed.
                    etPromoCode.setText(null)

                    Fotostrana.getStatManager().metricaEventUniversal(
                        "FS PromoCodes",
                        "Enter: Success",
                        result.stuff ?: "Unknown",
                        code
                    )
                } else {
                    // A null errorMessage leaves the result line empty while the log records
                    // "Unknown server error".
                    tvResult.text = result.errorMessage
                    tvResult.setTextColor(ContextCompat.getColor(context, R.color.text_red))

                    Fotostrana.getStatManager().metricaEventUniversal(
                        "FS PromoCodes",
                        "Enter: Error",
                        code,
                        result.errorMessage ?: "Unknown server error"
                    )
                }
            }
        } else {
            styledToastError(R.string.network_error)
            Fotostrana.getStatManager().metricaEventUniversal("FS PromoCodes", "Enter: Error", code, "Server Error")
        }
    }

    private fun showLoading() {
        // Both spinner helpers are no-ops once detached, because the view binding is no longer
        // usable then.
        if (!isAdded) {
            return
        }

        binding.spinnerBase.visible()
    }

    private fun hideLoading() {
        if (!isAdded) {
            return
        }

        binding.spinnerBase.gone()
    }

    interface Listener {

        fun onPromoCodeUsed()
    }

    companion object {

        private const val ARG_SOURCE = "source"
        private const val ARG_INPUT = "input"

        @JvmOverloads
        fun newInstance(source: String? = null, inputCode: String? = null): PromoCodeDialog {
            return PromoCodeDialog().apply {
                arguments = bundleOf(
                    ARG_SOURCE to source,
                    ARG_INPUT to inputCode
                )
            }
        }
    }
}
