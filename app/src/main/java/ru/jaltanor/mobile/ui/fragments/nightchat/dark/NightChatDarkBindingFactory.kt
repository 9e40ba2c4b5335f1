/*
 * Builds the dark night-chat binding by binding the fragment's existing root view. requireView
 * throws if the fragment has no view yet.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.jaltanor.mobile.databinding.FragmentNightChatDarkBinding

class NightChatDarkBindingFactory: Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentNightChatDarkBinding.bind(fragment.requireView())
}
