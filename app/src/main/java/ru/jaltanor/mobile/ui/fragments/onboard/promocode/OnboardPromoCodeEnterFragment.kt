/*
 * Onboarding step where the user types a promo code, sends it to the server and reports the result
 * to a host Listener. Typing sets the activate button's enabled state and hides the error label.
 * Activate posts the trimmed code through retrofitManager.newApi, with a loader shown until the
 * callback returns. Results that reach a still-added fragment go to onSuccessResponse or the
 * failure branch, and each of these outcomes is logged through statEnter under the "PromoCode"
 * step. Skip only calls listener.onNextStep.
 */
package ru.jaltanor.mobile.ui.fragments.onboard.promocode

import android.content.Context
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.afterUserInputWithEmpty
import ru.jaltanor.mobile._new.core.extensions.invisible
import ru.jaltanor.mobile._new.core.extensions.isNotNullAndEmpty
import ru.jaltanor.mobile._new.core.extensions.styledToastError
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.network.RetrofitManager
import ru.jaltanor.mobile.models.remote.response.base.BaseResultResponse
import ru.jaltanor.mobile.api.response.PromoCodeEnterResponse
import ru.jaltanor.mobile.databinding.FragmentOnboardPromoCodeEnterBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment
import ru.jaltanor.mobile.utils.sendOnboardingStepEvent
import ru.jaltanor.mobile.utils.sendOnboardingStepEventWithParams

class OnboardPromoCodeEnterFragment : BaseBindingOnboardFragment<FragmentOnboardPromoCodeEnterBinding>(R.layout.fragment_onboard_promo_code_enter) {

    override val stepTag: String = TAG

    override val binding by viewBinding(FragmentOnboardPromoCodeEnterBinding::bind)

    private var listener: Listener? = null

    @Inject
    lateinit var retrofitManager: RetrofitManager

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so the step event is sent again whenever the fragment is
        // recreated.
        sendOnboardingStepEvent("PromoCode")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity wins if it implements Listener, else the parent fragment; with
        // neither, listener is null and both buttons' listener calls do nothing.
        listener = if (context is Listener) context else parentFragment as? Listener
    }

    override fun initViews() {
        val lifecycle = lifecycle
        // Input changes are only applied while the fragment is resumed
        binding.etPromoCode.afterUserInputWithEmpty(lifecycle = lifecycle) {
            val s = it.toString()
            binding.btnActivate.isEnabled = s.isNotNullAndEmpty()
            // Any edit hides the error message left by an earlier rejected code.
            binding.tvError.invisible()
        }
        binding.btnSkip.setOnClickListener { listener?.onNextStep() }
        // Only the sent value is trimmed: "  ABC " goes out as "ABC" while the field text stays as
        // typed.
        binding.btnActivate.setOnClickListener { onActivateClick(binding.etPromoCode.text.toString().trim()) }
    }

    private fun onActivateClick(enteredCode: String) {
        showHeartLoader()
        retrofitManager.newApi.promoCodeEnter(enteredCode)?.enqueue(object : Callback<BaseResultResponse<PromoCodeEnterResponse>> {
            override fun onResponse(call: Call<BaseResultResponse<PromoCodeEnterResponse>>, response: Response<BaseResultResponse<PromoCodeEnterResponse>>) {
                // The reply can arrive after the fragment is removed, so it returns before
                // touching binding, the loader or resources.
                if (!isAdded) return
                dismissHeartLoader()
                onSuccessResponse(response, enteredCode)
            }

            override fun onFailure(call: Call<BaseResultResponse<PromoCodeEnterResponse>>, t: Throwable) {
                if (!isAdded) return
                dismissHeartLoader()
                styledToastError(R.string.network_error)
                statEnter("Enter: Error", enteredCode to "Network Error")
            }
        })
    }

    private fun onSuccessResponse(response: Response<BaseResultResponse<PromoCodeEnterResponse>>, promoCode: String) {
        // isHandled is true when the server rejects the code, or accepts it with both stuffType
        // and stuff set. A null body, null result, or an acceptance missing either field gives
        // false. For example, success=true with stuffType=2 and stuff=null ends with a toast and a
        // "Server Error" event.
        val isHandled = response.body()
                ?.result
                ?.let responseLet@{
                    if (!it.success) {
                        binding.tvError.apply {
                            text = it.errorMessage
                            visible()
                        }
                        statEnter("Enter: Error", promoCode to (it.errorMessage ?: "Unknown server error"))
                        return@responseLet true
                    } else {
                        binding.tvError.invisible()
                        binding.etPromoCode.setText(null)
                        it.stuffType?.let { stuffType ->
                            it.stuff?.let { stuff ->
                                listener?.onPromoCodeActivated(stuffType, stuff)
                                // The key here is stuff and the value is the code, the reverse of
                                // the error events, where the code is the key.
                                statEnter("Enter: Success", stuff to promoCode)
                                return@responseLet true
                            }
                        }
                    }
                    return@responseLet false
                } ?: false
        if (!isHandled) {
            styledToastError(R.string.network_error)
            statEnter("Enter: Error", promoCode to "Server Error")
        }
    }

    /**
     * Wraps the single pair in a one-entry map, so each event carries exactly one parameter.
     */
    private fun statEnter(eventName: String, pair: Pair<String, Any>) = sendOnboardingStepEventWithParams("PromoCode", hashMapOf(pair), eventName)


    /**
     * Must be implemented by the host activity or the parent fragment to receive this step's
     * results.
     */
    interface Listener {
        fun onNextStep()
        fun onPromoCodeActivated(stuffType: Int, stuffName: String)
    }

    companion object {
        const val TAG = "OnboardPromoCodeEnterFragment"
        fun newInstance(bundle: Bundle): OnboardPromoCodeEnterFragment {
            // The bundle is stored as arguments, so Android keeps it when it recreates the
            // fragment.
            return OnboardPromoCodeEnterFragment().apply { arguments = bundle }
        }
    }

}
