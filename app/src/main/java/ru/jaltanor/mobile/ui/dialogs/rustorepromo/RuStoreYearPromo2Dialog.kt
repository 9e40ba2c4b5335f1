/*
 * A full-screen promo dialog that grants VIP status on request. show() adds it through a helper
 * that tolerates state loss, and inject() fills the manager fields from the app component.
 * initViews logs an open event and wires the close and claim buttons. Claiming logs a click and
 * sends an asynchronous request with the session token. A successful reply goes to successVip,
 * which turns off ads, sets VIP in the config, notifies the VIP promo manager and logs the grant.
 * Any other reply, or a network failure, shows an error toast. The results arrive after an unknown
 * delay, so every UI step first checks isAdded.
 */
package ru.jaltanor.mobile.ui.dialogs.rustorepromo

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile._new.data.remote.model.responses.RustorePromoGetVip
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.databinding.DialogRustoreYearPromoBinding
import ru.jaltanor.mobile.managers.AdvDisableManager
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.VipPromoManager
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingDialogFragment
import ru.jaltanor.mobile.utils.DialogUtils

class RuStoreYearPromo2Dialog : BaseBindingDialogFragment(R.layout.dialog_rustore_year_promo_2) {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            DialogUtils.showAllowingStateLoss(fragmentManager, RuStoreYearPromo2Dialog(), "RuStoreYearPromo2Dialog")
        }
    }

    override val binding by viewBinding(DialogRustoreYearPromoBinding::bind)

    /**
     * These fields are set by field injection in inject(), so they must not be read before it
     * runs.
     */
    @Inject
    lateinit var retrofitManager: RetrofitManager
    @Inject
    lateinit var configManager: ConfigManager
    @Inject
    lateinit var advDisableManager: AdvDisableManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate. STYLE_NO_FRAME with the app theme removes the default dialog frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_App)
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        Fotostrana.getStatManager().metricaEventUniversal("promo", "RustoreNewUsers", "Open")
        binding.apply {
            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            btnGet.setOnClickListener {
                getVip()
            }
        }
    }

    private fun getVip() {
        Fotostrana.getStatManager().metricaEventUniversal("promo", "RustoreNewUsers", "Click")
        // If givePromoReward returns null, enqueue is skipped and the button gives no feedback at
        // all.
        retrofitManager.newApi
            .givePromoReward(FsOapiSession.getInstance().token)
            ?.enqueue(object : Callback<BaseResultResponse<RustorePromoGetVip>> {
                override fun onResponse(
                    call: Call<BaseResultResponse<RustorePromoGetVip>>,
                    response: Response<BaseResultResponse<RustorePromoGetVip>>
                ) {
                    // Success needs the body, the result and the success flag all non-null, with
                    // success true. A null body, for example from an HTTP error status, falls
                    // through to the error toast.
                    if (response.body()?.result?.success == true) {
                        successVip()
                    } else {
                        if (!isAdded) return
                        showStyledToast(R.string.rustore_promo_error)
                    }
                }

                override fun onFailure(call: Call<BaseResultResponse<RustorePromoGetVip>>, t: Throwable) {
                    if (!isAdded) return
                    showStyledToast(R.string.rustore_promo_error)
                }
            })
    }

    private fun successVip() {
        // The state changes and stat events run before the isAdded check, so the reward is
        // recorded even if the dialog closed while the request was pending.
        advDisableManager.advDisabled()
        configManager.config?.setVipEnabled(true)
        VipPromoManager.getInstance().buySuccess()
        Fotostrana.getStatManager().metricaReportUserProperty("fs_user_is_vip", true)
        Fotostrana.getStatManager().metricaEventUniversal("promo", "RustoreNewUsers", "Gift Given")
        // Showing a toast and dismissing both need an attached fragment. A detached dialog skips
        // only these UI steps.
        if (!isAdded) return
        showStyledToast(R.string.rustore_promo_success)
        dismissAllowingStateLoss()
    }
}
