/*
 * Shows the no-ads VIP advantage screen and colours every view from the colorScheme inherited from
 * VipMorphAdvantageBaseFragment. inject registers the fragment with the app component. initViews
 * reads the scheme once and paints the status bar, backgrounds, texts, badge, card and icon. It
 * then routes the close and more buttons to the base class's onCloseClick and onProceedClick.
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
import ru.jaltanor.mobile.databinding.FragmentVipMorphAdvantageNoAdvBinding
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipMorphNoAdvFragment :
    VipMorphAdvantageBaseFragment<FragmentVipMorphAdvantageNoAdvBinding>(
        R.layout.fragment_vip_morph_advantage_no_adv){

    override val binding by viewBinding(FragmentVipMorphAdvantageNoAdvBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        // Reads the delegated binding once into a local so the calls below reuse it.
        val binding = binding
        // The root must get a LayoutTransition from its layout because it is read without a null
        // check; CHANGING also animates children's size changes, not only adds and removes.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        val colorScheme = this.colorScheme
        // The second argument is false only for the Black scheme and true for every other one.
        setStatusBarColorRes(colorScheme.bgColor, colorScheme != VipMorphColorScheme.Black)
        binding.root.setBg(colorScheme.pattern)
        binding.bottomBg.setBgColor(colorScheme.bgColor)
        binding.close.setTint(colorScheme.textColor)
        binding.title1.setColor(colorScheme.textColor)
        binding.title2.setColor(colorScheme.textColor)
        binding.info.setColor(colorScheme.textColor)
        // vipBadge is nullable; with no badge the view keeps whatever its layout sets.
        colorScheme.vipBadge?.let { binding.advantagesVipBadge.setDrawableRes(it) }
        binding.infoContainer.setBg(colorScheme.cardBg)
        binding.icon.setImageResource(colorScheme.iconNoAdv)
        binding.close.setOnClickListener {
            onCloseClick()
        }
        binding.more.setOnClickListener {
            onProceedClick()
        }
    }

    companion object {
        /**
         * Takes no arguments, because all styling comes from the inherited colorScheme.
         */
        fun newInstance(): VipMorphNoAdvFragment {
            return VipMorphNoAdvFragment()
        }
    }
}
