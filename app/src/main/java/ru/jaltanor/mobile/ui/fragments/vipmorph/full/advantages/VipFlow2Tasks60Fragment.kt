/*
 * The same VIP tasks screen as its sibling, built on the fragment_vip_flow2_60 layout: initViews
 * tints the status bar, turns on change animations and forwards the tasks, VIP and close taps to
 * the base class handlers.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import android.animation.LayoutTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile.databinding.FragmentVipFlow260Binding
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipFlow2Tasks60Fragment : VipMorphAdvantageBaseFragment<FragmentVipFlow260Binding>(
    R.layout.fragment_vip_flow2_60
) {
    override val binding by viewBinding(FragmentVipFlow260Binding::bind)

    override fun initViews() = with(binding) {
        setStatusBarColorRes(R.color.sage_green, false)

        // Without CHANGING, the root would animate only children being added or removed, and size
        // changes inside it would jump instead of animating.
        root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        btnTasks.setOnClickListener { onTasksClick() }
        btnVip.setOnClickListener { onProceedClick() }
        ibClose.setOnClickListener { onCloseClick() }
    }

    companion object {
        fun newInstance(): VipFlow2Tasks60Fragment = VipFlow2Tasks60Fragment()
    }
}
