/*
 * Shows the user's VIP subscription status and lets them buy or cancel it. When the views are set
 * up, the screen draws the inactive layout, fills the static advantages list and requests
 * subscription data from the server. Each successful response is mapped to one of four states, and
 * changeState renders that state by filling texts and showing or hiding view groups. The subscribe
 * id and payment type from the latest load are kept in fields so that onUnsubscribe, called back
 * from the confirmation dialog, can send and log them. A successful purchase reported through
 * vipRunner, and any unsubscribe response, both trigger a fresh load.
 */
package ru.jaltanor.mobile.ui.fragments.settings.subscription

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setTextOrHide
import ru.jaltanor.mobile._new.core.extensions.showDialog
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.core.vip.VipMorphAdvantage
import ru.jaltanor.mobile._new.core.vip.VipRunner
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.settings.subscribe.SubscribesResponse
import ru.jaltanor.mobile.databinding.FragmentSubscriptionManageBinding
import ru.jaltanor.mobile.models.settings.subscription.SettingsVipAdvantage
import ru.jaltanor.mobile.models.settings.subscription.SubscriptionData
import ru.jaltanor.mobile.ui.adapters.settings.subscription.SettingsVipAdvantageFingerprint
import ru.jaltanor.mobile.ui.dialogs.settings.subscription.UnsubscribedVipBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

/**
 * Implements UnsubscribeVipFragment.Listener so the dialog opened from btnUnsubscribe can call
 * back into onUnsubscribe here.
 */
