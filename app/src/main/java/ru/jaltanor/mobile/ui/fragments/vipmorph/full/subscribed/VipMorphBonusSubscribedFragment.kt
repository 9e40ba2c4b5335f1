/*
 * Shows a VIP bonus offer to a user who is already subscribed. It reads the bonus from remote
 * config, loads store prices and draws one of three layouts: percent discount, multiplier or free.
 * When the views are built, the screen is filled and a delayed background work tagged "vipBonus"
 * is enqueued, and a successful purchase cancels that work again. A countdown built from the bonus
 * ttl refreshes the badge every second and closes the activity when it ends. onDestroy cancels the
 * countdown.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed

import android.os.Bundle
import android.os.CountDownTimer
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.animateLayoutChanges
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndBlank
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.setText
import ru.jaltanor.mobile._new.core.extensions.updateTry
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.work.VipBonusWork
import ru.jaltanor.mobile._new.core.work.WorkUtils
import ru.jaltanor.mobile._new.data.domain.KnownFeatures
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPricesCallback
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.databinding.FragmentVipMorphBonusSubscribedBinding
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.models.store.StoreProductItem
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBaseFragment
import ru.jaltanor.mobile.utils.DateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The binding is typed to fragment_vip_morph_bonus_subscribed, and the base class receives the
 * same layout id, so the two must stay in step.
 */
class VipMorphBonusSubscribedFragment : VipMorphBaseFragment<FragmentVipMorphBonusSubscribedBinding>(R.layout.fragment_vip_morph_bonus_subscribed) {

    companion object {

        fun newInstance() = VipMorphBonusSubscribedFragment()
    }

    override val binding: FragmentVipMorphBonusSubscribedBinding by viewBinding(FragmentVipMorphBonusSubscribedBinding::bind)

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var fsBillingManager: FsBillingManager

