/*
 * Shows the female Vip-Flow3 advantages screen. The base fragment supplies advSkipMode and the
 * click handlers, and this class only fills in the views. The binding comes from
 * VipFlow3FemaleFragmentBinder, which binds the already inflated view, so initViews must run after
 * the view exists. It tints the status bar, lists four advantage strings, and picks which exit
 * control to show.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import android.animation.LayoutTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.setFsSpan
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.databinding.FragmentVipFlow3FemaleBinding
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

/** Для Vip-Flow3. 4 пункта преимуществ */
class VipFlow3FemaleFragment : VipMorphAdvantageBaseFragment<FragmentVipFlow3FemaleBinding>(
    R.layout.fragment_vip_flow3_female
) {

    companion object {
        fun newInstance() = VipFlow3FemaleFragment()
    }

    override val binding by viewBinding(VipFlow3FemaleFragmentBinder())

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        with(binding) {
            setStatusBarColorRes(R.color.deep_coffee_brown, false)
            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            tvTitle1.setFsSpan(R.string.vip_flow3_female_title_1)
            // The single fingerprint renders VipMorphAdvantageItem rows in the Flows colour
            // scheme, and the list gets exactly four items, as the class note says.
            rvAdvantages.adapter = FingerprintAdapter(listOf(VipMorphAdvantagesFingerprint(VipMorphColorScheme.Flows))).apply {
                submitList(mutableListOf<Item>(
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_1)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_2)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_3)),
                    VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_4)),
                ))
            }
            btnAdv.setOnClickListener { onAdvClick() }
            btnVip.setOnClickListener { onProceedClick() }
            ibClose.setOnClickListener { onCloseClick() }
            // Exactly one of btnAdv and ibClose stays visible. When advSkipMode is true, only
            // onAdvClick is reachable through these two controls, and otherwise only onCloseClick.
            if (advSkipMode) {
                btnAdv.visible()
                ibClose.gone()
            } else {
                btnAdv.gone()
                ibClose.visible()
            }
        }
    }

}
