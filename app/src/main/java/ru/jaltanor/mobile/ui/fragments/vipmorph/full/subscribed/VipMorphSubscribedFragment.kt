/*
 * Screen fragment that paints its views from the inherited colorScheme, fills an advantages list
 * with six fixed string resources and closes its host activity on tap. The app component injects
 * dependencies through inject(), and initViews() does all view setup on the binding.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed

import android.animation.LayoutTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setBg
import ru.jaltanor.mobile._new.core.extensions.setBgColor
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.extensions.setDrawableRes
import ru.jaltanor.mobile._new.core.extensions.setStatusBarColorRes
import ru.jaltanor.mobile._new.core.extensions.setTint
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentVipMorphSubscribedBinding
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantageItem
import ru.jaltanor.mobile.ui.adapters.vipmorph.VipMorphAdvantagesFingerprint
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphBaseFragment

/**
 * Экран оформленной VIP-подписки.
 */
class VipMorphSubscribedFragment : VipMorphBaseFragment<FragmentVipMorphSubscribedBinding>(R.layout.fragment_vip_morph_subscribed) {

    companion object {
        /**
         * Takes no arguments, so no arguments Bundle is set.
         */
        fun newInstance(): VipMorphSubscribedFragment = VipMorphSubscribedFragment()
    }

    /**
     * The binding is created from the fragment's inflated view by the viewBinding delegate.
     */
    override val binding by viewBinding(FragmentVipMorphSubscribedBinding::bind)

    override fun inject() {
        // The app component fills this fragment's injected members.
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() = with(binding) {
        // CHANGING also animates layout changes caused by child size changes, not only by children
        // being added or removed.
        root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Inside with(binding), "this" is the binding, so the label is needed to reach the
        // fragment's colorScheme.
        val colorScheme = this@VipMorphSubscribedFragment.colorScheme

        // The status bar takes the same color resource as topBg below it.
        setStatusBarColorRes(colorScheme.bgColor)
        root.setBg(colorScheme.pattern)
        topBg.setBgColor(colorScheme.bgColor)
        close.setTint(colorScheme.textColor)
        title1.setColor(colorScheme.textColor)
        title2.setColor(colorScheme.textColor)
        advantagesContainer.setBg(colorScheme.cardBg)

        // Бейдж VIP, если он задан цветовой схемой
        colorScheme.vipBadge?.let { drawableRes ->
            advantagesVipBadge.setDrawableRes(drawableRes)
        }

        // Преимущества
        advantages.adapter = FingerprintAdapter(
            listOf(VipMorphAdvantagesFingerprint(colorScheme))
        ).apply {
            // Six items, one per string resource, shown in that order; the array is turned into a
            // MutableList before it is submitted.
            submitList(arrayOf(
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_1)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_2)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_3)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_4)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_5)),
                VipMorphAdvantageItem(getString(R.string.vip_morph_advantage_6)),
            ).toMutableList())
        }

        // Закрыть
        close.setOnClickListener { activity?.finish() }

    }
}
