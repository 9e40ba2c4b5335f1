/*
 * Hosts the shared VIP purchase flow for fragments that bind their own layouts. It loads
 * subscription tariffs from the server, keeps only VIP ones and fetches store prices through the
 * billing manager, retrying on error. It then hands the priced items to the subclass through
 * onSubsInfoReceived. A purchase runs through the billing manager, and each outcome is reported to
 * a SubscribeDelegate found on the host activity or parent fragment. When a purchase is cancelled
 * after a payment method was chosen, the server's VIP flag is checked and, if it is not set, a
 * delayed background check is scheduled.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.postDelayed
import androidx.viewbinding.ViewBinding
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.vip.SubsType
import ru.jaltanor.mobile._new.core.work.VipFlowCheckWork
import ru.jaltanor.mobile._new.core.work.WorkUtils
import ru.jaltanor.mobile._new.data.remote.model.ProductType
import ru.jaltanor.mobile._new.ui.FsSpannable
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.MyUserInfoResponse
import ru.jaltanor.mobile.billing.core.FsBillingError
import ru.jaltanor.mobile.billing.core.FsBuyData
import ru.jaltanor.mobile.billing.core.FsPurchaseCallback
import ru.jaltanor.mobile.billing.core.FsSubsInfoCallback
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.managers.FsFlavor
import ru.jaltanor.mobile.managers.billing.FsBillingManager
import ru.jaltanor.mobile.managers.language.LocaleRoutes
import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.jaltanor.mobile.models.billing.SubscriptionInfo
import ru.jaltanor.mobile.models.store.StoreBillingResponse
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.dialogs.WebViewDialogFragment
import ru.jaltanor.mobile.ui.fragments.vip.delegates.SubscribeDelegate
import ru.jaltanor.mobile.utils.IntentUtils
import ru.jaltanor.mobile.utils.JsonBuilder
import ru.jaltanor.mobile.utils.SharedPrefs
import timber.log.Timber

abstract class VipMorphBuyBaseFragment<Binding : ViewBinding>(@LayoutRes layoutRes: Int) :
    VipMorphBaseFragment<Binding>(layoutRes) {

    @Inject
    lateinit var retrofitManager: RetrofitManager

    @Inject
    lateinit var fsBillingManager: FsBillingManager

    /**
     * Null when no host implements SubscribeDelegate in a release build, so every listener?. call
     * in the purchase callbacks then does nothing.
     */
    private var listener: SubscribeDelegate? = null

    var receiptEmail: String? = null
    /**
     * Filled only by appending priced VIP items in the subs-info callbacks; nothing here clears
     * it.
     */
    protected var subsList: MutableList<SubscriptionItem> = mutableListOf()
    private val subsInfoAttemptMaxCount = 5
    /**
     * Retries left for getSubsInfo, shared by every call. It counts down on store errors and is
     * reset to the maximum on success, on onInfoAlready, and after the retries run out.
     */
    private var subsInfoAttempt = subsInfoAttemptMaxCount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The billing manager is bound to this fragment here, before getSubsData or subscribe can
        // use it.
        fsBillingManager.init(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val isDebug = BuildConfig.DEV_BUILD

        // The activity is checked before the parent fragment, so an activity that implements the
        // delegate wins even if the parent fragment implements it too.
        when {
            context is SubscribeDelegate -> {
                listener = context
            }
            parentFragment is SubscribeDelegate -> {
                listener = parentFragment as SubscribeDelegate
            }
            else -> {
                // Debug builds fail fast on a host without the delegate. Release builds go on with
                // no listener.
                if (isDebug) {
                    throw ClassCastException("Activity/Fragment must implements ${SubscribeDelegate::class.java}")
                } else {
                    listener = null
                }
            }
        }
    }

    /**
     * Called on the main flow after prices are set, with the server's receipt email and only the
     * VIP items of that load.
     */
    abstract fun onSubsInfoReceived(emailString: String?, subsItems: List<SubscriptionItem>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the screen opening with the inherited advantage and source, then a plain
        // tariffs-shown event.
        Fotostrana.getStatManager().metricaEvent(
            "view", JsonBuilder(
                "Vip Black\\White" to JsonBuilder(
                    "Open" to JsonBuilder(
                        "Advantage" to advantage.name,
                        "Source" to source
                    )
                )
            ).toString()
        )
        Fotostrana.getStatManager().sendEvent("MobileVip", "tariffs_show")
    }

    open fun onVipSubPurchased() {}

    /**
     * Starts the load chain: store request, then getSubsInfo, then onSubsInfoReceived. Loading
     * stays visible until one of these ends it.
     */
    protected fun getSubsData() {
        if (!isAdded) return

        showLoading()
        retrofitManager.billingApi.billingStoreV2(
            access_token = SharedPrefs.getInstance().get("accessToken"),
            category = "subscriptions"
        ).enqueue(object : Callback<BaseResultResponse<StoreBillingResponse>> {
            override fun onResponse(
                call: Call<BaseResultResponse<StoreBillingResponse>>,
                response: Response<BaseResultResponse<StoreBillingResponse>>
            ) {
                // A missing body or result, such as from an error status, is treated as a price
                // failure rather than a network failure.
                val result = response.body()?.result
                if (result == null) {
                    // Callbacks can arrive after the fragment is detached, so each path checks
                    // isAdded before touching views or resources.
                    if (!isAdded) return

                    hideLoading()
                    showToast(R.string.vip_error_price)
                    return
                }

                if (!isAdded) return

                receiptEmail = result.receiptEmail
                val vipSubs = result.subscriptions.filter { it.subsType.isVip() }
                // Both base and sale product ids are queried. For example, two VIP items where one
                // has a sale id give three ids.
                val productIds = vipSubs.map { it.productId }.toMutableList()
                productIds.addAll(vipSubs.mapNotNull { it.productIdSale })
                // With no ids there is nothing to price, so loading just stops and the subclass is
                // not called.
                if (productIds.isEmpty()) hideLoading() else getSubsInfo(productIds, vipSubs, result.receiptEmail)
            }

            override fun onFailure(call: Call<BaseResultResponse<StoreBillingResponse>>, t: Throwable) {
                if (!isAdded) return

                hideLoading()
                showToast(R.string.vip_error_load_data)
            }
        })
    }

    internal fun getSubsInfo(productIds: List<String>, vipSubs: List<SubscriptionItem>, receiptEmail: String?) {
        if (!isAdded) return

        fsBillingManager.getSubsInfo(
            requireActivity(),
            productIds,
            object : FsSubsInfoCallback() {
                override fun info(subscriptionsInfo: List<SubscriptionInfo>) {
                    // A success ends the retry run, so a later load again gets the full number of
                    // attempts.
                    subsInfoAttempt = subsInfoAttemptMaxCount
                    if (!isAdded) return

                    // Maps product id to formatted price. If an id appears twice, associate keeps
                    // the last price.
                    val resultMap = HashMap(subscriptionsInfo.associate {
                        it.productId to it.priceFormatted
                    })

                    vipSubs.forEach {
                        it.setPrices(resultMap)
                    }
                    subsList.addAll(vipSubs)
                    hideLoading()
                    onSubsInfoReceived(receiptEmail, vipSubs)
                }

                override fun onError(error: FsBillingError) {
                    if (!isAdded) return

                    // Retries run 500 ms apart on the main looper. Starting from 5, five errors
                    // each schedule a retry, and the sixth error shows the toast and restores the
                    // counter: six billing calls in all.
                    if (subsInfoAttempt > 0) {
                        subsInfoAttempt--
                        Handler(Looper.getMainLooper()).postDelayed(500) {
                            getSubsInfo(
                                productIds = productIds,
                                vipSubs = vipSubs,
                                receiptEmail = receiptEmail
                            )
                        }
                    } else {
                        subsInfoAttempt = subsInfoAttemptMaxCount
                        hideLoading()
                        showToast(R.string.vip_error_price)
                    }
                }

                // This path has no store price list, so prices are set from the context instead of
                // from a map.
                override fun onInfoAlready() {
                    subsInfoAttempt = subsInfoAttemptMaxCount
                    if (!isAdded) return

                    vipSubs.forEach { it.setPrices(requireContext()) }
                    subsList.addAll(vipSubs)
                    hideLoading()
                    onSubsInfoReceived(receiptEmail, vipSubs)
                }

            }
        )
    }

    protected fun subscribe(vipItem: SubscriptionItem?) {
        // A null item means no tariff is ready, so the tariffs are reloaded instead of buying.
        if (vipItem == null) {
            getSubsData()
            return
        }

        showLoading()

        // The sale product is bought when one exists, otherwise the base product.
        val productId = vipItem.productIdSale ?: vipItem.productId

        Fotostrana.getStatManager().metricaEvent(
            "view", JsonBuilder(
                "Vip Black\\White" to JsonBuilder(
                    "Click buy" to JsonBuilder(
                        "Advantage" to advantage.name,
                        "Source" to source,
                        "Tariff" to JsonBuilder(
                            "ProductId" to productId,
                            "Period" to vipItem.period
                        )
                    )
                )
            ).toString()
        )

        // Send tariff click events
        val billingSubscription = vipItem.subsType
        // The event name ends with the type's count. For example, VipMonths with count 1 sends
        // tariffs_click_month_1. Other types send nothing.
        when (billingSubscription) {
            SubsType.VipDays -> Fotostrana.getStatManager()
                .sendEvent("MobileVip", "tariffs_click_day_" + billingSubscription.count)
            SubsType.VipWeeks -> Fotostrana.getStatManager()
                .sendEvent("MobileVip", "tariffs_click_week_" + billingSubscription.count)
            SubsType.VipMonths -> Fotostrana.getStatManager()
                .sendEvent("MobileVip", "tariffs_click_month_" + billingSubscription.count)
            SubsType.VipYears -> Fotostrana.getStatManager()
                .sendEvent("MobileVip", "tariffs_click_year_" + billingSubscription.count)
            else -> {
            }
        }

        // Formats the period as a plural day string. For example, period 30 gives the day_count
        // quantity for 30, which is used in the checkout subtitle.
        val daysCount = resources.getQuantityString(R.plurals.day_count, vipItem.period, vipItem.period)

        // An invalid or empty receipt email is sent as null, so the buy data never carries a
        // malformed address.
        val rcptMail: String? = if (isValidEmail(receiptEmail)) receiptEmail else null
        val data = FsBuyData(
            productId = productId,
            type = ProductType.Vip(vipItem.period),
            amountRub = vipItem.fsRubAmount(),
            title = getString(R.string.vip_yookassa_title),
            subTitle = getString(R.string.vip_yookassa_subtitle, daysCount),
            email = rcptMail,
            source = source,
            isSub = false,
            isSale = vipItem.isSale
        )

        fsBillingManager.buy(
            requireActivity(),
            data,
            object : FsPurchaseCallback() {
                override fun onSuccess(androidBuy: AndroidBuy) {
                    if (!isAdded) return

                    hideLoading()
                    // Only a result flagged as a subscription counts as success; the subclass hook
                    // runs before the listener is told. Any other result is reported to the
                    // listener as an error.
                    if (androidBuy.isSub) {
                        onVipSubPurchased()
                        listener?.subscribeSuccess(androidBuy)
                    } else {
                        listener?.subscribeError()
                    }
                }

                override fun onExternalPayment(paymentMethod: PaymentMethod, androidBuy: AndroidBuy) {

                }

                override fun onError(error: FsBillingError) {
                    if (!isAdded) return

                    hideLoading()
                    showToast(R.string.vip_error_buy)
                    listener?.subscribeError()
                }

                override fun onCanceled(selectedPaymentMethod: PaymentMethod?) {
                    if (!isAdded) return

                    hideLoading()
                    listener?.subscribeCancel()
                    // The VIP re-check runs only when the user had chosen a payment method before
                    // cancelling.
                    selectedPaymentMethod?.let { afterCancelPayment() }
                }

                // A pending purchase ends loading and is reported separately from success and
                // error.
                override fun onPendingPurchase() {
                    if (!isAdded) return

                    hideLoading()
                    showToast(R.string.vip_error_buy_pending)
                    listener?.subscribePending()
                }
            })
    }

    /**
     * Views are looked up by id on the bound root, so layouts without some of them still work for
     * the nullable ones. tvRenewalProblems is cast without a null check.
     */
    protected fun initNotTrialText() {
        val tvProlongation = binding.root.findViewById<TextView>(R.id.tvProlongation)
        val tvNotTrial = binding.root.findViewById<TextView>(R.id.tvNotTrial)
        val tvTerms = binding.root.findViewById<TextView>(R.id.tvTerms)
        val tvRenewalProblems = binding.root.findViewById<View>(R.id.tvRenewalProblems) as TextView

        // Google builds that sell only in-app show the not-trial text with links, and hide the
        // terms and prolongation views. All other setups show those two instead.
        if (fsBillingManager.isOnlyInApp() && FsFlavor.getCurrent() == FsFlavor.Google) {
            tvNotTrial?.visible()
            tvTerms?.gone()
            tvProlongation?.gone()
            val text = getString(R.string.vip_terms_fs_span)
            // The span index picks the action: 1 and 2 open pages in the browser, and 3 opens the
            // VIP page in a web dialog.
            val spannable = FsSpannable.parseToSpan(text) {
                when (it) {
                    1 -> activity?.let { IntentUtils.browseUrl(it, "https://service.example/support/help/?page=agreements&part=gameservices") }
                    2 -> activity?.let { IntentUtils.browseUrl(it, "https://service.example/support/help/?page=payment&part=buy_vip") }
                    3 -> WebViewDialogFragment.show(
                        childFragmentManager,
                        LocaleRoutes.getFullWebViewUrl(LocaleRoutes.Url.VIP),
                        512,
                        listOf("wap=1&wap_s=nojs")
                    )
                }
            }
            tvNotTrial?.text = spannable
            // LinkMovementMethod makes the spans clickable, and the transparent highlight hides
            // the tap highlight on them.
            tvNotTrial?.setMovementMethod(LinkMovementMethod.getInstance())
            tvNotTrial?.setHighlightColor(Color.TRANSPARENT)
        } else {
            tvNotTrial?.gone()
            tvProlongation?.visible()
            tvTerms?.visible()
        }
        // This runs after the branch above, so when the configured payment methods contain only
        // PaymentMethod.Xsolla, prolongation is hidden even where the else branch showed it.
        if (fsBillingManager.configPaymentMethodsContainsOnly(PaymentMethod.Xsolla)) {
            tvRenewalProblems.visible()
            tvProlongation?.gone()
        }
    }

    /**
     * Runs without an isAdded check. The scheduling step itself does nothing once the fragment has
     * no activity.
     */
    private fun afterCancelPayment() {
        retrofitManager.oldApi.getMyInfo("is_vip").enqueue(object : Callback<MyUserInfoResponse> {
            override fun onResponse(
                call: Call<MyUserInfoResponse>,
                response: Response<MyUserInfoResponse>
            ) {
                // A missing body or field counts as not VIP, so the check is scheduled. Network
                // failures are ignored and schedule nothing.
                val isVip = response.body()?.result?.isVip ?: false
                if (!isVip) {
                    startVipCheckWork()
                }
            }

            override fun onFailure(call: Call<MyUserInfoResponse>, t: Throwable) {}
        })
    }

    private fun startVipCheckWork() {
        activity?.let {
            Timber.d("Vip flow check work planing after cancel")
            // Any earlier check under this tag is cancelled first, so repeated cancels leave one
            // pending check rather than several.
            WorkUtils.cancel(
                it,
                "vipFlowCheckVip"
            )
            val inputData = LinkedHashMap<String, Any>()
            val requestBuilder = OneTimeWorkRequest.Builder(VipFlowCheckWork::class.java)
                .addTag("vipFlowCheckVip")
                .setInitialDelay(VipFlowCheckWork.FLOW_WORK_DELAY_SEC, TimeUnit.SECONDS)
            // A failing run is retried with linear backoff starting at 20 seconds, after the
            // initial delay from VipFlowCheckWork.
            requestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 20L, TimeUnit.SECONDS)
            // The input map is empty, so the worker gets empty input data.
            requestBuilder.setInputData(Data.Builder().putAll(inputData).build())
            WorkManager.getInstance(it).enqueue(requestBuilder.build())
        }
    }

    /**
     * Null and empty strings fail at once. Others must match the platform's email pattern in full.
     */
    fun isValidEmail(target: String?): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target.toString()).matches()
        }
    }
}
