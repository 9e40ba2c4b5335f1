/*
 * A VIP advantage screen on the fragment_vip_flow2_end layout: inject pulls dependencies from the
 * application component, then initViews tints the status bar, fills a list with four advantage
 * strings and wires the ad, VIP and close buttons to base class handlers. advSkipMode decides
 * which exit is offered, so exactly one of the ad button and the close icon is visible.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import android.animation.LayoutTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentVipFlow2EndBinding
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipFlow2TasksEndFragment : VipMorphAdvantageBaseFragment<FragmentVipFlow2EndBinding>(
    R.layout.fragment_vip_flow2_end
) {

    override val binding by viewBinding(FragmentVipFlow2EndBinding::bind)

    /**
     * Asks the application component to inject this fragment's dependencies.
     */
    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() = with(binding) {
        setStatusBarColorRes(R.color.sage_green, false)

        root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The adapter has one fingerprint, styled with the Flows color scheme, and every submitted
        // item is a VipMorphAdvantageItem, so all rows use that fingerprint.
        rvAdvantages.adapter = FingerprintAdapter(
            listOf(VipMorphAdvantagesFingerprint(VipMorphColorScheme.Flows))
        ).apply {
            // Four fixed rows, resolved from string resources each time initViews runs.
            submitList(
                mutableListOf(
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_1)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_2)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_3)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_4)),
                )
            )
        }
        btnAdv.setOnClickListener { onAdvClick() }
        btnVip.setOnClickListener { onProceedClick() }
        ibClose.setOnClickListener { onCloseClick() }

        // With advSkipMode on, the close icon is hidden and the ad button shown, leaving the ad
        // and VIP buttons as the choices; otherwise only the close icon appears beside the VIP
        // button.
        if (advSkipMode) {
            btnAdv.visible()
            ibClose.gone()
        } else {
            btnAdv.gone()
            ibClose.visible()
        }
    }
    companion object {
        fun newInstance(): VipFlow2TasksEndFragment = VipFlow2TasksEndFragment()
    }
}
