/*
 * Shows the outgoing-likes VIP advantage screen with the same styling steps as the other advantage
 * fragments, differing only in its layout, binding and the iconOutLikes image. The scheme comes
 * from VipMorphAdvantageBaseFragment, and inject hooks the fragment into the app component.
 * initViews applies the scheme's colours, pattern and card background to the views. The close and
 * more buttons map to the base class's onCloseClick and onProceedClick.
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
import ru.jaltanor.mobile.databinding.FragmentVipMorphAdvantageOutLikesBinding
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipMorphOutLikesFragment: VipMorphAdvantageBaseFragment<FragmentVipMorphAdvantageOutLikesBinding>(
    R.layout.fragment_vip_morph_advantage_out_likes
) {

    override val binding by viewBinding(FragmentVipMorphAdvantageOutLikesBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        val binding = binding
        // Needs a non-null layoutTransition on the root; CHANGING animates layout size changes of
        // the children as well.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        val colorScheme = this.colorScheme
        // Passes true for any scheme other than Black and false for Black.
        setStatusBarColorRes(colorScheme.bgColor, colorScheme != VipMorphColorScheme.Black)
        binding.root.setBg(colorScheme.pattern)
        binding.bottomBg.setBgColor(colorScheme.bgColor)
        binding.close.setTint(colorScheme.textColor)
        binding.title1.setColor(colorScheme.textColor)
        binding.title2.setColor(colorScheme.textColor)
        binding.info.setColor(colorScheme.textColor)
        // Skipped when the scheme defines no badge, so the layout's own drawable stays.
        colorScheme.vipBadge?.let { binding.advantagesVipBadge.setDrawableRes(it) }
        binding.infoContainer.setBg(colorScheme.cardBg)
        // iconOutLikes is used directly here, with no null check.
        binding.icon.setImageResource(colorScheme.iconOutLikes)
        binding.close.setOnClickListener {
            onCloseClick()
        }
        binding.more.setOnClickListener {
            onProceedClick()
        }
    }

    companion object {
        /**
         * Builds the fragment with no arguments.
         */
        fun newInstance(): VipMorphOutLikesFragment {
            return VipMorphOutLikesFragment()
        }
    }
}
