/*
 * Feeds PaymentMethod items to the list adapter through the ItemFingerprint contract. The adapter
 * asks isRelativeItem whether an item belongs here, getViewHolder to inflate a cell and diffUtil
 * to compare lists. Each ViewHolder binds one method and reports taps through the onClick given to
 * the fingerprint.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod.ab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.billing.core.PaymentMethod
import ru.jaltanor.mobile.databinding.ListItemSelectPaymentSystemABinding

/**
 * Cell of the payment method grid, variant B: the method's name, its info line when it has one,
 * its B icon (else the plain one) and its B badge when it has one. A tap hands the method to onClick.
 */
class SelectPaymentBFingerprint(
    private val onClick: (PaymentMethod) -> Unit
) : ItemFingerprint<PaymentMethod> {

    /**
     * Rows are matched by number alone, so a method whose other fields change keeps its cell and
     * is only rebound when equals reports a difference.
     */
    override val diffUtil = object : DiffUtil.ItemCallback<PaymentMethod>() {
        override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean = oldItem.number == newItem.number
        override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean = oldItem == newItem
    }

    /**
     * The B cell reuses the layout and binding named for variant A; only onBind's choice of icon
     * and badge differs.
     */
    override val layoutId: Int get() = R.layout.list_item_select_payment_system_a

    override fun isRelativeItem(item: Item): Boolean = item is PaymentMethod

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<PaymentMethod> =
        ViewHolder(layoutInflater.inflate(layoutId, parent, false))

    inner class ViewHolder(view: View) : BaseViewHolder<PaymentMethod>(view) {
        private val binding by viewBinding(ListItemSelectPaymentSystemABinding::bind)

        init {
            // item is read when the tap happens, so a recycled holder reports the method it shows
            // now, not the one it first bound.
            binding.root.setOnClickListener { onClick(item) }
        }

        override fun onBind(item: PaymentMethod) {
            super.onBind(item)
            with(binding) {
                val options = item.popupOptions
                tvTitle.setText(options.stringRes)
                // Visibility is set on every bind because holders are reused; without it a method
                // lacking info would show the previous method's text.
                tvInfo.isVisible = options.infoRes != null
                options.infoRes?.let { tvInfo.setText(it) }
                ivIcon.setImageResource(options.drawableBRes ?: options.drawableRes)
                val badge = options.badgeBRes
                // Only the B badge is used, with no fallback to another badge, and a null hides
                // the badge view.
                ivBadge.isVisible = badge != null
                badge?.let { ivBadge.setImageResource(it) }
            }
        }
    }
}
