/*
 * Shows a bottom sheet grid of night-chat gifts and buys the tapped one with coins for the current
 * bot. eroBotBartManager.getOffer loads the coin balance and gift list; each tap logs a metric and
 * goes to buyByCoins. If the balance covers the price, a purchase request is posted and the
 * Listener is told on success. Otherwise the item is cached and LikesCoinsBuyDialog is opened for
 * the shortfall. When coins are bought, onSuccessBuy or a later onResume reloads the offer and
 * retries the cached item, and backFromAdditionalPayments stops the coin dialog from opening again
 * on that retry.
 */
package ru.jaltanor.mobile.ui.dialogs.nightchat.ero

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import javax.inject.Inject
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.enqueueBase
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.databinding.DialogNightChatEroGiftsBinding
import ru.jaltanor.mobile.managers.nightchat.EroBotBartManager
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftItem
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftNewSingleFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftNewSpecialFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftSingleFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftSpecialFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.gifts.NightChatEroGiftType
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog

class NightChatEroGiftsBottomSheetDialogFragment :
    BaseBindingBottomSheetDialogFragment(R.layout.dialog_night_chat_ero_gifts),
    LikesCoinsBuyDialog.Listener {

    override val binding: DialogNightChatEroGiftsBinding by viewBinding(DialogNightChatEroGiftsBinding::bind)

    @Inject
    lateinit var eroBotBartManager: EroBotBartManager

    @Inject
    lateinit var retrofitManager: RetrofitManager

    /**
     * Receives onGiftBuySuccess after a purchase; stays null when no host implements Listener in a
     * non-dev build.
     */
    private var listener: Listener? = null

    /**
     * Set when returning from a coin purchase, so one retry that is still short of coins ends
     * quietly instead of reopening LikesCoinsBuyDialog.
     */
    private var backFromAdditionalPayments = false
    /**
     * Set by onExternal so the retry waits until the fragment next resumes.
     */
    private var tryBuyAfterResumeOnExternal = false
    /**
     * The gift that could not be afforded, kept so it can be retried after coins are bought; it is
     * not cleared after the retry.
     */
    private var cacheItem: NightChatEroGiftItem? = null
    /**
     * Last balance from getOffer; it stays 0 until the first load succeeds.
     */
    private var balance = 0

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lookup order is the host context first, then the parent fragment; only dev builds fail
        // fast when neither implements Listener.
        val enableException = BuildConfig.DEV_BUILD
        if (context is Listener) {
            listener = context
        } else if (parentFragment != null && parentFragment is Listener) {
            listener = parentFragment as Listener
        } else if (enableException) {
            throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
        } else {
            listener = null
        }
    }

    /**
     * Each of the four fingerprints logs a click metric and then calls buyByCoins. The single
     * variants report count, price and bot id, and the special variants report only price and bot
     * id.
     */
    private val giftsAdapter by lazy {
        FingerprintAdapter(
            NightChatEroGiftSingleFingerprint {
                Fotostrana.getStatManager().metricaEvent(
                    "AnonChat",
                    hashMapOf(
                        "EroChat" to hashMapOf(
                            "Gifts" to hashMapOf(
                                "Click" to hashMapOf(
                                    "Count" to it.count,
                                    "Price" to it.price,
                                    "BotId" to eroBotBartManager.currentBotId
                                )
                            )
                        )
                    )
                )
                buyByCoins(it)
            },
            NightChatEroGiftSpecialFingerprint {
                Fotostrana.getStatManager().metricaEvent(
                    "AnonChat",
                    hashMapOf(
                        "EroChat" to hashMapOf(
                            "Gifts" to hashMapOf(
                                "Click" to hashMapOf(
                                    "Price" to it.price,
                                    "BotId" to eroBotBartManager.currentBotId
                                )
                            )
                        )
                    )
                )
                buyByCoins(it)
            },
            NightChatEroGiftNewSingleFingerprint {
                Fotostrana.getStatManager().metricaEvent(
                    "AnonChat",
                    hashMapOf(
                        "EroChat" to hashMapOf(
                            "Gifts" to hashMapOf(
                                "Click" to hashMapOf(
                                    "Count" to it.count,
                                    "Price" to it.price,
                                    "BotId" to eroBotBartManager.currentBotId
                                )
                            )
                        )
                    )
                )
                buyByCoins(it)
            },
            NightChatEroGiftNewSpecialFingerprint {
                Fotostrana.getStatManager().metricaEvent(
                    "AnonChat",
                    hashMapOf(
                        "EroChat" to hashMapOf(
                            "Gifts" to hashMapOf(
                                "Click" to hashMapOf(
                                    "Price" to it.price,
                                    "BotId" to eroBotBartManager.currentBotId
                                )
                            )
                        )
                    )
                )
                buyByCoins(it)
            }
        )
    }

    /**
     * Three columns per row; the span lookup set in initViews decides how many of them each item
     * fills.
     */
    private val layoutManager = GridLayoutManager(context, 3)

    override fun initViews() {

        Fotostrana.getStatManager().metricaEventUniversal(
            "AnonChat",
            "EroChat",
            "Gifts",
            "Open",
            eroBotBartManager.currentBotId.toString()
        )

        with(binding) {
            rvGifts.adapter = giftsAdapter
            rvGifts.layoutManager = layoutManager
            // With no item animator, the lists resubmitted by getOffer replace the old items
            // without change animations.
            rvGifts.itemAnimator = null

            // Refreshing reloads both the balance and the gift list, not just the balance text.
            ivRefreshBalance.setOnClickListener {
                getOffer()
            }

            // Plain single gifts take one of three spans, and the new single and both special
            // kinds take a whole row. For example, [Special, Single, Single, Single, NewSingle]
            // lays out as three rows: the special, then three singles side by side, then the new
            // single.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val fingerprint = giftsAdapter.getFingerprintByPos(position)
                    return when {
                        fingerprint is NightChatEroGiftSingleFingerprint -> 1
                        fingerprint is NightChatEroGiftNewSingleFingerprint -> 3

                        fingerprint is NightChatEroGiftSpecialFingerprint -> 3
                        fingerprint is NightChatEroGiftNewSpecialFingerprint -> 3
                        else -> 1
                    }
                }
            }

            // The first load uses the default no-op onSuccess.
            getOffer()
        }
    }

    override fun onResume() {
        super.onResume()
        // An external payment is treated like a finished coin purchase: the offer reloads and the
        // cached item is retried. The flag is cleared so this happens once per onExternal.
        if (tryBuyAfterResumeOnExternal) {
            onSuccessBuy()
            tryBuyAfterResumeOnExternal = false
        }
    }

    /**
     * Progress stays shown until one callback fires. An error dismisses the whole sheet. A success
     * that arrives after the fragment is detached is dropped, and the optional onSuccess runs only
     * after the new balance is stored.
     */
    private fun getOffer(onSuccess: () -> Unit = {}) {
        showProgress()
        eroBotBartManager.getOffer(
            onError = {
                hideProgress()
                eroBotBartManager.showToastError(context)
                dismissAllowingStateLoss()
            },
            onSuccess = { balance, initialBalance, list ->
                if (!isAdded) return@getOffer
                hideProgress()
                this.balance = balance
                binding.tvCoinBalance.text = balance.toString()
                giftsAdapter.submitList(list)
                onSuccess()
            }
        )
    }

    /**
     * Compares against the balance from the last getOffer. For example, balance 50 and price 30
     * goes on to purchase, while balance 20 and price 30 opens the coin dialog asking for 10.
     */
    internal fun buyByCoins(item: NightChatEroGiftItem) {
        if (balance >= item.price) {
            // An affordable purchase clears the flag, so a later shortfall opens the coin dialog
            // normally.
            backFromAdditionalPayments = false

            val userId = eroBotBartManager.currentBotId?.toLong()

            // Without a current bot id, nothing is bought and no progress or error is shown.
            if (userId == null) return

            val paramsRequest = HashMap<String, Any>().apply {
                this["product_id"] = item.productId
                // order_params is sent as a JSON string nested inside the form parameters, and it
                // carries only the target bot id.
                this["order_params"] = Gson().toJson(
                    HashMap<String, Any>().apply {
                        this["target_user_id"] = userId
                    }
                )
            }

            showProgress()

            val response = retrofitManager.oldApi
                .piggyBoxBuyProductPost(FsOapiSession.getInstance().token, paramsRequest)

            response.enqueueBase(
                onFailure = {
                    hideProgress()
                    eroBotBartManager.showToastError(context)
                },
                onResponse = { response ->
                    if (!isAdded) {
                        // Results arriving after the fragment is detached are ignored, so binding
                        // and dismissal are not touched.
                        return@enqueueBase
                    }
                    hideProgress()

                    if (response.isSuccess) {

                        // Single kinds log a sent gift with its count and bot id, special kinds
                        // log a sent pack, and any other type logs nothing.
                        when (item.type) {
                            NightChatEroGiftType.Single -> {
                                Fotostrana.getStatManager().metricaEvent(
                                    "AnonChat",
                                    hashMapOf(
                                        "EroChat" to hashMapOf(
                                            "Gifts" to hashMapOf(
                                                "Success Sent Gift" to hashMapOf(
                                                    "Count" to item.count,
                                                    "BotId" to userId
                                                )
                                            )
                                        )
                                    )
                                )
                            }

                            NightChatEroGiftType.SingleNew -> {
                                Fotostrana.getStatManager().metricaEvent(
                                    "AnonChat",
                                    hashMapOf(
                                        "EroChat" to hashMapOf(
                                            "Gifts" to hashMapOf(
                                                "Success Sent Gift" to hashMapOf(
                                                    "Count" to item.count,
                                                    "BotId" to userId
                                                )
                                            )
                                        )
                                    )
                                )
                            }

                            NightChatEroGiftType.SpecialOffer -> {
                                Fotostrana.getStatManager().metricaEvent(
                                    "AnonChat",
                                    hashMapOf(
                                        "EroChat" to hashMapOf(
                                            "Gifts" to hashMapOf(
                                                "Success Sent Pack" to hashMapOf(
                                                    "BotId" to userId
                                                )
                                            )
                                        )
                                    )
                                )
                            }

                            NightChatEroGiftType.SpecialOfferNew -> {
                                Fotostrana.getStatManager().metricaEvent(
                                    "AnonChat",
                                    hashMapOf(
                                        "EroChat" to hashMapOf(
                                            "Gifts" to hashMapOf(
                                                "Success Sent Pack" to hashMapOf(
                                                    "BotId" to userId
                                                )
                                            )
                                        )
                                    )

                                )
                            }
                            else -> {}
                        }

                        eroBotBartManager.showToast(
                            context,
                            R.string.night_chat_ero_gifts_buy_success,
                            R.drawable.ic_night_chat_ero_popup_new_photo
                        )
                        // The host is notified before the sheet closes; a failed or unsuccessful
                        // response keeps the sheet open with an error toast.
                        listener?.onGiftBuySuccess()
                        dismissAllowingStateLoss()
                    } else {
                        eroBotBartManager.showToastError(context)
                    }
                }
            )
        } else {
            // A retry that is still short right after a coin purchase only resets the flag, so the
            // user is not sent back into the coin dialog in a loop.
            if (backFromAdditionalPayments) {
                backFromAdditionalPayments = false
            } else {
                cacheItem = item
                // The amount passed is only the missing coins, price minus the current balance.
                val dialog = LikesCoinsBuyDialog.newInstance("night_chat_ero", item.price - balance)
                showDialog(dialog)
            }
        }
    }

    /**
     * The balance must be reloaded before retrying, because buyByCoins checks the cached balance;
     * the retry runs from getOffer's success callback.
     */
    override fun onSuccessBuy() {
        backFromAdditionalPayments = true
        getOffer {
            cacheItem?.let { buyByCoins(it) }
        }
    }

    /**
     * Only marks state here; the reload and retry run from onResume, since the user is outside the
     * sheet at this point.
     */
    override fun onExternal() {
        backFromAdditionalPayments = true
        tryBuyAfterResumeOnExternal = true
    }

    /**
     * Implemented by the host activity or parent fragment found in onAttach.
     */
    interface Listener {
        fun onGiftBuySuccess()
    }

}
