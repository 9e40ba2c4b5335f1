/*
 * Shows a dialog that spends the user's point-box balance to enhance one photo. On creation it
 * reads the photo id and source from the arguments, then loads the filters to fill in the balance,
 * price, product id and example images. Pressing enhance sends a purchase when the balance covers
 * the price, and opens the coin shop dialog otherwise. The shop reports back through onSuccessBuy
 * or onExternal, which reload the data and retry enhance once. A successful purchase notifies the
 * listener and closes the dialog.
 */
package ru.jaltanor.mobile.ui.dialogs.fabula

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.glide
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.styledToastIcon
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.databinding.DialogFabula2Binding
import ru.jaltanor.mobile.managers.UserInfoManager
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingTransparentDialogFragment
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog

class Fabula2DialogFragment : BaseBindingTransparentDialogFragment(R.layout.dialog_fabula2),
    LikesCoinsBuyDialog.Listener {

    private var source: String = "source_unknown"
    private var listener: Listener? = null

    private var photoId: Long = 0
    private var productId: Long = 0
    private var price: Int = 0
    /**
     * Starts at -1 until the first load. With price still 0, -1 >= 0 is false, so an early press
     * opens the shop instead of buying.
     */
    private var balance: Int = -1
    private var backFromAdditionalPayments = false
    private var tryBuyAfterResumeOnExternal = false

    @Inject
    lateinit var retrofitManager: RetrofitManager

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override val binding by viewBinding(DialogFabula2Binding::bind)

    /**
     * Looks for the listener on the host context first and then on the parent fragment. Dev builds
     * throw if neither implements it, and other builds leave it null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val isNonDebugModeNow = !BuildConfig.DEV_BUILD
        if (context is Listener) {
            listener = context
        } else {
            val parent = parentFragment
            if (parent is Listener) {
                this.listener = parent
            } else if (!isNonDebugModeNow) {
                // В дебаге бросаем исключение, чтобы разработчик поправил код при разработке
                throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
            } else {
                // В релизе диалог работает без listener
                listener = null
            }
        }
    }

    override fun initViews() {
        getInstanceData()
        binding.run {
            ivRefreshBalance.setOnClickListener { getFabula2Filters() }
            btnEnhance.setOnClickListener {
                Fotostrana.getStatManager().metricaEventUniversal("FabulaAI", "BuyDialog", "ClickEnhance", source)
                enhance()
            }
            btnCancel.setOnClickListener { dismissAllowingStateLoss() }
        }
        getFabula2Filters()
    }

    override fun onResume() {
        super.onResume()
        if (tryBuyAfterResumeOnExternal) {
            onSuccessBuy()
            tryBuyAfterResumeOnExternal = false
        }
    }

    private fun enhance() {
        // For example, balance 120 and price 100 sends the purchase, while balance 80 goes to the
        // else branch.
        if (balance >= price) {
            // Both ids stay 0 until the arguments and filters supply them, so a missing photo or
            // product ends in an error toast.
            if (productId > 0 && photoId > 0) {
                val params = HashMap<String, Any>()
                params["product_id"] = productId
                val orderMap = HashMap<String, Any>()
                orderMap["target_photo_id"] = photoId
                // order_params is sent as a JSON string inside the request map, not as a nested
                // object.
                params["order_params"] = Gson().toJson(orderMap)
                showLoader()
                retrofitManager.oldApi.piggyBoxBuyProductPost(FsOapiSession.getInstance().token, params).enqueueBase({
                    hideLoader()
                    showToast(R.string.error_try_again)
                }, {
                    // Binding, toasts and dismissal all need an attached fragment, so a late
                    // response is ignored.
                    if (!isAdded) return@enqueueBase
                    hideLoader()
                    if (it.isSuccess) {
                        Fotostrana.getStatManager()
                            .metricaEventUniversal("FabulaAI", "BuyDialog", "SuccessSent", source)
                        styledToastIcon(
                            R.drawable.ic_fabula,
                            R.string.fabula2_toast_success_info,
                            R.string.fabula2_toast_success_title
                        )
                        listener?.onFabula2BuySuccess()
                        dismissAllowingStateLoss()
                    } else {
                        showToast(R.string.error_try_again)
                    }
                })
            } else {
                showToast(R.string.error_try_again)
            }
        } else {
            // The flag is used up here. After a return from the shop with the balance still too
            // low, this call clears it and does nothing rather than reopening the shop, and the
            // next manual press opens the shop again.
            if (backFromAdditionalPayments) { // защита от безконечного возврта в магазин
                backFromAdditionalPayments = false
            } else {
                showDialog(LikesCoinsBuyDialog.newInstance("fabula_ai"))
            }
        }
    }

    /**
     * Reloads the filters first so that enhance compares the price with the refreshed balance, not
     * the old one.
     */
    override fun onSuccessBuy() {
        backFromAdditionalPayments = true
        getFabula2Filters { enhance() }
    }

    /**
     * Only marks the retry here. onResume then runs onSuccessBuy once and clears the flag, so the
     * reload happens when the dialog is visible again.
     */
    override fun onExternal() {
        backFromAdditionalPayments = true
        tryBuyAfterResumeOnExternal = true
    }

    private fun getFabula2Filters(onSuccessRun: () -> Unit = {}) {
        showLoader()
        // Without filters the price and product are unknown, so a load failure closes the dialog
        // instead of leaving it unusable.
        retrofitManager.fabulaAiApi.getFilters().enqueueBase({
            if (!isAdded) return@enqueueBase
            hideLoader()
            showToast(R.string.error_try_again)
            dismissAllowingStateLoss()
        }, { response ->
            if (!isAdded) return@enqueueBase
            hideLoader()
            // Updated on every load, including the manual refresh from ivRefreshBalance.
            balance = response.pointsBoxBalance
            binding.tvBalanceValue.text = response.pointsBoxBalance.toString()
            // Only the first filter is used, and an empty list closes the dialog with an error
            // toast.
            val filter = response.filters.firstOrNull()
            if (filter != null) {
                price = filter.pointsBoxProduct.price
                productId = filter.pointsBoxProduct.id
                binding.btnEnhance.text =
                    getString(R.string.fabula2_dialog_button_buy, filter.pointsBoxProduct.price)
                // Any gender other than MALE gets the female example images.
                if (UserInfoManager.getInstance().getGender() == Gender.MALE) {
                    binding.sivBefore.glide(
                        filter.imageExamples.male.before
                    )
                    binding.sivAfter.glide(
                        filter.imageExamples.male.after
                    )
                } else {
                    binding.sivBefore.glide(
                        filter.imageExamples.female.before
                    )
                    binding.sivAfter.glide(
                        filter.imageExamples.female.after
                    )
                }
                // Runs only after price and productId are set, which is what the retry through
                // enhance relies on.
                onSuccessRun.invoke()
            } else {
                showToast(R.string.error_try_again)
                dismissAllowingStateLoss()
            }
        })
    }

    private fun showLoader() {
        if (!isAdded) return
        binding.spinnerBase.isVisible = true
    }

    private fun hideLoader() {
        if (!isAdded) return
        binding.spinnerBase.isVisible = false
    }

    private fun getInstanceData() {
        // Missing arguments give photoId 0, which enhance rejects with an error toast.
        photoId = arguments?.getLong(ARG_PHOTO_ID) ?: 0
        source = arguments?.getString(ARG_SOURCE) ?: "source_unknown"
    }

    interface Listener {
        fun onFabula2BuySuccess()
    }

    companion object {
        const val ARG_PHOTO_ID = "ARG_PHOTO_ID"
        const val ARG_SOURCE = "ARG_SOURCE"

        /**
         * Builds the dialog with the arguments that getInstanceData reads back in initViews.
         */
        fun instance(photoId: Long, source: String): Fabula2DialogFragment =
            Fabula2DialogFragment().apply {
                arguments = bundleOf(
                    Pair(ARG_PHOTO_ID, photoId),
                    Pair(ARG_SOURCE, source),
                )
            }
    }
}
