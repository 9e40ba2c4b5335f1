/*
 * Binds the fragment's already created root view; requireView throws if called before the view
 * exists or after it is destroyed.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.jaltanor.mobile.databinding.FragmentNightChatEroBinding

class NightChatEroBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentNightChatEroBinding.bind(fragment.requireView())
}
