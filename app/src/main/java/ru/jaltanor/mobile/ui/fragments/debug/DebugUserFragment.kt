/*
 * Debug screen that opens a profile or a chat for a user id typed by hand. Each button passes the
 * raw etUserId text and the tag "debug" to the target activity's newIntent. Dependency injection
 * goes through the base fragment's inject() hook.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.FragmentDebugUserBinding
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class DebugUserFragment : BaseBindingFragment<FragmentDebugUserBinding>(R.layout.fragment_debug_user) {

    override val binding: FragmentDebugUserBinding by viewBinding(FragmentDebugUserBinding::bind)

    override fun inject() {
        Fotostrana.getAppComponent().inject(this)
    }

    override fun initViews() {
        binding.btnProfile.setOnClickListener {
            // The id is passed unvalidated, so an empty field still launches the activity.
            startActivity(ProfileNewActivity.newIntent(context, binding.etUserId.text.toString(), "debug"))
        }
        binding.btnChat.setOnClickListener {
            startActivity(ChatActivity.newIntent(context, binding.etUserId.text.toString(), "debug"))
        }
    }
}
