/*
 * Base for VIP advantage screens that forwards proceed, ad, close and tasks clicks to a
 * ProceedDelegate found in onAttach, logs analytics events tagged with the screen's advantage and
 * source, and loads subscription prices. Price loading runs as a chain: getSubsData asks the store
 * API for subscriptions, keeps the VIP ones and collects their product and sale ids, then
 * getSubsInfo asks the billing manager for prices and retries on error. On success the prices are
 * written into the items and onSubsInfoReceived hands them to the subclass. Each asynchronous step
 * returns early once the fragment is no longer added.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.models.billing.SubscriptionInfo
import ru.jaltanor.mobile.models.store.StoreBillingResponse
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.activities.TasksActivity
import ru.jaltanor.mobile.ui.fragments.vip.delegates.ProceedDelegate
import ru.jaltanor.mobile.utils.sendVipAdvantageEvent
import ru.jaltanor.mobile.utils.SharedPrefs

abstract class VipMorphAdvantageBaseFragment<Binding : ViewBinding>(
    @LayoutRes layoutId: Int
) : VipMorphBaseFragment<Binding>(layoutId) {

    @Inject lateinit var retrofitManager: RetrofitManager
    /**
     * Used only when its injection has happened before onCreate, as checked there.
     */
    @Inject lateinit var fsBillingManager: FsBillingManager

    private var listener: ProceedDelegate? = null

    /**
     * Retry budget for billing price lookups. Five errors in a row give five retries 500 ms apart,
     * six calls in total, and the sixth error shows the price toast.
     */
    private val subsInfoAttemptMaxCount = 5
    /**
     * Remaining retries, shared by every getSubsInfo call. Each outcome resets it to the maximum,
     * so the next load starts with the full budget.
     */
    private var subsInfoAttempt = subsInfoAttemptMaxCount

    /** The layout listener a screen adds to its timer's observer; removed with the view. */
    protected var timerLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // The view has already left the window here, so the listener is removed from the window's
        // observer, where it was registered.
        timerLayoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        timerLayoutListener = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If injection has not happened yet, init is skipped for this fragment.
        if (this::fsBillingManager.isInitialized) {
            fsBillingManager.init(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val isDebug = BuildConfig.DEV_BUILD

        // The host activity is tried first, then the parent fragment. Dev builds fail fast when
        // neither implements the delegate. Release builds keep a null listener, so the click
        // helpers do nothing.
        if (context is ProceedDelegate) {
            listener = context
        } else {
            val parent = parentFragment
            if (parent is ProceedDelegate) {
                listener = parent
            } else if (isDebug) {
                throw ClassCastException("Activity/Fragment must implements ${ProceedDelegate::class.java}")
            } else {
                listener = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view logs "Open" again.
        metricaEvent("Open")
    }

    /**
     * Hook for subclasses, called with the VIP items after their prices are set and the receipt
     * email, which is empty when the server sent none.
     */
    open fun onSubsInfoReceived(emailString: String, subsItems: List<SubscriptionItem>) {}

    protected fun onProceedClick() {
        listener?.onProceed()
    }

    protected fun onAdvClick() {
        listener?.onAdv()
    }

    protected fun onCloseClick() {
        listener?.onClose()
    }

    protected fun onTasksClick() {
        metricaEvent("Click Tasks")
        // Without a context the tasks screen is skipped, but the delegate is still told to close.
        context?.let { startActivity(TasksActivity.createIntent(it)) }
        listener?.onClose()
    }

    protected fun metricaEvent(event: String) {
        // Builds one entry keyed by the event name whose value holds the advantage name and
        // source, e.g. metricaEvent("Open") with no source argument gives Source "unknown".
        sendVipAdvantageEvent {
            val data = HashMap<String, String>()
            data["Advantage"] = advantage.name
            data["Source"] = source
            this[event] = data
        }
    }

    /**
     * Предзагрузка параметров подписок с сервиса фотостраны - синхронизация с биллингом
     */
    protected fun getSubsData() {
        if (!isAdded) {
            return
        }
        showLoading()
        retrofitManager.billingApi.billingStoreV2(
            SharedPrefs.getInstance()["accessToken"],
            "subscriptions"
        ).enqueue(object : Callback<BaseResultResponse<StoreBillingResponse>> {
            override fun onResponse(
                call: Call<BaseResultResponse<StoreBillingResponse>>,
                response: Response<BaseResultResponse<StoreBillingResponse>>
            ) {
                // A missing body or result, for example on an HTTP error, goes to the else branch
                // and shows the price error.
                val result = response.body()?.result
                if (result != null) {
                    if (!isAdded) {
                        return
                    }
                    val vipSubs = result.subscriptions.filter { s -> s.subsType.isVip() }
                    // The list is mutable so sale ids can be appended after the regular ids. Two
                    // VIP items where one has a sale id give three ids.
                    val billingSkuIds = vipSubs.map { s -> s.productId }.toMutableList()
                    val billingSaleSkuIds = vipSubs.mapNotNull { s -> s.productIdSale }
                    billingSkuIds.addAll(billingSaleSkuIds)

                    // загружаем цены из биллинга
                    if (billingSkuIds.isEmpty()) {
                        // With no VIP products the billing call and onSubsInfoReceived are both
                        // skipped.
                        hideLoading()
                        return
                    }

                    getSubsInfo(billingSkuIds, vipSubs, result.receiptEmail ?: "")
                } else {
                    if (!isAdded) {
                        return
                    }
                    hideLoading()
                    // сбой подгрузки цен
                    showToast(R.string.vip_error_price)
                }
            }

            // Network failures show a load-data toast, unlike the price toast used when the result
            // is missing.
            override fun onFailure(call: Call<BaseResultResponse<StoreBillingResponse>>, t: Throwable) {
                if (!isAdded) {
                    return
                }
                hideLoading()
                showToast(R.string.vip_error_load_data)
            }
        })
    }

    /**
     * При ошибке пробуем ещё несколько раз
     */
    private fun getSubsInfo(productIds: List<String>, vipSubs: List<SubscriptionItem>, receiptEmail: String) {
        if (!isAdded) {
            return
        }
        // requireActivity cannot throw here because of the isAdded check just above.
        fsBillingManager.getSubsInfo(requireActivity(), productIds, object: FsSubsInfoCallback() {
            override fun info(subscriptionsInfo: List<SubscriptionInfo>) {
                // The reset comes before the isAdded check, so the budget is restored even when
                // the fragment has gone.
                subsInfoAttempt = subsInfoAttemptMaxCount

                if (!isAdded) {
                    return
                }

                // Maps product id to formatted price. If a product id repeats, the last entry
                // wins.
                val skuMap = subscriptionsInfo.associate { it.productId to it.priceFormatted }
                vipSubs.forEach { it.setPrices(skuMap as HashMap<String, String>) }

                hideLoading()
                onSubsInfoReceived(receiptEmail, vipSubs)
            }

            override fun onInfoAlready() {
                subsInfoAttempt = subsInfoAttemptMaxCount

                if (!isAdded) {
                    return
                }

                // In this case prices come from the context-based setPrices variant instead of the
                // billing map.
                vipSubs.forEach { it.setPrices(requireContext()) }
                hideLoading()
                onSubsInfoReceived(receiptEmail, vipSubs)
            }

            override fun onError(error: FsBillingError) {
                if (subsInfoAttempt > 0) {
                    subsInfoAttempt--

                    val handler = Handler(Looper.getMainLooper())
                    // The retry is posted on the main looper. It re-enters getSubsInfo, whose
                    // isAdded check ends the chain once the fragment is detached.
                    handler.postDelayed({
                        getSubsInfo(productIds, vipSubs, receiptEmail)
                    }, 500L)
                } else {
                    subsInfoAttempt = subsInfoAttemptMaxCount
                    hideLoading()
                    // сбой подгрузки цен
                    showToast(R.string.vip_error_price)
                }
            }
        })
    }

}
