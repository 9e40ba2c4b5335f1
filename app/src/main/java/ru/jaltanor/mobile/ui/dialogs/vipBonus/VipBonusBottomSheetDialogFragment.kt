/*
 * Offers a VIP bonus purchase in a bottom sheet. initViews refreshes the config, reads the
 * VipWithBonus feature and loads store prices for its products, then fills the sheet for the
 * feature type and starts a countdown from the feature's ttl. The buy button runs a purchase
 * through FsBillingManager, which onCreate must initialize before prices or purchases are
 * requested. A successful purchase notifies the host Listener and closes the sheet, and onDestroy
 * cancels the countdown.
 */
package ru.jaltanor.mobile.ui.dialogs.vipBonus

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setText
import ru.jaltanor.mobile._new.core.extensions.updateTry
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.databinding.DialogVipBonusBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.models.store.StoreProductItem
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.utils.DateTime

/**
 * Badge texts are built by string concatenation, such as "-N%" and "XN", so the lint warning about
 * setText with concatenated text is suppressed.
 */
@SuppressLint("SetTextI18n")
class VipBonusBottomSheetDialogFragment :
    BaseBindingBottomSheetDialogFragment(R.layout.dialog_vip_bonus) {

    companion object {
        fun instance(): VipBonusBottomSheetDialogFragment {
            return VipBonusBottomSheetDialogFragment()
        }
    }

    /**
     * Implemented by the host activity or the parent fragment, and called only after a purchase
     * succeeds.
     */
    interface Listener {
        fun onSuccessBuyVipBonus()
    }

    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var fsBillingManager: FsBillingManager

    override val binding: DialogVipBonusBinding by viewBinding(DialogVipBonusBinding::bind)

    private var listener: Listener? = null
    private var timer: CountDownTimer? = null

    /**
     * The host activity context is checked before the parent fragment. In dev builds a host
     * without Listener throws at once. Otherwise listener stays null, and the success callback is
     * skipped through the safe call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val isDevBuild = BuildConfig.DEV_BUILD
        if (context is Listener) {
            listener = context
        } else if (parentFragment is Listener) {
            listener = parentFragment as Listener
        } else {
            if (isDevBuild) {
                throw ClassCastException("Activity/Fragment must implements " + Listener::class.java)
            } else {
                listener = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the billing manager to this fragment, because getPrices and buy are called on it
        // later.
        fsBillingManager.init(this)
    }

    override fun initViews() {
        updateBonusData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so it cannot keep ticking or finish the activity after the
        // fragment is destroyed.
        stopTimer()
    }

    private fun updateBonusData() {
        showProgress()
        // The block runs once the config refresh completes, and it hides the progress shown just
        // above.
        configManager.updateTry(this) {
            hideProgress()
            val feature = KnownFeatures.VipWithBonus.getData(configManager)
            if (feature != null) {
                fetchPrices(feature.products) { pricesLoaded ->
                    starTimer(TimeUnit.SECONDS.toMillis(feature.ttl))
                    val firstProduct = feature.firstProduct()
                    val roundedValue = feature.getRoundedValue()
                    // With no first product the bonus falls back to 0, and the other
                    // product-derived values become null.
                    val bonus = firstProduct?.itemAmount ?: 0
                    // Extra amount on sale, or the base amount when there is no sale
                    val currency = firstProduct?.let {
                        // For example, itemAmount 100 with itemAmountSale 150 gives 50, and a null
                        // itemAmountSale gives 100.
                        it.itemAmountSale?.minus(it.itemAmount) ?: it.itemAmount
                    } ?: 0
                    val price = firstProduct?.price
                    val priceSale = firstProduct?.priceSale
                    // Fallback button label built from the rounded rouble amount, used when store
                    // prices are not shown.
                    val rur = getString(R.string.store_price_value, firstProduct?.fsRubAmount()?.roundToInt()?.toString())
                    // Shows the full ttl at once, before the timer's first tick replaces it.
                    binding.tvBadgeTimer.text = feature.getTimeHhMmSs()
                    // Any other type leaves the layout exactly as inflated, including the button.
                    when (feature.getType()) {
                        KnownFeatures.VipWithBonus.Type.Free -> {
                            binding.tvBadgeBonus.gone()
                            binding.tvBonusTitle.setText(R.string.vip_morph_bonus_subscribed_bonus_title_free)
                            binding.tvBonusInfo.setText(R.string.vip_morph_bonus_subscribed_bonus_info_free, bonus)
                            binding.tvBonusValue.text = bonus.toString()
                            binding.tvBonusCurrency.setFsText(R.string.vip_morph_bonus_subscribed_bonus_currency_free)
                            binding.btnAction.setText(R.string.vip_morph_bonus_subscribed_button_free)
                            // The free variant has nothing to buy, so its button only closes the
                            // host activity.
                            binding.btnAction.setOnClickListener { activity?.finish() }
                        }
                        KnownFeatures.VipWithBonus.Type.Percent -> {
                            binding.tvBadgeBonus.visible()
                            binding.tvBadgeBonus.text = "-${roundedValue}%"
                            binding.tvBonusTitle.setText(R.string.vip_morph_bonus_subscribed_bonus_title_percent)
                            binding.tvBonusInfo.setText(R.string.vip_morph_bonus_subscribed_bonus_info_percent, roundedValue)
                            binding.tvBonusValue.text = bonus.toString()
                            binding.tvBonusCurrency.setFsText(R.string.vip_morph_bonus_subscribed_bonus_currency_percent)
                            // The sale and original prices are formatted into the button only when
                            // the store answered and a sale price exists; otherwise the rouble
                            // label is shown.
                            if (pricesLoaded && priceSale != null) {
                                binding.btnAction.setFsSpan(R.string.vip_morph_bonus_subscribed_button_percent, priceSale, price)
                            } else {
                                binding.btnAction.text = rur
                            }
                            binding.btnAction.setOnClickListener { buy(firstProduct) }
                        }
                        KnownFeatures.VipWithBonus.Type.Multiplier -> {
                            binding.tvBadgeBonus.visible()
                            binding.tvBadgeBonus.text = "X$roundedValue"
                            binding.tvBonusTitle.setText(R.string.vip_morph_bonus_subscribed_bonus_title_multiply)
                            // With roundedValue 2 and bonus 100, the info text receives 200 and
                            // 100.
                            binding.tvBonusInfo.setText(R.string.vip_morph_bonus_subscribed_bonus_info_multiply, roundedValue * bonus, bonus)
                            binding.tvBonusValue.text = bonus.toString()
                            binding.tvBonusCurrency.setFsText(R.string.vip_morph_bonus_subscribed_bonus_currency_multiply, currency)
                            if (pricesLoaded) {
                                binding.btnAction.text = price
                            } else {
                                binding.btnAction.text = rur
                            }
                            binding.btnAction.setOnClickListener { buy(firstProduct) }
                        }
                        else -> {}
                    }
                }
            } else {
                // Without the feature there is nothing to offer. The state-loss variant is used
                // because this runs in an asynchronous callback that may arrive after the state is
                // saved.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Requests the base product ids followed by the sale ids that exist. For example, A with sale
     * A_s and B without a sale gives [A, B, A_s]. onComplete receives false only on a billing
     * error.
     */
    private fun fetchPrices(products: List<StoreProductItem>, onComplete: (pricesLoaded: Boolean) -> Unit) {
        showProgress()
        fsBillingManager.getPrices(requireActivity(), products.map { it.productId } + products.mapNotNull { it.productIdSale }, null, object: FsPricesCallback() {
            override fun onError(error: FsBillingError) {
                hideProgress()
                showToast(R.string.store_error_get_billing_prices)
                onComplete(false)
            }
            override fun onPricesReceived(prices: HashMap<String, String>) {
                hideProgress()
                // Each product picks out its own prices from the returned map.
                products.forEach { product -> product.setPrices(prices) }
                onComplete(true)
            }
            // Called when prices were already fetched, so the products fill their prices from the
            // context instead of a new map.
            override fun onPricesAlready() {
                hideProgress()
                products.forEach { product -> product.setPrices(requireContext()) }
                onComplete(true)
            }
        })
    }

    /**
     * A null product returns early, before any purchase data is built.
     */
    private fun buy(product: StoreProductItem?) {
        showProgress()
        if (product == null) return

        // Builds a purchase of ProductType.Fm for the rouble amount, titled with the item amount,
        // using the manager's default email and the literal tag vip_with_bonus, and passes the
        // product's sale flag last.
        val data = FsBuyData(
            product.fsProductId(), ProductType.Fm,
            product.fsRubAmount(),
            getString(R.string.store_buy_yoo_fm_title, product.fsItemAmount()),
            "",
            fsBillingManager.defaultEmail,
            false,"vip_with_bonus", null, null, false, product.isSale
        )
        // The purchase starts only when the product id is not blank.
        if (data.productId.isNotNullAndBlank()) {
            fsBillingManager.buy(requireActivity(), data, object : FsPurchaseCallback() {
                // The order matters: progress and toast first, then the host is told, and only
                // then is the sheet dismissed.
                override fun onSuccess(androidBuy: AndroidBuy) {
                    hideProgress()
                    showStyledToast(R.string.store_buy_yoo_toast_success)
                    listener?.onSuccessBuyVipBonus()
                    dismissAllowingStateLoss()
                }
                // On an error, a cancel or a pending purchase the sheet stays open after hiding
                // progress, so the user can try again.
                override fun onError(error: FsBillingError) {
                    hideProgress()
                    showToast(error.getText(context))
                }
                override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                    hideProgress()
                    showToast(R.string.store_buy_yoo_toast_cancel)
                }
                override fun onPendingPurchase() {
                    hideProgress()
                    showToast(R.string.store_error_buy_pending)
                }
            })
        }
    }

    /**
     * Ticks once per second. For example, a ttl of 90 seconds becomes 90000 ms and counts down in
     * hh:mm:ss. When it runs out, the badge is hidden and the host activity is finished.
     */
    private fun starTimer(leftTtlMillis: Long) {
        // Cancels any earlier countdown so two timers never write to the badge.
        stopTimer()
        timer = object : CountDownTimer(leftTtlMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The timer runs separately from the fragment lifecycle, so the binding is touched
                // only while the fragment is added.
                if (isAdded) {
                    binding.tvBadgeTimer.text = DateTime.millisToHhMmSs(millisUntilFinished)
                }
            }
            override fun onFinish() {
                if (isAdded) {
                    binding.tvBadgeTimer.gone()
                    activity?.finish()
                }
            }
        }.apply { start() }
    }

    /**
     * Can be called safely when no timer exists, and clears the reference so the next start begins
     * fresh.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this@VipBonusBottomSheetDialogFragment)
    }
}
