/*
 * Bottom sheet that offers to stay subscribed or to unsubscribe from VIP, logging an analytics
 * event when it opens and on each button. onAttach finds a Listener on the host context or the
 * parent fragment, and initViews wires the buttons. Only the unsubscribe button notifies that
 * listener, and it does so after dismissing the sheet.
 */
package ru.jaltanor.mobile.ui.fragments.settings.subscription

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.BuildConfig
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.databinding.FragmentUnsubscribeVipBinding
import ru.jaltanor.mobile.ui.dialogs.base.BaseBindingBottomSheetDialogFragment

class UnsubscribeVipFragment : BaseBindingBottomSheetDialogFragment(R.layout.fragment_unsubscribe_vip) {

    interface Listener {
        fun onUnsubscribe()
    }

    private var listener: Listener? = null

    override val binding: FragmentUnsubscribeVipBinding by viewBinding(FragmentUnsubscribeVipBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // In dev builds, a host that implements neither Listener throws here, so the mistake shows
        // at attach. Other builds leave listener null, and unsubscribe then only logs and
        // dismisses.
        if (BuildConfig.DEV_BUILD) {
            when {
                // The context is checked first, so an implementing activity wins over an
                // implementing parent fragment.
                context is Listener -> {
                    listener = context
                }
                parentFragment is Listener -> {
                    listener = parentFragment as Listener
                }
                else -> {
                    throw ClassCastException("Activity/Fragment must implements ${Listener::class.java}")
                }
            }
        } else {
            listener = when {
                context is Listener -> context
                parentFragment is Listener -> parentFragment as Listener
                else -> null
            }
        }
    }

    override fun initViews() {
        Fotostrana.getStatManager().metricaEventUniversal("SubscriptionManage", "Unsubscribe", "Open")
        // The close icon dismisses without logging a button event.
        binding.ibClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnClose.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("SubscriptionManage", "Unsubscribe", "ButtonStayWithVip")
            dismissAllowingStateLoss()
        }
        binding.btnUnsubscribe.setOnClickListener {
            Fotostrana.getStatManager().metricaEventUniversal("SubscriptionManage", "Unsubscribe", "ButtonUnsubscribe")
            dismissAllowingStateLoss()
            listener?.onUnsubscribe()
        }
    }

}
