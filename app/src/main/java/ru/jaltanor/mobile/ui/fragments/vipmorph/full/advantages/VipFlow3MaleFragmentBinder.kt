/*
 * Gives the viewBinding delegate a binding over the fragment's inflated root, and requireView
 * throws while no view exists.
 */
package ru.jaltanor.mobile.ui.fragments.vipmorph.full.advantages

import androidx.fragment.app.Fragment
import ru.jaltanor.mobile.databinding.FragmentVipFlow3MaleBinding

class VipFlow3MaleFragmentBinder : (Fragment) -> FragmentVipFlow3MaleBinding {
    override fun invoke(fragment: Fragment): FragmentVipFlow3MaleBinding =
        FragmentVipFlow3MaleBinding.bind(fragment.requireView())
}
