/*
 * Screen with two buttons: one sends a restore request for the account and, on success, logs an
 * analytics event, shows a toast and calls restartApp; the other calls startFullLogout. The
 * request runs asynchronously through Retrofit's enqueue, so the progress indicator shown before
 * the call is hidden again in both the response and failure callbacks. retrofitManager is filled
 * by the app component in inject(), and defrost() needs it set, because reading an unset lateinit
 * property throws.
 */
package ru.jaltanor.mobile.ui.fragments.settings.accountDeleting

import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.databinding.FragmentDefrostingBinding
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class DefrostingFragment : BaseBindingFragment<FragmentDefrostingBinding>(R.layout.fragment_defrosting) {

    override val binding by viewBinding(FragmentDefrostingBinding::bind)

    @Inject
    lateinit var retrofitManager: RetrofitManager

    override fun inject() = Fotostrana.getAppComponent().inject(this)

    override fun initViews() {
        withBindingSafe {
            btnDefrosting.setOnClickListener { defrost() }
            btnExit.setOnClickListener { startFullLogout() }
        }
    }

    private fun defrost() {
        showProgress()
        retrofitManager.userApi.restore().enqueue(object: Callback<BaseResultResponse<Boolean>> {
            override fun onResponse(call: Call<BaseResultResponse<Boolean>>, response: Response<BaseResultResponse<Boolean>>) {
                hideProgress()
                // Success needs both an HTTP 2xx status and a body whose result is true; a missing
                // body or a false result ends in the same error toast as a network failure.
                if (response.isSuccessful && response.body()?.result == true) {
                    Fotostrana.getStatManager().metricaEventUniversal("AccountDeleting", "Defrosted")
                    showStyledToast(R.string.defrosting_toast_success)
                    restartApp()
                } else showStyledToastError(R.string.error_try_again)
            }

            override fun onFailure(call: Call<BaseResultResponse<Boolean>>, t: Throwable) {
                hideProgress()
                showStyledToastError(R.string.error_try_again)
            }
        })
    }

}
