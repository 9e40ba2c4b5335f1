/*
 * Shows crown piggy-bank cards. Each card's root view draws the item's list and a progress value
 * against a maximum. Buy clicks come from the root view's callback and go to the listener. That
 * callback is registered once per holder in init, not again on every bind.
 */
package ru.jaltanor.mobile.ui.adapters.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.databinding.ItemStorePointsCrownBinding
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyCrownItem
import ru.jaltanor.mobile.models.store.piggybox.StorePiggyItem
import ru.jaltanor.mobile.ui.adapters.ClickListener

class PiggyCrownCardAdapter(private val clickListener: ClickListener<StorePiggyItem>) :
        BaseStoreAdapter<PiggyCrownCardAdapter.ViewHolder, StorePiggyCrownItem>() {

    override val type = Type.PiggyCrown

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                    ItemStorePointsCrownBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    clickListener
            )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips binding when the position lies outside items, rather than throwing.
        items.getOrNull(position)?.let(holder::bind)
    }

    inner class ViewHolder(private val binding: ItemStorePointsCrownBinding,
                           private val clickListener: ClickListener<StorePiggyItem>) :
            RecyclerView.ViewHolder(binding.root) {

        init {
            // The callback's argument goes straight to the listener, so the listener gets whatever
            // StorePiggyItem the root view reports, not the bound StorePiggyCrownItem.
            binding.root.setOnBuyClick {
                clickListener.onItemClicked(it)
            }
        }

        fun bind(item: StorePiggyCrownItem) {
            binding.root.apply {
                setData(item.list)
                setMax(item.max)
                setProgress(item.value)
            }
        }
    }
}
