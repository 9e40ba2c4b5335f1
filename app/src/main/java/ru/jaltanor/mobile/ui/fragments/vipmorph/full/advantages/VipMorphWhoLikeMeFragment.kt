/*
 * Builds the "who like me" advantage screen by painting every view from the inherited color
 * scheme: pattern and card backgrounds, bottom strip color, text and close-icon tint, the optional
 * VIP badge and the scheme's own icon. The status bar is colored from the same scheme. The close
 * and "more" buttons go to the base class's close and proceed handlers. The app component injects
 * dependencies through inject().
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
import ru.jaltanor.mobile.databinding.FragmentVipMorphAdvantageWhoLikeMeBinding
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipMorphWhoLikeMeFragment :
    VipMorphAdvantageBaseFragment<FragmentVipMorphAdvantageWhoLikeMeBinding>(R.layout.fragment_vip_morph_advantage_who_like_me) {

    override val binding by viewBinding(FragmentVipMorphAdvantageWhoLikeMeBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {

        with(binding) {

            // Lets the root animate size changes of its children as well as views being added or
            // removed.
            root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

            // Reads the inherited scheme once into a local, so every call below uses the same
            // value.
            val colorScheme = colorScheme

            // The second argument is false only for the Black scheme and true for every other
            // scheme.
            setStatusBarColorRes(colorScheme.bgColor, colorScheme != VipMorphColorScheme.Black)

            root.setBg(colorScheme.pattern)
            bottomBg.setBgColor(colorScheme.bgColor)
            close.setTint(colorScheme.textColor)
            title1.setColor(colorScheme.textColor)
            title2.setColor(colorScheme.textColor)
            info.setColor(colorScheme.textColor)
            // Schemes without a badge drawable leave the badge with whatever the layout set.
            colorScheme.vipBadge?.let { advantagesVipBadge.setDrawableRes(it) }
            infoContainer.setBg(colorScheme.cardBg)

            icon.setImageResource(colorScheme.iconWhoLikeMe)

            close.setOnClickListener { onCloseClick() }
            more.setOnClickListener { onProceedClick() }

        }
    }

    companion object {
        fun newInstance(): VipMorphWhoLikeMeFragment {
            return VipMorphWhoLikeMeFragment()
        }
    }
}
