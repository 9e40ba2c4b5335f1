/*
 * Styles a VIP advantage screen entirely from the colorScheme inherited from
 * VipMorphAdvantageBaseFragment and wires its two buttons to that base class's onProceedClick and
 * onCloseClick. initViews reads binding, so it must run only after the layout view exists.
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
import ru.jaltanor.mobile.databinding.FragmentVipMorphAdvantageFullProfileBinding
import ru.jaltanor.mobile.ui.fragments.vipmorph.VipMorphAdvantageBaseFragment

class VipMorphFullProfileFragment :
    VipMorphAdvantageBaseFragment<FragmentVipMorphAdvantageFullProfileBinding>(
        R.layout.fragment_vip_morph_advantage_full_profile
    ) {

    /**
     * The delegate binds to the inflated layout view, so binding is usable only while the
     * fragment's view is alive.
     */
    override val binding: FragmentVipMorphAdvantageFullProfileBinding by viewBinding(FragmentVipMorphAdvantageFullProfileBinding::bind)

    companion object {
        fun newInstance(): VipMorphFullProfileFragment =
            VipMorphFullProfileFragment()
    }

    /**
     * Injection goes through the app-wide component; this class declares no injected fields of its
     * own.
     */
    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        with(binding) {
            // CHANGING also animates size changes of existing children, not just views being added
            // or removed.
            root.layoutTransition
                .enableTransitionType(LayoutTransition.CHANGING)
            // Every color and drawable below comes from this one scheme, so each scheme must
            // supply all of them; only vipBadge may be absent.
            val colorScheme = colorScheme
            // isLight is false only for the Black scheme; every other scheme passes true.
            setStatusBarColorRes(
                colorScheme.bgColor,
                isLight = (colorScheme != VipMorphColorScheme.Black)
            )
            root.setBg(colorScheme.pattern)
            // The bottom area and the status bar share bgColor, so both edges match.
            bottomBg.setBgColor(colorScheme.bgColor)
            // The close icon and all three text views share textColor, so they match on every
            // scheme.
            close.setTint(colorScheme.textColor)
            title1.setColor(colorScheme.textColor)
            title2.setColor(colorScheme.textColor)
            info.setColor(colorScheme.textColor)
            // Schemes without a badge leave advantagesVipBadge with its layout drawable.
            colorScheme.vipBadge?.let {
                advantagesVipBadge.setDrawableRes(colorScheme.vipBadge)
            }
            infoContainer.setBg(colorScheme.cardBg)
            icon.setImageResource(colorScheme.iconFullProfile)

            // Both buttons defer to base-class handlers, so this screen holds no purchase or
            // navigation logic itself.
            more.setOnClickListener {
                onProceedClick()
            }
            close.setOnClickListener {
                onCloseClick()
            }
        }
    }
}
