/*
 * Lists the night chat behavior choices and forwards a tapped Dark or Ero item to a Listener found
 * on attach. The host context is checked first, then the parent fragment.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.databinding.FragmentNightChatBehaviorBinding
import ru.jaltanor.mobile.ui.adapters.nightchat.list.NightChatBehaviorFingerprint
import ru.jaltanor.mobile.ui.adapters.nightchat.list.NightChatBehaviorItem
import ru.jaltanor.mobile.ui.fragments.base.BaseBindingFragment

class NightChatBehaviorFragment : BaseBindingFragment<FragmentNightChatBehaviorBinding>(R.layout.fragment_night_chat_behavior) {

    var listener: Listener? = null

    override val binding: FragmentNightChatBehaviorBinding by viewBinding(FragmentNightChatBehaviorBinding::bind)

    /**
     * Only Dark and Ero are forwarded, so any other item is ignored, and taps do nothing while
     * listener is null.
     */
    private val behaviorAdapter by lazy {  FingerprintAdapter(NightChatBehaviorFingerprint { item ->
        if (item == NightChatBehaviorItem.Dark) listener?.onChatTypeSelected(NightChatBehaviorItem.Dark)
        else if (item == NightChatBehaviorItem.Ero) listener?.onChatTypeSelected(NightChatBehaviorItem.Ero)
        }
    )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            context is Listener -> context
            parentFragment is Listener -> parentFragment as Listener
            // Dev builds fail fast when no host implements Listener; other builds leave listener
            // null and drop taps silently.
            BuildConfig.DEV_BUILD -> throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
            else -> null
        }
    }

    override fun initViews() = with(binding) {
        // The lazy adapter is first built here, and it already holds the list when the
        // RecyclerView is given it.
        behaviorAdapter.submitList(NightChatBehaviorItem.list())
        rvNightChatList.adapter = behaviorAdapter
    }

    interface Listener {
        fun onChatTypeSelected(select : NightChatBehaviorItem)
    }
}
