/*
 * Shows one VipUniversalAdvantage screen, chosen by the argument that newInstance stores in the
 * fragment's bundle. initViews reads that argument lazily, fills the badge, text, button label and
 * icon from it, and wires the buttons to the base class handlers. Skip mode, from the base class,
 * decides which exit control is visible.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import android.animation.LayoutTransition
import android.os.Build
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.vip.VipUniversalAdvantage
import ru.jaltanor.mobile.databinding.FragmentVipAdvantageUniversalBinding
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipUniversalAdvantageFragment :
    VipMorphAdvantageBaseFragment<FragmentVipAdvantageUniversalBinding>(R.layout.fragment_vip_advantage_universal) {

    override val binding by viewBinding(FragmentVipAdvantageUniversalBinding::bind)

    /**
     * Evaluated once, on first use in initViews. API 33 and later use the typed getParcelable
     * overload and older versions the untyped one. A missing bundle or missing key falls back to
     * Adv.
     */
    private val advantageUniversal by lazy {
        val advantage = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable<VipUniversalAdvantage>(ARG_ADVANTAGE)
        } else {
            arguments?.getParcelable(ARG_ADVANTAGE, VipUniversalAdvantage::class.java)
        }
        advantage ?: VipUniversalAdvantage.Adv
    }

    override fun initViews() {

        hideLoading()

        binding.run {

            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            tvBadge.setText(advantageUniversal.badge)
            tvText.setFsSpan(advantageUniversal.text)
            btnAction.setText(advantageUniversal.button)
            ivIcon.setImageResource(advantageUniversal.icon)

            // Exactly one exit control is shown: the skip button in skip mode, otherwise the close
            // icon.
            if (advSkipMode) {
                btnAdvSkip.visible()
                ibClose.gone()
            } else {
                btnAdvSkip.gone()
                ibClose.visible()
            }

            ibClose.setOnClickListener { onCloseClick() }
            btnAction.setOnClickListener { onProceedClick() }
            btnAdvSkip.setOnClickListener { onAdvClick() }
        }
    }

    companion object {
        /**
         * The same key is written by newInstance and read by advantageUniversal.
         */
        private const val ARG_ADVANTAGE = "advantage"

        /**
         * Creates a no-argument overload for Java callers, which uses Adv.
         */
        @JvmOverloads
        fun newInstance(advantage: VipUniversalAdvantage = VipUniversalAdvantage.Adv): VipUniversalAdvantageFragment {
            return VipUniversalAdvantageFragment().apply {
                arguments = bundleOf(
                    ARG_ADVANTAGE to advantage
                )
            }
        }
    }
}