    /**
     * Holds the single running countdown. starTimer replaces it and stopTimer cancels and clears
     * it, so at most one timer ticks at a time.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The billing manager is bound to this fragment in onCreate, before getPrices or buy can
        // be reached from the view code.
        fsBillingManager.init(this)
    }

    override fun initViews() {
        // The local purchase flag is reset to false every time the views are built.
        KnownFeatures.VipWithBonus.Data.localVipPurchased = false

        binding.root.animateLayoutChanges()

        // Closing finishes the whole host activity, not just this fragment.
        binding.ivClose.setOnClickListener { activity?.finish() }

        updateBonusData()

        // startWork cancels any earlier "vipBonus" work before enqueuing, so reopening the screen
        // does not stack requests.
        startWork()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the countdown would keep running after the fragment is gone and could
        // still finish the activity.
        stopTimer()
    }

    private fun updateBonusData() {
        configManager.updateTry(this) {
            // A non-null result means the config currently offers a bonus. Null falls through to
            // the locally stored data in the else branch.
            val localData = KnownFeatures.VipWithBonus.getData(configManager)
            if (localData != null) {

                val bonusData = localData
                val products = bonusData.products
                // Everything below waits for the price callback. isPricesLoaded is false only on a
                // billing error, and the buttons then fall back to the rouble amount.
                fetchPrices(products) { isPricesLoaded ->

                    if (!isAdded) return@fetchPrices

                    // ttl is in seconds, so a ttl of 3600 gives a 3,600,000 ms countdown ticking
                    // every 1000 ms.
                    starTimer(TimeUnit.SECONDS.toMillis(bonusData.ttl))

                    val roundedValue = bonusData.getRoundedValue()

                    val firstProduct = bonusData.firstProduct()
                    // If there is no first product, both amounts become 0.
                    val amountSale = firstProduct?.itemAmount ?: 0
                    // amountBase is itemAmountSale minus itemAmount. For example, 150 and 100 give
                    // 50. If itemAmountSale is null it is itemAmount itself, and 0 if there is no
                    // product.
                    val amountBase = firstProduct?.itemAmountSale?.let { it - (firstProduct.itemAmount) }
                        ?: firstProduct?.itemAmount ?: 0
                    val priceBase = firstProduct?.price
                    val priceSale = firstProduct?.priceSale
                    // If firstProduct is null, the format argument is null rather than a number.
                    val priceFsRub = getString(R.string.store_price_value, firstProduct?.fsRubAmount()?.roundToInt()?.toString())

                    // The badge is filled at once, so it is not blank until the first onTick.
                    binding.tvBadgeTimer.setText(bonusData.getTimeHhMmSs())

                    // Any other type leaves the inflated layout unchanged and the button without a
                    // click listener.
                    when (bonusData.getType()) {
                        KnownFeatures.VipWithBonus.Type.Percent -> {
                            binding.tvBadgeBonus.visible()
                            binding.tvBadgeTimer.visible()
                            // A roundedValue of 30 shows as "-30%".
                            binding.tvBadgeBonus.setText("-$roundedValue%")
                            binding.tvBonusTitle.setText(R.string.vip_morph_bonus_subscribed_bonus_title_percent)
                            binding.tvBonusInfo.setText(R.string.vip_morph_bonus_subscribed_bonus_info_percent, roundedValue)
                            binding.tvBonusValue.setText("$amountSale")
                            binding.tvBonusCurrency.setFsText(R.string.vip_morph_bonus_subscribed_bonus_currency_percent)
                            // Sale and base prices are both shown only when the prices loaded and
                            // a sale price exists. Otherwise the button shows the rouble price.
                            if (isPricesLoaded && priceSale != null) {
                                binding.btnAction.setFsSpan(R.string.vip_morph_bonus_subscribed_button_percent, priceSale, priceBase)
                            } else {
                                binding.btnAction.setText(priceFsRub)
                            }
                            binding.btnAction.setOnClickListener { buy(firstProduct) }
                        }
                        KnownFeatures.VipWithBonus.Type.Multiplier -> {
                            binding.tvBadgeBonus.visible()
                            binding.tvBadgeTimer.visible()
                            binding.tvBadgeBonus.setText("X$roundedValue")
                            binding.tvBonusTitle.setText(R.string.vip_morph_bonus_subscribed_bonus_title_multiply)
                            // The first argument is amountSale times roundedValue. For example,
                            // 100 and 3 give 300, followed by 100.
                            binding.tvBonusInfo.setText(R.string.vip_morph_bonus_subscribed_bonus_info_multiply, (amountSale * roundedValue), amountSale)
                            binding.tvBonusValue.setText("$amountSale")
                            binding.tvBonusCurrency.setFsText(R.string.vip_morph_bonus_subscribed_bonus_currency_multiply, amountBase)
                            if (isPricesLoaded) {
                                binding.btnAction.setText(priceBase)
                            } else {
                                binding.btnAction.setText(priceFsRub)
                            }
                            binding.btnAction.setOnClickListener { buy(firstProduct) }
                        }
                        // The free variant hides both badges, and its button just closes the
                        // screen with no purchase. The countdown started above still runs and
                        // finishes the activity when it ends.
                        KnownFeatures.VipWithBonus.Type.Free -> {
                            binding.tvBadgeBonus.gone()
                            binding.tvBadgeTimer.gone()
                            binding.tvBonusTitle.setText(R.string.vip_morph_bonus_subscribed_bonus_title_free)
                            binding.tvBonusInfo.setText(R.string.vip_morph_bonus_subscribed_bonus_info_free, amountSale)
                            binding.tvBonusValue.setText("$amountSale")
                            binding.tvBonusCurrency.setFsText(R.string.vip_morph_bonus_subscribed_bonus_currency_free)
                            binding.btnAction.setText(R.string.vip_morph_bonus_subscribed_button_free)
                            binding.btnAction.setOnClickListener { activity?.finish() }
                        }
                        else -> {}
                    }
                }

            } else {

                // No bonus in the config: show the locally stored free bonus once, then forget it
                val bonusData = KnownFeatures.VipWithBonus.Data.localData
                // Only a Free bonus is drawn from the local data. Any other type leaves the layout
                // as inflated.
                if (bonusData != null && bonusData.getType() == KnownFeatures.VipWithBonus.Type.Free) {
                    val firstProduct = bonusData.firstProduct()
                    val amountSale = firstProduct?.itemAmount ?: 0

                    binding.tvBadgeBonus.gone()
                    binding.tvBadgeTimer.gone()
                    binding.tvBonusTitle.setText(R.string.vip_morph_bonus_subscribed_bonus_title_free)
                    binding.tvBonusInfo.setText(R.string.vip_morph_bonus_subscribed_bonus_info_free, amountSale)
                    binding.tvBonusValue.setText("$amountSale")
                    binding.tvBonusCurrency.setFsText(R.string.vip_morph_bonus_subscribed_bonus_currency_free)
                    binding.btnAction.setText(R.string.vip_morph_bonus_subscribed_button_free)
                    binding.btnAction.setOnClickListener { activity?.finish() }
                }
                // Cleared whether or not anything was drawn, so the local bonus is shown at most
                // once.
                KnownFeatures.VipWithBonus.Data.localData = null
            }
        }
    }

    private fun fetchPrices(products: List<StoreProductItem>, onPricesReceived: (isPricesLoaded: Boolean) -> Unit) {
        // Both base and sale ids are requested, and nulls are dropped. Two products with one sale
        // id give three ids, and duplicates are kept.
        val pricesProductIds = products.map { it.productId } +
            products.mapNotNull { it.productIdSale }

        fsBillingManager.getPrices(requireActivity(), pricesProductIds, null, object : FsPricesCallback() {
            override fun onError(error: FsBillingError) {
                // Each callback hides loading first and then reports whether prices are available.
                hideLoading()
                showToast(R.string.store_error_get_billing_prices)
                onPricesReceived.invoke(false)
            }

            override fun onPricesReceived(prices: HashMap<String, String>) {
                hideLoading()
                // Each product takes its own prices from the returned map, which the price lookup
                // keys by product id string.
                for (product in products) product.setPrices(prices)
                onPricesReceived.invoke(true)
            }

            override fun onPricesAlready() {
                hideLoading()
                // If prices were already loaded, the products fill in from context, and this still
                // counts as loaded.
                for (product in products) product.setPrices(requireContext())
                onPricesReceived.invoke(true)
            }
        })
    }

    private fun buy(storeProduct: StoreProductItem?) {
        // A null product does nothing, and no loading indicator is shown.
        if (storeProduct == null) return

        showLoading()

        // The purchase is always made as ProductType.Fm, with source tag "vip_with_bonus" and an
        // empty subtitle.
        val buyData = FsBuyData(
            productId = storeProduct.fsProductId(),
            type = ProductType.Fm,
            amountRub = storeProduct.fsRubAmount(),
            title = getString(R.string.store_buy_yoo_fm_title, storeProduct.fsItemAmount()),
            subTitle = "",
            email = fsBillingManager.getDefaultEmail(),
            source = "vip_with_bonus",
            isSale = storeProduct.isSale
        )

        // The purchase is started only when isNotNullAndBlank holds for the product id.
        if (buyData.productId.isNotNullAndBlank()) {
            fsBillingManager.buy(
                requireActivity(),
                buyData,
                object : FsPurchaseCallback() {
                    override fun onSuccess(androidBuy: AndroidBuy) {
                        hideLoading()
                        showStyledToast(R.string.store_buy_yoo_toast_success)
                        // After a successful purchase, the pending "vipBonus" work is cancelled so
                        // it does not run.
                        cancelWork()
                    }

                    override fun onError(error: FsBillingError) {
                        hideLoading()
                        // The error text is resolved with the current context, which may be null
                        // if the fragment has detached.
                        showToast(error.getText(context))
                    }

                    override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                        hideLoading()
                        showToast(R.string.store_buy_yoo_toast_cancel)
                    }

                    override fun onPendingPurchase() {
                        hideLoading()
                        showToast(R.string.store_error_buy_pending)
                    }
                }
            )
        }
    }

    private fun starTimer(timerTimeMs: Long) {
        // Cancelling first keeps a restart from leaving an older timer ticking alongside the new
        // one.
        stopTimer()
        timer = object : CountDownTimer(timerTimeMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // bindingSafe is used so a tick arriving without a view does not touch the
                // binding.
                bindingSafe?.tvBadgeTimer?.setText(DateTime.millisToHhMmSs(millisUntilFinished))
            }

            override fun onFinish() {
                // The isAdded check keeps a late finish from acting on a fragment that is no
                // longer attached.
                if (isAdded) {
                    bindingSafe?.tvBadgeTimer?.gone()
                    activity?.finish()
                }
            }
        }.start()
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun startWork() {
        cancelWork()
        // This is a one-time request with an initial delay of WORK_DELAY_SEC seconds and empty
        // input data. Linear backoff makes retries wait 10, 20, 30 seconds and so on.
        val request = OneTimeWorkRequest.Builder(VipBonusWork::class.java)
            .addTag("vipBonus")
            .setInitialDelay(VipBonusWork.WORK_DELAY_SEC, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS)
            .setInputData(Data.Builder().putAll(mapOf<String, Any>()).build())
            .build()
        WorkManager.getInstance(requireContext()).enqueue(request)
    }

    private fun cancelWork() {
        // The tag must match the one added in startWork, or earlier work is not cancelled.
        WorkUtils.cancel(requireContext(), "vipBonus")
    }

    override fun inject() {
        // Fills configManager and fsBillingManager from the application component. Those lateinit
        // fields throw if they are read before this runs.
        Fotostrana.getAppComponent().inject(this)
    }
}
