/*
 * Shows the unlimited-chat VIP advantage screen and styles it from the colorScheme provided by
 * VipMorphAdvantageBaseFragment. Once inject has registered the fragment with the app component,
 * initViews colours the status bar, backgrounds, texts, badge and card from that scheme. It sets
 * the icon only when the scheme has one, then wires the close and more buttons to onCloseClick and
 * onProceedClick. Unlike the other advantage fragments, this one treats the icon as optional.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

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
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile.databinding.FragmentVipMorphAdvantageUnlimitedChatBinding
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipMorphUnlimitedChatFragment :
    VipMorphAdvantageBaseFragment<FragmentVipMorphAdvantageUnlimitedChatBinding>(
        R.layout.fragment_vip_morph_advantage_unlimited_chat
    ) {

    override val binding by viewBinding(FragmentVipMorphAdvantageUnlimitedChatBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        val binding = binding
        // The root's layoutTransition is dereferenced directly, so the layout has to supply one;
        // CHANGING adds animation for size changes.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        val colorScheme = this.colorScheme
        // The light/dark flag is derived by comparing against Black: false for Black and true
        // otherwise.
        setStatusBarColorRes(colorScheme.bgColor, colorScheme != VipMorphColorScheme.Black)
        binding.root.setBg(colorScheme.pattern)
        binding.bottomBg.setBgColor(colorScheme.bgColor)
        binding.close.setTint(colorScheme.textColor)
        binding.title1.setColor(colorScheme.textColor)
        binding.title2.setColor(colorScheme.textColor)
        binding.info.setColor(colorScheme.textColor)
        // A null vipBadge leaves the badge view as inflated.
        colorScheme.vipBadge?.let { binding.advantagesVipBadge.setDrawableRes(it) }
        binding.infoContainer.setBg(colorScheme.cardBg)
        // iconUnlimitedChat can be null for some schemes; in that case the icon keeps the image
        // from its layout.
        colorScheme.iconUnlimitedChat?.let {
            binding.icon.setImageResource(it)
        }
        binding.close.setOnClickListener {
            onCloseClick()
        }
        binding.more.setOnClickListener {
            onProceedClick()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): VipMorphUnlimitedChatFragment {
            return VipMorphUnlimitedChatFragment()
        }
    }
}
