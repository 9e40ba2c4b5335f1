/*
 * Builds rows for SettingsVipAdvantage, which is itself the list item. The holder finds its icon
 * and text views once, and each bind sets them from the item's drawable and string resource ids.
 */
package ru.jaltanor.mobile.ui.adapters.settings.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.BaseViewHolder
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile._new.ui.core.adapter.ItemFingerprint
import ru.jaltanor.mobile.models.settings.subscription.SettingsVipAdvantage

/**
 * One VIP advantage on the subscription screen: its icon and label.
 */
class SettingsVipAdvantageFingerprint : ItemFingerprint<SettingsVipAdvantage> {

    override val diffUtil = object : DiffUtil.ItemCallback<SettingsVipAdvantage>() {
        // Whole-item equality is the identity, so changing either resource makes a new row rather
        // than a rebind.
        override fun areItemsTheSame(oldItem: SettingsVipAdvantage, newItem: SettingsVipAdvantage): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: SettingsVipAdvantage, newItem: SettingsVipAdvantage): Boolean = oldItem == newItem
    }

    override fun isRelativeItem(item: Item): Boolean = item is SettingsVipAdvantage

    override val layoutId: Int get() = R.layout.list_item_settings_vip_advantage

    override fun getViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<SettingsVipAdvantage> =
        SettingsVipAdvantageViewHolder(layoutInflater.inflate(layoutId, parent, false))

    /**
     * Not an inner class, because it uses nothing from the fingerprint. No click listener is set
     * here.
     */
    class SettingsVipAdvantageViewHolder(view: View) : BaseViewHolder<SettingsVipAdvantage>(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        private val tvText: TextView = view.findViewById(R.id.tvText)

        override fun onBind(item: SettingsVipAdvantage) {
            super.onBind(item)
            // Both calls take resource ids, so the item must hold valid drawable and string ids.
            ivIcon.setImageResource(item.drawableRes)
            tvText.setText(item.stringRes)
        }
    }
}
