/*
 * Shows the male Vip-Flow3 advantages screen. Unlike the female variant, it fills no list or title
 * in code. It tints the status bar, wires the three buttons to the base-class handlers, and shows
 * btnAdv or ibClose depending on advSkipMode.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import android.animation.LayoutTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile._new.core.extensions.visible
import ru.jaltanor.mobile.databinding.FragmentVipFlow3MaleBinding
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipFlow3MaleFragment : VipMorphAdvantageBaseFragment<FragmentVipFlow3MaleBinding>(
    R.layout.fragment_vip_flow3_male
) {

    companion object {
        fun newInstance() = VipFlow3MaleFragment()
    }

    override val binding by viewBinding(VipFlow3MaleFragmentBinder())

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        with(binding) {
            setStatusBarColorRes(R.color.deep_teal, false)
            // With CHANGING enabled, the root also animates children whose bounds shift, not only
            // views that appear or disappear, so toggling btnAdv or ibClose below moves
            // neighbouring views smoothly.
            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            btnAdv.setOnClickListener { onAdvClick() }
            btnVip.setOnClickListener { onProceedClick() }
            ibClose.setOnClickListener { onCloseClick() }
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
