/*
 * Gives the viewBinding delegate a binding over the fragment's inflated root, and requireView
 * throws while no view exists.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import androidx.fragment.app.Fragment
import ru.jaltanor.mobile.databinding.FragmentVipFlow3FemaleBinding

class VipFlow3FemaleFragmentBinder : (Fragment) -> FragmentVipFlow3FemaleBinding {
    override fun invoke(fragment: Fragment): FragmentVipFlow3FemaleBinding =
        FragmentVipFlow3FemaleBinding.bind(fragment.requireView())
}
