/*
 * Full-screen promo dialog that asks the server for a promo reward and, on a successful result,
 * turns VIP on locally. initViews logs an open event and wires the close and get buttons. getVip
 * logs a click and sends the request with the session token. The callback sends a true success
 * flag to successVip, and any other body or a failed call to an error toast. successVip updates
 * ad, config, VIP and analytics state before it checks isAdded, so those updates happen even after
 * the dialog is gone; only the toast and the dismiss need it attached.
 */
package ru.jaltanor.mobile.ui.dialogs.rustorepromo

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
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

class RuStoreYearPromoDialog : BaseBindingDialogFragment(R.layout.dialog_rustore_year_promo) {

    override val binding: DialogRustoreYearPromoBinding by viewBinding { fragment: Fragment ->
        DialogRustoreYearPromoBinding.bind(fragment.requireView())
    }

    @Inject
    lateinit var advDisableManager: AdvDisableManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var retrofitManager: RetrofitManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the platform dialog frame and applies Theme_App, so the layout draws its own
        // chrome.
        setStyle(STYLE_NO_FRAME, R.style.Theme_App)
    }

    override fun initViews() {
        Fotostrana.getStatManager().metricaEventUniversal("promo", "RustoreBirthday", "Open")
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnGet.setOnClickListener { getVip() }
    }

    private fun getVip() {
        Fotostrana.getStatManager().metricaEventUniversal("promo", "RustoreBirthday", "Click")
        val newApi = retrofitManager.newApi
        val token = FsOapiSession.getInstance().token
        // If the API gives no call, the tap ends here with no request and no toast.
        val call = newApi.givePromoReward(token) ?: return
        call.enqueue(object : Callback<BaseResultResponse<RustorePromoGetVip>> {
            override fun onResponse(
                call: Call<BaseResultResponse<RustorePromoGetVip>>,
                response: Response<BaseResultResponse<RustorePromoGetVip>>
            ) {
                // A null body, result or success flag all count as failure, so an error response
                // with no body shows the error toast.
                val success = response.body()?.result?.success ?: false

                if (success) {
                    // Not guarded by isAdded, because successVip records the reward before it
                    // checks attachment itself.
                    successVip()
                } else if (isAdded) {
                    showStyledToast(R.string.rustore_promo_error)
                }
            }

            // The callback can arrive after the dialog is dismissed, so the toast is shown only
            // while the fragment is still added.
            override fun onFailure(call: Call<BaseResultResponse<RustorePromoGetVip>>, t: Throwable) {
                if (isAdded) {
                    showStyledToast(R.string.rustore_promo_error)
                }
            }
        })
    }

    private fun successVip() {
        advDisableManager.advDisabled()
        val config = configManager.config
        // If config is null, the VIP flag is skipped but the remaining steps still run.
        config?.setVipEnabled(true)
        VipPromoManager.getInstance().buySuccess()

        Fotostrana.getStatManager().metricaReportUserProperty("fs_user_is_vip", true)

        Fotostrana.getStatManager().metricaEventUniversal("promo", "RustoreBirthday", "Gift Given")
        if (!isAdded) return
        showStyledToast(R.string.rustore_promo_success)
        dismissAllowingStateLoss()
    }

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The fixed tag names the dialog in the fragment manager, and state loss is allowed so
            // it can be shown after state is saved.
            DialogUtils.showAllowingStateLoss(
                fragmentManager,
                RuStoreYearPromoDialog(),
                "RuStoreYearPromoDialog"
            )
        }
    }
}
