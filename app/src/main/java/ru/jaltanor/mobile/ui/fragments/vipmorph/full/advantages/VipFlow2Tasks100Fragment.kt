/*
 * A VIP advantage screen on the fragment_vip_flow2_100 layout: initViews tints the status bar,
 * animates layout changes and hands each of its three buttons to a handler in
 * VipMorphAdvantageBaseFragment, so what each tap does is decided there.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import android.animation.LayoutTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile.databinding.FragmentVipFlow2100Binding
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipFlow2Tasks100Fragment : VipMorphAdvantageBaseFragment<FragmentVipFlow2100Binding>(
    R.layout.fragment_vip_flow2_100
) {
    override val binding by viewBinding(FragmentVipFlow2100Binding::bind)

    override fun initViews() = with(binding) {
        setStatusBarColorRes(R.color.sage_green, false)

        // CHANGING is off by default in LayoutTransition; enabling it makes the root animate when
        // a child changes size, not only when children appear or vanish.
        root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        btnTasks.setOnClickListener { onTasksClick() }
        btnVip.setOnClickListener { onProceedClick() }
        ibClose.setOnClickListener { onCloseClick() }
    }

    companion object {
        fun newInstance(): VipFlow2Tasks100Fragment = VipFlow2Tasks100Fragment()
    }
}