class SubscriptionManageFragment :
    BaseBindingFragment<FragmentSubscriptionManageBinding>(R.layout.fragment_subscription_manage),
    UnsubscribeVipFragment.Listener {
    /**
     * The four layouts changeState can draw; getSubscribes picks exactly one per successful
     * response.
     */
    enum class State {
        ActiveProlongEnabled,
        ActiveProlongDisabled,
        ActiveGooglePlay,
        Inactive
    }
    
    @Inject
    lateinit var retrofitManager: RetrofitManager
    
    @Inject
    lateinit var vipRunner: VipRunner
    
    /**
     * Set from each successful load and never cleared, so a failed reload keeps the earlier value;
     * while it is still null, onUnsubscribe shows an error without calling the server.
     */
    private var currentSubscribeId: Long? = null
    /**
     * Used only as the label of the unsubscribe stats event, where null is logged as "Empty".
     */
    private var currentPaymentType: SubscriptionData.PaymentType? = null
    
    override val binding by viewBinding(FragmentSubscriptionManageBinding::bind)
    /**
     * Lazy, so one adapter is created per fragment instance and attached again whenever initViews
     * runs.
     */
    private val advantagesAdapter by lazy { FingerprintAdapter(SettingsVipAdvantageFingerprint()) }
    
    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener given here logs a success event and reloads, so a finished purchase moves
        // the screen out of the inactive or prolong-disabled layout.
        vipRunner.init(this, object : VipRunner.VipResultListener() {
            override fun vipBuySuccess() {
                Fotostrana.getStatManager()
                    .metricaEventUniversal("SubscriptionManage", "VipBuy", "Success")
                getSubscribes()
            }
        })
    }
    
    override fun initViews() {
        // Draws the inactive layout first, so the screen has content until the server answers and
        // getSubscribes replaces it.
        changeState(State.Inactive)
        
        withBindingSafe {
            // Pull-to-refresh reloads; both request callbacks reset the spinner.
            srl.setOnRefreshListener { getSubscribes() }
            
            rvAdvantages.adapter = advantagesAdapter
            btnUnsubscribe.setOnClickListener {
                showDialog(UnsubscribeVipFragment())
            }
        }
        
        // The advantages list is fixed: every SettingsVipAdvantage constant, in declaration order,
        // independent of the server response.
        advantagesAdapter.submitList(SettingsVipAdvantage.values().toList())
        getSubscribes()
    }
    
    /**
     * Each branch sets the visibility of every group it uses, because the previous state may have
     * left it shown or hidden. With vipData null, each derived text is null and setTextOrHide
     * hides that view.
     */
    private fun changeState(
        state: State,
        vipData: SubscriptionData? = null,
    ) {
        withBindingSafe {
            when (state) {
                State.ActiveProlongEnabled -> {
                    ivVipStatus.isSelected = true
                    tvVipStatus.setText(R.string.subscription_manage_vip_status_active)
                    tvVipStatus.setColor(R.color.fs_blue)
                    // The date uses "dd MMMM yyyy" in the device locale: a two-digit day, the full
                    // month name and a four-digit year. A missing vipEndDate hides the line.
                    tvVipDate.setTextOrHide(vipData?.vipEndDate?.let {
                        getString(
                            R.string.subscription_manage_vip_active_info,
                            SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(it)
                        )
                    })
                    tvVipTariff.visible()
                    // A missing period falls back to 0, which selects the plural form for zero.
                    // For example, periodInDays 30 picks the plural string for 30 and puts it into
                    // the tariff template.
                    tvVipTariff.setText(
                        getString(
                            R.string.subscription_manage_vip_tariff,
                            resources.getQuantityString(
                                R.plurals.day_count,
                                vipData?.periodInDays ?: 0,
                                vipData?.periodInDays ?: 0
                            )
                        )
                    )
                    // The rouble price wins. priceFm is used only when priceRub is null, and when
                    // both are null the view is hidden.
                    tvVipPrice.setTextOrHide(vipData?.priceRub?.let { getString(R.string.store_price_value, it.toString()) }
                        ?: vipData?.priceFm?.let { getString(R.string.store_fm_value, it.toString()) })
                    
                    clPayMethod.visible()
                    tvPayMethodMask.setTextOrHide(vipData?.cardMask)
                    // Shows the enum constant's name as the text, not a localized label.
                    ivPayMethodCard.setText(vipData?.paymentType?.name)
                    tvNextPay.setTextOrHide(vipData?.prolongDate?.let {
                        getString(
                            R.string.subscription_manage_pay_method_next_pay,
                            SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(it)
                        )
                    })
                    
                    llGooglePlay.gone()
                    llAdvantages.gone()
                    llButtons.visible()
                    btnUnsubscribe.visible()
                    btnSubscribe.gone()
                }
                
                State.ActiveProlongDisabled -> {
                    ivVipStatus.isSelected = true
                    tvVipStatus.setText(R.string.subscription_manage_vip_status_active)
                    tvVipStatus.setColor(R.color.fs_blue)
                    tvVipDate.setTextOrHide(vipData?.vipEndDate?.let {
                        getString(R.string.subscription_manage_vip_active_info, SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(it))
                    })
                    tvVipTariff.visible()
                    // Without renewal, the tariff line becomes a prolong-disabled notice and the
                    // price is hidden.
                    tvVipTariff.setText(R.string.subscription_manage_vip_prolong_disabled)
                    tvVipPrice.gone()
                    
                    llGooglePlay.gone()
                    clPayMethod.gone()
                    llAdvantages.visible()
                    // The title uses the shorter "d MMMM" format with no year and is drawn in red
                    // to mark when VIP ends.
                    tvAdvantagesTitle.setTextOrHide(vipData?.vipEndDate?.let {
                        getString(R.string.subscription_manage_advantage_title_active, SimpleDateFormat("d MMMM", Locale.getDefault()).format(it))
                    })
                    tvAdvantagesTitle.setColor(R.color.text_red_settings)
                    tvAdvantagesInfo.setText(R.string.subscription_manage_advantage_info_active)
                    
                    llButtons.visible()
                    btnUnsubscribe.gone()
                    btnSubscribe.visible()
                    // The click listener is replaced on every render. This branch passes explicit
                    // extra arguments to openVip, while the Inactive branch relies on the
                    // defaults.
                    btnSubscribe.setOnClickListener {
                        Fotostrana.getStatManager()
                            .metricaEventUniversal("SubscriptionManage", "VipBuy", "Click")
                        vipRunner.openVip(VipMorphAdvantage.No, "subscription_manage", false, false, true)
                    }
                }
                
                // For Google Play purchases, the payment method, advantages and the whole button
                // row are hidden. The buttons inside llButtons keep whatever visibility they had,
                // but their parent is gone.
                State.ActiveGooglePlay -> {
                    ivVipStatus.isSelected = true
                    tvVipStatus.setText(R.string.subscription_manage_vip_status_active)
                    tvVipStatus.setColor(R.color.fs_blue)
                    tvVipDate.setTextOrHide(vipData?.vipEndDate?.let {
                        getString(R.string.subscription_manage_vip_active_info, SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(it))
                    })
                    tvVipTariff.visible()
                    tvVipTariff.setText(
                        getString(
                            R.string.subscription_manage_vip_tariff,
                            resources.getQuantityString(
                                R.plurals.day_count,
                                vipData?.periodInDays ?: 0,
                                vipData?.periodInDays ?: 0
                            )
                        )
                    )
                    tvVipPrice.setTextOrHide(vipData?.priceRub?.let { getString(R.string.store_price_value, it.toString()) }
                        ?: vipData?.priceFm?.let { getString(R.string.store_fm_value, it.toString()) })
                    
                    llGooglePlay.visible()
                    clPayMethod.gone()
                    llAdvantages.gone()
                    llButtons.gone()
                }
                
                // vipData is ignored here; every text comes from fixed resources.
                State.Inactive -> {
                    ivVipStatus.isSelected = false
                    tvVipStatus.setText(R.string.subscription_manage_vip_status_inactive)
                    tvVipStatus.setColor(R.color.text_red_settings)
                    tvVipDate.visible()
                    tvVipDate.setText(R.string.subscription_manage_vip_inactive_info)
                    tvVipTariff.gone()
                    tvVipPrice.gone()
                    
                    llGooglePlay.gone()
                    clPayMethod.gone()
                    llAdvantages.visible()
                    tvAdvantagesTitle.setText(R.string.subscription_manage_advantage_title_inactive)
                    tvAdvantagesTitle.setColor(R.color.text_dark)
                    tvAdvantagesInfo.setText(R.string.subscription_manage_advantage_info_inactive)
                    
                    llButtons.visible()
                    btnUnsubscribe.gone()
                    btnSubscribe.visible()
                    btnSubscribe.setOnClickListener {
                        Fotostrana.getStatManager()
                            .metricaEventUniversal("SubscriptionManage", "VipBuy", "Click")
                        // Only two arguments, so the remaining openVip parameters take their
                        // defaults, unlike the call in ActiveProlongDisabled.
                        vipRunner.openVip(VipMorphAdvantage.No, "subscription_manage")
                    }
                }
            }
        }
    }
    
    private fun getSubscribes() {
        // The progress is hidden in both callbacks, so each call to this method shows it and
        // clears it once.
        showProgress()
        retrofitManager.vipApi
            .getSubscribes()
            .enqueue(object :
                Callback<BaseResultResponse<SubscribesResponse>> {
                override fun onResponse(
                    call: Call<BaseResultResponse<SubscribesResponse>>,
                    response: Response<BaseResultResponse<SubscribesResponse>>,
                ) {
                    hideProgress()
                    // bindingSafe is read with safe calls, so a null binding skips the spinner
                    // reset instead of throwing.
                    bindingSafe?.srl?.isRefreshing = false
                    // A null body or null result leaves the current layout and the stored id and
                    // payment type unchanged, and no error is shown.
                    response.body()?.result?.let {
                        val subscriptionData = SubscriptionData.from(it)
                        currentSubscribeId = subscriptionData.subscribeId
                        currentPaymentType = subscriptionData.paymentType
                        // Order decides overlaps. isGp is checked first, so a Google Play purchase
                        // shows ActiveGooglePlay whatever the other flags are, and "== true"
                        // treats a null isGp as false. Example: isGp null, isVipActive true,
                        // isProlongEnabled false gives ActiveProlongDisabled, and isVipActive
                        // false gives Inactive.
                        when {
                            subscriptionData.isGp == true -> changeState(
                                State.ActiveGooglePlay,
                                subscriptionData
                            )
                            subscriptionData.isVipActive && subscriptionData.isProlongEnabled -> changeState(
                                State.ActiveProlongEnabled,
                                subscriptionData
                            )
                            subscriptionData.isVipActive -> changeState(
                                State.ActiveProlongDisabled,
                                subscriptionData
                            )
                            else -> changeState(State.Inactive, subscriptionData)
                        }
                    }
                }
                
                override fun onFailure(
                    call: Call<BaseResultResponse<SubscribesResponse>>,
                    t: Throwable,
                ) {
                    hideProgress()
                    bindingSafe?.srl?.isRefreshing = false
                    // A network failure keeps the layout that was already on screen and only shows
                    // a toast.
                    showStyledToastError(R.string.subscription_manage_error)
                }
            })
    }
    
    override fun onUnsubscribe() {
        // A local copy lets the null check smart-cast and fixes the id that is sent.
        val sId = currentSubscribeId
        if (sId != null) {
            showProgress()
            retrofitManager.vipApi
                .unsubscribe(sId)
                .enqueue(object : Callback<BaseResultResponse<Boolean>> {
                    // The response body is not read here. Reaching onResponse is enough to log the
                    // event, reload and show the confirmation sheet.
                    override fun onResponse(
                        call: Call<BaseResultResponse<Boolean>>,
                        response: Response<BaseResultResponse<Boolean>>,
                    ) {
                        hideProgress()
                        Fotostrana.getStatManager().metricaEventUniversal(
                            "SubscriptionManage",
                            "Unsubscribe",
                            "Unsubscribed",
                            currentPaymentType?.name ?: "Empty"
                        )
                        // The reload runs asynchronously, so the bottom sheet appears right away,
                        // before the new state arrives.
                        getSubscribes()
                        showDialog(UnsubscribedVipBottomSheetDialogFragment.instance())
                    }
                    
                    // On failure, no reload happens; the stored id stays, so the user can try
                    // again.
                    override fun onFailure(call: Call<BaseResultResponse<Boolean>>, t: Throwable) {
                        hideProgress()
                        showStyledToastError(R.string.subscription_manage_unsubscribe_error)
                    }
                })
        } else {
            // Reached when no successful load has stored an id yet; the server is not called.
            showStyledToastError(R.string.subscription_manage_unsubscribe_error)
        }
    }
}
