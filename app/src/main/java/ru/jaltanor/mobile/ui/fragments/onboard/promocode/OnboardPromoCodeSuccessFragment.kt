package ru.jaltanor.mobile.ui.fragments.onboard.promocode

import android.content.Context
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.data.domain.PromoCodeStuff
import ru.jaltanor.mobile.databinding.FragmentOnboardPromoCodeSuccessBinding
import ru.jaltanor.mobile.ui.fragments.onboard.BaseBindingOnboardFragment

class OnboardPromoCodeSuccessFragment :
        BaseBindingOnboardFragment<FragmentOnboardPromoCodeSuccessBinding>(R.layout.fragment_onboard_promo_code_success) {
    interface Listener {
        fun onNextStep()
    }

    private var listener: Listener? = null

    override val binding: FragmentOnboardPromoCodeSuccessBinding by viewBinding(FragmentOnboardPromoCodeSuccessBinding::bind)

    /**
     * A missing type falls back to UNKNOWN, which shows the base text.
     */
    private val stuffType: Int by lazy {
        arguments?.getInt(ARG_TYPE, PromoCodeStuff.UNKNOWN.serverValue) ?: PromoCodeStuff.UNKNOWN.serverValue
    }
    /**
     * A missing name becomes an empty string and is still formatted into the text.
     */
    private val stuffName: String by lazy { arguments?.getString(ARG_NAME, "") ?: "" }

    override val stepTag: String
        get() = TAG

    /**
     * The activity is tried first as Listener, then the parent fragment; if neither implements it,
     * the next-step button does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = context as? Listener

        if (listener == null)
            listener = parentFragment as? Listener
    }

    override fun initViews() {
        binding.btnNextStep.setOnClickListener {
            listener?.onNextStep()
        }

        val stuff = PromoCodeStuff.from(stuffType)
        // There is no else branch, so a new PromoCodeStuff value needs a branch here. FM and
        // UNKNOWN share the base text.
        val text = when (stuff) {
            PromoCodeStuff.VIP ->
                resources.getString(R.string.onboard_promo_code_success_text_vip, stuffName)

            PromoCodeStuff.FM,
            PromoCodeStuff.UNKNOWN ->
                resources.getString(R.string.onboard_promo_code_success_text_base, stuffName)
        }
        binding.tvSuccessMessage.setFsText(text)
    }

    companion object {
        const val TAG = "OnboardPromoCodeSuccessFragment"

        private const val ARG_TYPE = "stuffType"
        private const val ARG_NAME = "stuffName"

        fun newInstance(stuffType: Int, stuffName: String): OnboardPromoCodeSuccessFragment {
            return OnboardPromoCodeSuccessFragment().apply {
                arguments = bundleOf(
                        ARG_TYPE to stuffType,
                        ARG_NAME to stuffName
                )
            }
        }
    }
}
