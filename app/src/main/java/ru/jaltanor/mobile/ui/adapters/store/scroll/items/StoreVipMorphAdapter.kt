/*
 * Shows the subscription badge in the store, styled by a VipMorphColorScheme given to the adapter
 * and passed to each holder. Unlike the other store adapters, it extends BaseAdapter and inflates
 * the layout by resource id, and the holder gets its binding through the viewBinding delegate. On
 * bind the colours are applied first. Then the title texts are chosen from the subscription state,
 * and the button is set to report the SubscriptionItem to the click listener.
 */
package ru.jaltanor.mobile.ui.adapters.store.scroll.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setBg
import ru.jaltanor.mobile._new.core.extensions.setColor
import ru.jaltanor.mobile._new.core.vip.VipMorphColorScheme
import ru.jaltanor.mobile.databinding.ItemStoreVipMorphBinding
import ru.jaltanor.mobile.models.store.SubscriptionItem
import ru.jaltanor.mobile.ui.adapters.ClickListener
import ru.jaltanor.mobile.utils.recycler.BaseAdapter

class StoreVipMorphAdapter(
        private val colorScheme: VipMorphColorScheme,
        private val clickListener: ClickListener<SubscriptionItem>
) : BaseAdapter<StoreVipMorphAdapter.StoreVipMorphViewHolder, SubscriptionItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreVipMorphViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_store_vip_morph, parent, false)
        return StoreVipMorphViewHolder(colorScheme, view, clickListener)
    }

    override fun onBindViewHolder(holder: StoreVipMorphViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class StoreVipMorphViewHolder(
            private val colorScheme: VipMorphColorScheme,
            view: View,
            private val clickListener: ClickListener<SubscriptionItem>
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The delegate builds the binding from this holder's itemView, so no binding is passed in
         * through the constructor.
         */
        private val binding by viewBinding(ItemStoreVipMorphBinding::bind)

        /**
         * Colours are applied before the null check, so they are set even when the item is null.
         */
        fun bind(item: SubscriptionItem?) {
            binding.background.setBg(colorScheme.storeBadgePattern)
            binding.title1.setColor(colorScheme.textColor)
            binding.title2.setColor(colorScheme.textColor)

            // A null item gets only the colour scheme; texts and the button listener are set only
            // for a non-null one.
            item?.run {
                // Active takes priority over trial: an item with isActive and trialAvailable both
                // true gets the activated titles. The trial titles show only when the item is
                // inactive and a trial is available.
                if (isActive) {
                    binding.title1.text = itemView.context.getString(R.string.vip_morph_store_badge_title1_activated)
                    binding.title2.text = itemView.context.getString(R.string.vip_morph_store_badge_title2_activated)
                } else {
                    if (trialAvailable) {
                        binding.title1.setText(R.string.vip_morph_store_badge_title1_trial)
                        binding.title2.setText(R.string.vip_morph_store_badge_title2_trial)
                    } else {
                        binding.title1.setText(R.string.vip_morph_store_badge_title1)
                        binding.title2.setText(R.string.vip_morph_store_badge_title2)
                    }
                }

                // Inside run, this is the item itself, so the listener receives the
                // SubscriptionItem bound here.
                binding.button.setOnClickListener { clickListener.onItemClicked(this) }
            }
        }
    }
}
