/*
 * Bottom sheet for buying one store item with coins. bind() asks the view model to load the
 * product by its id, then observes balance, missing coins, product details and the purchase result
 * to fill the views. The buy button either buys directly or, when coins are short, opens
 * LikesCoinsBuyDialog. After that dialog reports a result, the store is refreshed and the purchase
 * is tried again. A successful purchase swaps the buy group for the bought group, and dismissing
 * the sheet in that state notifies the host's Listener.
 */
package ru.jaltanor.mobile.ui.common.buyProductByCoins

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.core.base.dialog.bottom.BaseMvvmBottomSheetDialogFragment
import ru.jaltanor.mobile.core.extensions.observe
import ru.jaltanor.mobile.databinding.DialogBuyProductByCoinsBinding
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog
import ru.jaltanor.mobile.utils.JsonBuilder

class BuyProductByCoinsBottomDialogFragment : BaseMvvmBottomSheetDialogFragment(R.layout.dialog_buy_product_by_coins),
    LikesCoinsBuyDialog.Listener {

    /**
     * Host callback, called from onDismiss only when the bought group is visible.
     */
    interface Listener {
        fun onProductByCoinsBought()
    }

    companion object {
        private const val ARGUMENT_PRODUCT_ID = "argument_product_id"
        private const val ARGUMENT_SOURCE = "argument_source"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            productId: String,
            source: String? = null
        ) = BuyProductByCoinsBottomDialogFragment().apply {
            arguments = bundleOf(
                ARGUMENT_PRODUCT_ID to productId,
                ARGUMENT_SOURCE to source
            )
        }
    }

    /**
     * Stays null when neither host implements Listener in a non-dev build; purchases still work
     * but nobody is notified.
     */
    private var confirmationButtonsClick: Listener? = null

    override val binding by viewBinding(DialogBuyProductByCoinsBinding::bind)

    override val viewModel: BuyProductByCoinsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BuyProductByCoinsViewModel::class.java]
    }

    /**
     * Null when arguments are missing; buy() then shows an error toast and closes the sheet.
     */
    private val productId by lazy { arguments?.getString(ARGUMENT_PRODUCT_ID, null) }
    private val source by lazy { arguments?.getString(ARGUMENT_SOURCE, null) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity is checked first, then the parent fragment. In dev builds a host without
        // Listener makes attach throw.
        confirmationButtonsClick = context as? Listener
            ?: (parentFragment as? Listener)
                    ?: if (BuildConfig.DEV_BUILD) {
                throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
            } else {
                null
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogAppTheme)
    }

    override fun bind() {
        // Loading starts with the possibly null productId before the observers below are
        // registered.
        viewModel.updateBillingStore(productId)
        observe(viewModel.balance, ::handleBalance)
        observe(viewModel.missingCoins, ::handleMissingCoins)
        observe(viewModel.buySuccess, ::handleBuySuccess)
        // Null product values are skipped, so the views keep their last content.
        observe(viewModel.productForBuy) { it?.let(::handleProductForBuy) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This visibility is the only record of a successful purchase. Closing by any path
        // notifies the listener only after toBought() has run.
        if (binding.boughtGroup.visibility == View.VISIBLE) {
            confirmationButtonsClick?.onProductByCoinsBought()
        }
    }

    private fun toBought() {
        binding.buyGroup.gone()
        binding.boughtGroup.visible()
    }

    override fun initViews() {
        binding.close.setOnClickListener {
            // Allows closing even after the host's state has been saved.
            dismissAllowingStateLoss()
        }

        binding.buttonBuy.setOnClickListener {
            sendStat("Click")
            buy()
        }

        binding.buttonBought.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun buy() {
        val productId = productId ?: run {
            showToast(R.string.piggy_box_buy_error)
            dismissAllowingStateLoss()
            return
        }

        // If this returns 15, the coins dialog opens asking for 15 coins and nothing is bought. At
        // 0 or below, the purchase goes ahead.
        val missingCoins = viewModel.missingCoinsValue()
        if (missingCoins > 0) {
            sendStat("NotEnoughCoins")
            showDialog(LikesCoinsBuyDialog.newInstance(source, missingCoins))
        } else {
            viewModel.buyProductByCoins(productId)
        }
    }

    private fun handleBalance(balance: Int) {
        binding.tvBalance.text = balance.toString()
    }

    private fun handleMissingCoins(needToBuy: Int) {
        // Zero or negative amounts hide the hint instead of showing a number.
        if (needToBuy > 0) {
            binding.tvNeedToBuy.visible()
            binding.tvNeedToBuy.text = getString(R.string.dialog_buy_product_by_coins_buy_need_to_buy, needToBuy)
        } else {
            binding.tvNeedToBuy.gone()
        }
    }

    /**
     * first is the success flag and second is the bought item for the stat. On failure the buy
     * group stays, so the user can press buy again.
     */
    private fun handleBuySuccess(buyResult: Pair<Boolean, StorePiggyItem?>) {
        buyResult.run {
            if (first) {
                sendStat("BuySuccess", second)
                toBought()
            } else {
                showToast(R.string.piggy_box_buy_error_retry)
            }
        }
    }

    private fun handleProductForBuy(productForBuy: StorePiggyItem) {
        Glide.with(requireContext()).load(productForBuy.icon).into(binding.buyIcon)
        binding.buyInfo.text = productForBuy.title
        binding.info.text = getString(R.string.dialog_buy_product_by_coins_bought_text, productForBuy.title)
        binding.buttonBuy.text = getString(R.string.dialog_buy_product_by_coins_buy_button, productForBuy.finalPrice)
    }

    /**
     * item defaults to the current product at each call. The event nests as Confirmation, then
     * stat, then ProductName, ProductId and Source; null values are passed as they are.
     */
    private fun sendStat(stat: String, item: StorePiggyItem? = viewModel.productForBuyValue()) {
        Fotostrana.getStatManager().metricaEvent("PiggyBox",
            JsonBuilder(
                "Confirmation" to
                        JsonBuilder(
                            stat to JsonBuilder(
                                "ProductName" to item?.title,
                                "ProductId" to item?.id,
                                "Source" to source
                            )
                        )
            )
                .toString()
        )
    }

    /**
     * After coins are bought, the store is refreshed and buy() runs again. That recheck of missing
     * coins lets the purchase go through only when the balance covers the price.
     */
    override fun onSuccessBuy() {
        viewModel.updateBillingStore(productId) { buy() }
    }

    /**
     * Follows the same refresh-then-retry path as onSuccessBuy.
     */
    override fun onExternal() {
        viewModel.updateBillingStore(productId) { buy() }
    }
}
